/*
 * Runs the search screen: it watches for the soft keyboard, shows saved search history as tags,
 * and turns a submitted query into a navigation. Each layout pass compares the container's height
 * with the visible window frame; once a keyboard-sized gap appears, it raises the create-book
 * button by the keyboard height and builds the history popup at the height left over. History rows
 * are read and written on a thread pool, and the results are posted back to the UI thread.
 * initData must run before the keyboard callbacks and layout passes, because they use
 * createBookParams without a null check.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.service.home.HotSerachService
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SoftKeyBoardListener
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.SearchHistoryTagAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.ad.SearchHotAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActNoteSearchBinding
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.dalvano.nest_tree.module_slipcase_add_note.impl.SearchImpl
import com.dalvano.nest_tree.module_slipcase_add_note.popup.SearchHistoryPopup
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.SearchPresenter
import com.dalvano.nest_tree.widget_ui.PasswordEditText
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils

/**
 * FileName: NoteSearchActivity
 *
 * Description: 搜索页面
 */
@Route(path = "/add_note/NoteSearchActivity")
class NoteSearchActivity : AppActivity<ActNoteSearchBinding,SearchPresenter>(),
    ViewTreeObserver.OnGlobalLayoutListener,SoftKeyBoardListener.OnSoftKeyBoardChangeListener,
    SearchImpl, PasswordEditText.EditChangedListener,TextView.OnEditorActionListener{

    // 历史搜索适配器
    private var historyTagAdapter: SearchHistoryTagAdapter? = null

    /**
     * Set to true only in onGlobalLayout and never reset here, so onKeyboardShown stays a no-op
     * until a keyboard has been measured once.
     */
    private var keyboardShowing: Boolean = false

    //软件盘高度
    private var keyboardHeight : Int = 0

    // 软键盘弹起后，弹窗的高度
    private var popupHeight = 0

    // 历史搜索弹框
    private var historyPopup: SearchHistoryPopup? = null

    /**
     * Every database read and write in this screen goes through this pool, so the UI thread never
     * waits on storage.
     */
    private var threadPool = ThreadManager.getThreadPool()

    /**
     * Assigned on a pool thread inside initHistoryTagData and read in the runOnUiThread block that
     * follows.
     */
    private var historyList : MutableList<SearchContentHistoryEntiy>? = null

    //参数Layout
    private var createBookParams: RelativeLayout.LayoutParams? = null

    // 是否resume过
    private var hasResumed: Boolean = false

    // 热搜服务
    private var hotSearchService: HotSerachService? = null

    // 广告数据
    private var advert: AdvertEntiy? = null

    // 热搜适配器
    private var hotAdapter : SearchHotAdapter? = null

    /** 搜索来源  详情bundle */
    @JvmField
    @Autowired(name = "slipcase_home_search")
    var searchSource = 0

    override fun getExitAnimation(): Int {
        return R.anim.ios_out_window
    }

    override fun getLayoutId(): Int {
        return R.layout.act_note_search
    }

    override fun createPresenter(): SearchPresenter?
     = SearchPresenter()

    /**
     * 软件盘显示
     */
    override fun onKeyboardShown(height: Int) {
        // The height argument is ignored; the margin comes from keyboardHeight, the value
        // onGlobalLayout measured.
        if (keyboardShowing) {
            createBookParams!!.setMargins(0, 0, 0, keyboardHeight)
            binding!!.tvCreateBook.layoutParams = createBookParams
        }
    }

    /**
     * 软件盘隐藏
     */
    override fun onKeyboardHidden(height: Int) {
        // Resetting the bottom margin to 0 puts the button back at the bottom once the keyboard
        // closes; it reuses the same params object set up in initData.
        createBookParams!!.setMargins(0, 0, 0, 0)
        binding!!.tvCreateBook.layoutParams = createBookParams
        // Closing the keyboard also closes the fuzzy-result popup.
        if (historyPopup!!.isShowing) {
            historyPopup!!.dismiss()
        }
    }


    /**
     * 聚焦搜索输入框editText
     */
    fun focusSearchInput(){
        binding!!.etSearchContent.isFocusable = true
        binding!!.etSearchContent.isFocusableInTouchMode = true
        binding!!.etSearchContent.requestFocus()
        // The keyboard is requested 500 ms after focus is requested, through a posted call, not at
        // once.
        this.postDelayed({ showKeyboard(binding!!.etSearchContent) }, 500)
    }



    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData(){
        binding!!.toolbar.apply {
            var params = layoutParams
            // Toolbar height is 44dp plus the status bar. For example, at density 3 with an 80 px
            // status bar, that is 132 + 80 = 212 px, and the top padding of 80 px keeps its
            // content below the status bar.
            params.height = ConvertUtils.dp2px(44f) + ImmersionBar.getStatusBarHeight(this@NoteSearchActivity)
            layoutParams = params
            setPadding(0, ImmersionBar.getStatusBarHeight(this@NoteSearchActivity), 0, 0)

        }
        focusSearchInput()
        this.postDelayed({ showKeyboard(binding!!.etSearchContent) }, 500)
        // Kept as a field so the keyboard callbacks can change its margins and reassign it to
        // apply the change.
        createBookParams = binding!!.tvCreateBook.layoutParams as RelativeLayout.LayoutParams
        // 添加软键盘打开监听
        SoftKeyBoardListener.setListener(getActivity(), this@NoteSearchActivity as SoftKeyBoardListener.OnSoftKeyBoardChangeListener)
        // onGlobalLayout removes this listener itself after the first keyboard detection.
        binding!!.lySearchContainerLayout.viewTreeObserver.addOnGlobalLayoutListener(this)

        // 设置searchView监听器
        binding!!.etSearchContent.setEditChangedListener(this)
        binding!!.etSearchContent.setOnEditorActionListener(this)
        // 初始化历史搜索列表
        if (historyTagAdapter == null) {
            // Both adapters take searchSource and are created only when null, so a later initData
            // keeps the existing ones.
            historyTagAdapter = SearchHistoryTagAdapter(searchSource)
            binding!!.commonRecy.layoutManager = FlexboxLayoutManager(getActivity())
            binding!!.commonRecy.adapter = historyTagAdapter
        }

        if (hotAdapter == null) {
            hotAdapter = SearchHotAdapter(searchSource)
            binding!!.commonHotRecy.layoutManager = FlexboxLayoutManager(getActivity())
            binding!!.commonHotRecy.adapter = hotAdapter
        }
        // 初始化历史搜索
        initHistoryTagData(0)

        // The hot-search service is looked up by interface through ARouter; the hot tags
        // themselves are filled in onEventBus.
        hotSearchService =
            ARouter.getInstance().navigation(HotSerachService::class.java)

        hotSearchService!!.getHotSearchList()
        // searchSource 0 shows the create-book button and any other value hides it; onEditorAction
        // uses the same split to pick its result screen.
        if (searchSource != 0){
            binding!!.tvCreateBook.visibility = View.GONE
        } else {
            binding!!.tvCreateBook.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化历史搜索
     * @param changeType 刷新类型 :0初始化，2删除
     */
    private fun initHistoryTagData(changeType: Int){
        // Only changeType 0 updates the views; any other value just reloads historyList off the UI
        // thread. bookList is read but not used afterwards.
        threadPool.execute {
            // 获取所有搜索历史
            historyList = DBManager.obtain(ContextProvider.getInstance().application).getAllSearchHistory() as MutableList<SearchContentHistoryEntiy>?
            //获取所有书
            val bookList = DBManager.obtain(ContextProvider.getInstance().application).getAllBookInfo() as MutableList<*>?
            runOnUiThread{
                if (changeType == 0) {
                    // llHistoryLayout and rlHistoryLayout follow the same rule: both are hidden
                    // when there is no history and both are shown when there is at least one row.
                    if (historyList!!.size > 0) {
                        binding!!.llHistoryLayout.visibility = View.VISIBLE
                    } else {
                        binding!!.llHistoryLayout.visibility = View.GONE
                    }
                    historyTagAdapter!!.setNewInstance(historyList)
                    if (historyList!!.size == 0) {
                        binding!!.rlHistoryLayout.visibility = View.GONE
                    } else {
                        binding!!.rlHistoryLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * 模糊查询
     */
    override fun onSearchTextChanged(content: String?) {
        // Null or empty text starts no query, so clearing the field leaves the earlier popup
        // results as they are.
        if (content != null && content.isNotEmpty()){
            presenter!!.fuzzySearch(content)
        }
    }

    fun onDataEmpty() {
    }

    override fun initView() {
        // All three views share onClick, which tells them apart by identity.
        setOnClickListeners(this,
            binding!!.ivDelete,
            binding!!.tvCreateBook,
            binding!!.tvCancel
        )
    }

    /**
     * 扫码功能启动
     */
    @CheckPermission(permissions = [Manifest.permission.CAMERA])
    override fun onClickScan() {
        // The CAMERA permission annotation wraps this call. searchSource is forwarded under
        // "slipcase_home_search", the same key the @Autowired field reads.
        var scanningIntent = Intent()
        scanningIntent.setClass(getContext(), ScanningActivity::class.java)
        var bundle = BundleAction.EMPTY_BUNDLE
        bundle!!.putInt("slipcase_home_search",searchSource)
        scanningIntent.putExtras(bundle)
        getContext().startActivity(scanningIntent)
    }

    override fun onClick(view: View?) {
        // 删除搜索历史
        if (view == binding!!.ivDelete){
            // The delete and the reload both run on the pool thread, off the UI.
            threadPool.execute {
                DBManager.obtain(ContextProvider.getInstance().application)
                    .deleteSearchHistory()
                // The reload is queued on the pool rather than awaited, so the UI block below reads
                // the adapter's own data instead of historyList.
                initHistoryTagData(2)
                runOnUiThread {
                    // Every row was deleted, so the adapter is cleared as a whole.
                    historyTagAdapter!!.setList(null)
                    val list : MutableList<SearchContentHistoryEntiy> = historyTagAdapter!!.data
                    if (list.size == 0) {
                        binding!!.llHistoryLayout.visibility = View.GONE
                    } else {
                        binding!!.llHistoryLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
        // 跳转手动创建书籍页面
        if (view == binding!!.tvCreateBook){
            // Only reachable when searchSource is 0, because initData hides this button for every
            // other source.
            startActivityClass(CreateManuallyBookActivity::class.java)
        }

        if (view == binding!!.tvCancel) {
            // Cancel closes the current activity through ActivityManager, not through finish().
            ActivityManager.finishCurrentActivity()

        }
    }

    /***
     * 监听回车按钮
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action is consumed (true); every other action returns false
        // so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            // The text is trimmed, so input made only of spaces counts as empty and shows the
            // toast.
            var searchStr : String = v!!.text.toString().trim()
            if (!StringUtils.isEmpty(searchStr)) {
                hideKeyboard(binding!!.etSearchContent)
                // 将搜索历史加入到搜索库中,先查重，没有重复内容再插入
                threadPool.execute {
                    // The lookup and insert run on the pool and are not awaited, so navigation
                    // starts before the row is stored. Searching "abc" twice leaves a single "abc"
                    // row, because the insert only happens when the lookup returns nothing.
                    val eList = DBManager.obtain(ContextProvider.getInstance().application)
                        .querySearchHistory(value = searchStr)
                    if (eList!!.size <= 0) {
                        DBManager.obtain(ContextProvider.getInstance().application).insertSearchHistory(searchStr)
                    }
                }
                // 根据搜索来源跳转到结果页
                if (searchSource == 0){
                    // Source 0 opens SearchListActivity with the text under
                    // "slipcase_add_note_search_content". Any other source opens the
                    // "/home/SellBookActivity" route with the text under
                    // "slipcase_home_search_name".
                    var intent = Intent()
                    intent.setClass(this, SearchListActivity::class.java)
                    var bundle = BundleAction.EMPTY_BUNDLE
                    bundle!!.putString("slipcase_add_note_search_content",v.text.toString().trim())
                    intent.putExtras(bundle)
                    startActivity(intent)
                }else {
                    var dataBundle = Bundle()
                    dataBundle.putString("slipcase_home_search_name",v.text.toString().trim())
                    NAV.openFromActivityWithBundle(getContext() as AppCompatActivity,"/home/SellBookActivity",0,0,dataBundle)
                }
                // The field is cleared after navigating, so the screen shows an empty input when
                // the user comes back.
                binding!!.etSearchContent.setText("")

            }else {
                ToastUtils.show("暂无搜索内容")
            }
            return true
        }
        return false
    }


    /**
     * Returning true turns on the onEventBus callbacks below.
     */
    override fun isEventBusEnabled() = true

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*>){
            // Code 3000 carries an AdvertEntiy whose data becomes the hot-search tags. hotAdapter
            // is null-safe here in case the event arrives before initData.
            if (event.code == 3000) {
                advert = event.data as AdvertEntiy
                //设置热搜
                hotAdapter?.setList(advert!!.data)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onGlobalLayout() {
        //获取屏幕参数rect
        var rect = Rect()
        binding!!.lySearchContainerLayout.getWindowVisibleDisplayFrame(rect)

        val screenHeight: Int = rect.bottom - rect.top
        val layoutHeight: Int = binding!!.lySearchContainerLayout.height
        // Worked example: a layout of 2200 px with a visible frame of 1400 px gives a difference
        // of 800. That is above the 100 px threshold, so the keyboard counts as open; a difference
        // of 100 or less does not.
        val heightDifference: Int = layoutHeight - screenHeight

        // 判断键盘高度，判断当前键盘是是否真实打开
        if (heightDifference > 100) {
            keyboardShowing = true

            // The popup gets the visible height minus the toolbar and the button. Continuing the
            // example, 1400 - 212 - 150 = 1038 px.
            popupHeight = screenHeight - binding!!.toolbar.height - binding!!.tvCreateBook.height

            // The status bar height is taken off the gap. With an 80 px status bar, 800 - 80 = 720
            // px becomes the button's bottom margin.
            keyboardHeight = heightDifference - BarUtils.getStatusBarHeight()
            // 刷新按钮位置
            createBookParams!!.setMargins(0, 0, 0, keyboardHeight)
            binding!!.tvCreateBook.layoutParams = createBookParams
            // 移除监听
            binding!!.lySearchContainerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            //初始化历史搜索窗
            if (historyPopup == null) {
                // The popup is created only here, after a keyboard has been measured;
                // onKeyboardHidden dereferences it with !!, so it assumes this branch has
                // already run, while showFuzzyResults skips it until then.
                historyPopup = SearchHistoryPopup(this, searchSource)
                // The height is fixed at the first measurement and is not recalculated, because
                // the listener has already been removed.
                historyPopup!!.height = popupHeight
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and the keyboard are requested again on every resume.
        if (binding!!.etSearchContent != null) {
            focusSearchInput()
        }
        // The first resume skips the reload, since initData has just loaded the history; every
        // later resume reloads it so changes made on other screens appear.
        if (hasResumed) {
            initHistoryTagData(0)
        }
        if (!hasResumed) {
            hasResumed = true
        }
    }

    /**
     * 模糊查询显示弹框
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun showFuzzyResults(list: List<FuzzySearchBean>) {
        // While historyPopup is null, `null == false` is false, so nothing is shown and setResults
        // is skipped as well.
        if (historyPopup?.isShowing == false){
            historyPopup!!.showAsDropDown(binding!!.toolbar)
        }
        historyPopup?.setResults(list)
    }

    /**
     * Inverts the base class's default, so the title bar is shown only when the base would hide
     * it.
     */
    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }


}
