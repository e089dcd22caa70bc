/*
 * Shows a paged, pull-to-refresh list of books for sale, filtered by a search term received
 * through ARouter. Pages are requested from SellBookPresenter and come back through showSellBooks.
 * The page number comes from refreshing and pageIndex together: nextPageIndex gives 1 while
 * refreshing and the next page otherwise, so every caller sets refreshing first. showSellBooks
 * relies on the adapter that initView creates.
 */
package com.dalvano.nest_tree.module_slipcase_home.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import track.view.click.event.agent.ClickTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.slipcase.home.SellBookEntiy
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_home.R
import com.dalvano.nest_tree.module_slipcase_home.ad.SellBookAdapter
import com.dalvano.nest_tree.module_slipcase_home.databinding.ActSellBookBinding
import com.dalvano.nest_tree.module_slipcase_home.impl.SellBookImpl
import com.dalvano.nest_tree.module_slipcase_home.presenter.SellBookPresenter
import com.dalvano.nest_tree.widget_ui.PasswordEditText
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.jvm.JvmField

@Route(path = "/home/SellBookActivity")
class SellBookActivity:AppActivity<ActSellBookBinding,SellBookPresenter>(),SellBookImpl,OnRefreshListener,PasswordEditText.EditChangedListener {
    /**
     * This becomes true once a first page arrives with a non-zero or missing total. An empty first
     * page leaves it false.
     */
    private var firstPageLoaded: Boolean = false
    /**
     * This is true for the first load and for pull-to-refresh, and false for load-more. It decides
     * both the requested page and whether the refresh spinner is finished.
     */
    private var refreshing: Boolean = false
    /**
     * The last page number requested. It starts at 0.
     */
    private var pageIndex: Int = 0
    private var adapter: SellBookAdapter? = null
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    /**
     * 接收搜索内容
     */
    @JvmField
    @Autowired(name = "slipcase_home_search_name")
    var searchName: String=""

    override fun createPresenter(): SellBookPresenter {
        return SellBookPresenter()
    }

    override fun getLayoutId(): Int {
       return R.layout.act_sell_book
    }

    /** The page has no title bar of the shell: its layout carries its own toolbar with the search box. */
    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun initData() {
        // Loading is shown only until a usable first page has arrived. refreshing is set so the
        // request asks for page 1.
        if (!firstPageLoaded) {
            showLoading()
            refreshing = true
            presenter.loadSellBooks(searchName, nextPageIndex())
        }
        // The search box shows the received term, matching the query being loaded.
        mViewBinding!!.etSearchContent.setText(searchName)
    }

    override fun showSellBooks(sellbooklist: SellBookEntiy) {
        // Only refresh-driven requests end the pull-to-refresh animation. A load-more result
        // leaves it alone.
        if (refreshing) {
            mViewBinding!!.includeHomeSell.commonRefreshLayout.finishRefresh(true)
        }
        val currentPage = sellbooklist.current_page
        if (currentPage != null) {
            if (currentPage == 1) {
                // The first page fills the adapter; later page-1 results replace the current
                // data.
                if (!firstPageLoaded) {
                    val total = sellbooklist.total
                    if (total != null) {
                        // A total of 0 shows the empty view and keeps firstPageLoaded false, so
                        // the next initData starts a load again.
                        if (total == 0) {
                            showEmpty()
                        } else {
                            showContent()
                            firstPageLoaded = true
                        }
                    } else {
                        // When the total is missing, the page is treated as content.
                        showContent()
                        firstPageLoaded = true
                    }
                    adapter!!.setList(sellbooklist.data)
                } else {
                    adapter!!.setList(sellbooklist.data)
                }
            } else {
                // Pages after the first are appended, and loadMoreComplete releases the load-more
                // state so the next scroll can request again.
                val list = sellbooklist.data
                adapter!!.addData(list!!)
                adapter!!.loadMoreModule.loadMoreComplete()
                adapter!!.loadMoreModule.isEnableLoadMore = true
            }
        } else {
            // A result without current_page is handled like a later page and appended.
            val list = sellbooklist.data
            adapter!!.addData(list!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        // For example, to = 40 with total = 40 ends load-more. The second call with true a second
        // later hides the end-of-list footer.
        if (sellbooklist.to == sellbooklist.total) { //判断数据是否全部加载完毕
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed(Runnable {
                adapter!!.loadMoreModule.loadMoreEnd(true)
            }, 1000)
        }

    }

    fun nextPageIndex(): Int {
        // After pages 1 and 2, load-more asks for 3, while a refresh resets the sequence to 1.
        pageIndex = if (refreshing) 1 else pageIndex + 1
        return pageIndex
    }

    fun finishPage() {
        ActivityManager.finishCurrentActivity()
    }

    override fun initView() {
        //根据状态栏高度修改toolbar高度
        val toolbar = mViewBinding!!.toolbar
        val toolbarLayoutParams = toolbar.layoutParams
        // The toolbar is 44 dp plus the status bar height. The top padding below pushes its
        // content under the status bar.
        toolbarLayoutParams.height =
            ConvertUtils.dp2px(44f) + ImmersionBar.getStatusBarHeight(this)
        toolbar.layoutParams = toolbarLayoutParams
        //根据状态栏高度设置 paddingTop
        mViewBinding!!.toolbar.setPadding(
            0, ImmersionBar.getStatusBarHeight(this), 0,
            0
        )
        // The adapter and list are set up only once, but the load-more listener is assigned again
        // on each call.
        if (null == adapter) {
            adapter = SellBookAdapter()
            val recyclerView = mViewBinding!!.includeHomeSell.commonRecy
            recyclerView.layoutManager = LinearLayoutManager(getContext())
            //设置自定义加载更多 View
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            recyclerView.adapter = adapter
            // The refresh layout's own load-more is off, so paging is driven only by the adapter's
            // load-more module.
            mViewBinding!!.includeHomeSell.commonRefreshLayout.setEnableLoadMore(false)
            adapter!!.animationEnable = true
            //开启自动加载更多
            adapter!!.loadMoreModule.isAutoLoadMore = true
            // Load-more does not fire when the first page is too short to fill the screen.
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mViewBinding!!.includeHomeSell.commonRefreshLayout.setOnRefreshListener(this)
        }
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            // Setting refreshing to false makes nextPageIndex advance instead of resetting to 1.
            refreshing = false
            presenter.loadSellBooks(searchName, nextPageIndex())
        }
        mViewBinding!!.etSearchContent.setEditChangedListener(this)
        setClickViews(mViewBinding!!.tvCancel)
    }

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }

    fun onNavigateBack() {
        ActivityManager.finishCurrentActivity()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh restarts at page 1 with the same searchName.
        refreshing = true
        presenter.loadSellBooks(searchName, nextPageIndex())
    }

    override fun onSearchTextChanged(content: String?) {
        val str_content = "" + content
    }

    override fun onClick(v: View?) {
        // Every click is reported to ClickTracker before it is handled.
        ClickTracker.trackClick(this, v)
        if (v == mViewBinding!!.tvCancel) {
            ActivityManager.finishCurrentActivity()
        }
    }
}
