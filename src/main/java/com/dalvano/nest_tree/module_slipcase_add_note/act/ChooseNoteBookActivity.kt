/*
 * Shows a list of books to choose from, with keyword search, pull-to-refresh and paged loading
 * through the adapter's load-more module. The presenter returns either the full list through
 * showBookList or one page of search results through onBookSelected. Every search call takes its
 * page from nextPage, and the searching flag decides whether that page restarts at 1 or advances.
 * A keyword confirmed from the keyboard is also saved to the search history database on a
 * background thread.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.Manifest
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.ChooseNoteBookAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActChooseNoteBookBinding
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.dalvano.nest_tree.module_slipcase_add_note.impl.ChooseNoteBookImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.ChooseNoteBookPresenter
import com.dalvano.nest_tree.widget_ui.PasswordEditText
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ChooseNoteBookActivity :
    AppActivity<ActChooseNoteBookBinding, ChooseNoteBookPresenter>(),
    ChooseNoteBookImpl,
    OnRefreshListener,
    PasswordEditText.EditChangedListener,
    TextView.OnEditorActionListener
{

    // The last page number requested. It starts at 0 and is changed only by nextPage.
    private var page=0
    // Runs the search history database work so it stays off the UI thread.
    private val threadPool = ThreadManager.getThreadPool()
    private var adapter: ChooseNoteBookAdapter?=null
    // The last keyword searched. While it is empty, a refresh reloads the full list instead of
    // searching.
    private var searchKey:String?=null
    //为true时从第一页开始请求
    private var searching=false
    //是否加载过，避免重复show loading
    private var loaded=false

    /**
     * 是否禁止返回
     *
     * @return
     */
    override fun isSwipeBackDisabled(): Boolean {
        return !super.isSwipeBackDisabled()
    }

    /**
     * 布局Id
     *
     * @return
     */
    override fun getLayoutId(): Int {
        return R.layout.act_choose_note_book
    }

    /**
     * 退出动画
     *
     * @return
     */
    override fun getExitAnimation(): Int {
        return R.anim.ios_out_window
    }

    /**
     * 创建presenter
     *
     * @return
     */
    override fun createPresenter(): ChooseNoteBookPresenter? {
        return ChooseNoteBookPresenter()
    }

    // Example: a new search sets searching to true, so this returns 1. Load more then sets
    // searching to false, so later calls return 2, then 3.
    fun nextPage(): Int {
        page = if (searching) 1 else page + 1
        return page
    }

    override fun onEditCleared() {

    }

    override fun initData() {
        if (!loaded) showLoading()
        presenter!!.loadBooks()
    }

    // Setting searching first makes a keyword refresh restart at page 1 instead of appending the
    // next page.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        searching = true
        if (StringUtils.isEmpty(searchKey))
            presenter!!.loadBooks()
        else
            presenter!!.searchBooks(
                searchKey!!,
                nextPage()
            )
    }

    // Replaces the whole list and ends load more at once. After 1000 ms, loadMoreEnd(true) hides
    // the end-of-list footer, because this list has no further pages.
    override fun showBookList(racklist: List<BookInfoEntiy>) {

        if (!loaded) hideLoading()

        mViewBinding!!.includeNoteChooseBook.commonRefreshLayout.finishRefresh()

        adapter!!.setList(racklist)
        adapter!!.loadMoreModule.loadMoreEnd()

        postDelayed({
            adapter!!.loadMoreModule.loadMoreEnd(true)
        },1000)

    }

    // Stops the refresh spinner only when the request began as a new search or a refresh.
    override fun onBookSelected(searchBookEntiy: SearchBookEntiy, book_name: String) {
        if (searching)
            mViewBinding!!.includeNoteChooseBook.commonRefreshLayout.finishRefresh(true)

        // Any page other than 1, or a null page number, is appended and load more is turned back
        // on. Page 1 replaces the list instead.
        if (searchBookEntiy.current_page==null||searchBookEntiy.current_page != 1) {
            val data = searchBookEntiy.data!!
            adapter!!.addData(data)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }else
            adapter!!.setNewInstance(searchBookEntiy.data)

        // When the last item index equals the total, no pages remain. Example: to=45 and total=45
        // ends load more, and the footer is hidden after 1000 ms.
        if (searchBookEntiy.to == searchBookEntiy.total) {
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed({
                adapter!!.loadMoreModule.loadMoreEnd(true)
            },1000)
        }
    }

    // Each text change starts a new search from page 1 and keeps the text for later refresh and
    // load-more calls.
    override fun onSearchTextChanged(content: String?) {
        searching=true
        searchKey=content!!
        presenter!!.searchBooks(content,nextPage())
    }

    override fun initView() {

        setTitle("选择书籍")

        // The guard keeps repeated initView calls from creating a second adapter and registering
        // the refresh listener again.
        if (adapter==null) {
            adapter = ChooseNoteBookAdapter()
            mViewBinding!!.includeNoteChooseBook.commonRecy.layoutManager =
                LinearLayoutManager(activity)
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            mViewBinding!!.includeNoteChooseBook.commonRecy.adapter = adapter

            // Paging comes from the adapter's load-more module, so the refresh layout's own load
            // more is turned off. Auto load more does not fire while the list is shorter than one
            // screen.
            mViewBinding!!.includeNoteChooseBook.commonRefreshLayout.setEnableLoadMore(false)
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true

            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

            mViewBinding!!.includeNoteChooseBook.commonRefreshLayout.setOnRefreshListener(this)

        }

        mViewBinding!!.etSearchContent.setEditChangedListener(this)
        mViewBinding!!.etSearchContent.setOnEditorActionListener(this)

        // Clearing searching makes nextPage advance, so the next page of the current keyword is
        // requested.
        adapter!!.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                searching = false
                presenter!!.searchBooks(searchKey!!, nextPage())
            }
        })

    }


    // 点击键盘搜索按钮
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // Only the keyboard search action is handled and consumed. Other actions return false, so
        // they get the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            val content = textView!!.text.toString().trim()

            if (!StringUtils.isEmpty(content)) {

                hideKeyboard(mViewBinding!!.etSearchContent)

                // The history lookup and insert run on the pool rather than the UI thread. The
                // task uses the text captured above, so clearing the field below does not
                // affect it.
                threadPool.execute(Runnable {
                    //查看数据库中有无搜索记录，如果没有就插入
                    val dbManager = DBManager.obtain(activity)
                    // A keyword is inserted only when no history record matches it, so the history
                    // holds no duplicates.
                    val list = dbManager.querySearchHistory(value = content)
                    if (list!!.size <= 0) {
                        val dbManager = DBManager.obtain(activity)
                        dbManager.insertSearchHistory(content)
                    }
                })

                // The search starts at page 1 using the trimmed text, which is read before the
                // field is cleared below.
                searching = true
                searchKey = textView.text.toString().trim()
                presenter!!.searchBooks(
                    textView.text.toString().trim(),
                    nextPage()
                )

                mViewBinding!!.etSearchContent.setText("")

            } else ToastUtils.show("暂无搜索内容")

            return true
        }
        return false
    }


    // The annotation lists CAMERA as the permission for this click, which opens the scanning
    // screen.
    @CheckPermission(permissions = [Manifest.permission.CAMERA,])
    override fun onClickScan() {
        startActivityClass(ScanningActivity::class.java)
    }

}
