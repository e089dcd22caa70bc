/*
 * Shows a paged list of pin books in a RecyclerView. The data comes through SlipcaseBookPresenter
 * and arrives back in showPinBooks. initData asks for page 1 with refreshing set, and scrolling
 * near the end asks for the next page via nextPage. A first-page response replaces the list and
 * clears refreshing, and later pages are appended, so refreshing and pageIndex together decide
 * which page is requested next.
 */
package com.dalvano.nest_tree.module_slipcase_home.fg

import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookData
import com.dalvano.nest_tree.module_slipcase_home.R
import com.dalvano.nest_tree.module_slipcase_home.ad.SlipcaseCollageAdapter
import com.dalvano.nest_tree.module_slipcase_home.databinding.FgCollageListBinding
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseBookImpl
import com.dalvano.nest_tree.module_slipcase_home.presenter.SlipcaseBookPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.xuexiang.xaop.annotation.DebugLog

class CollageListFragment : AppTitleFragment<FgCollageListBinding, SlipcaseBookPresenter>(), SlipcaseBookImpl {

    companion object {
        @DebugLog
        fun newInstance(): CollageListFragment = CollageListFragment()
    }

    /**
     * Created once in initView, where the null check keeps the RecyclerView setup from being
     * repeated.
     */
    private var adapter: SlipcaseCollageAdapter? = null
    private var refreshing: Boolean = false
    private var pageIndex: Int = 0
    private var loaded = false

    override fun initView() {
        if (adapter == null) {
            adapter = SlipcaseCollageAdapter()
            mBaseBinding!!.commonRecy.layoutManager = LinearLayoutManager(getHostContext())
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            mBaseBinding!!.commonRecy.adapter = adapter
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true
            // Load more is not triggered while the items do not fill the screen.
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            val animation = AnimationUtils.loadAnimation(getAttachContext(), R.anim.recy_scale_in_center)
            val controller = LayoutAnimationController(animation)
            controller.order = LayoutAnimationController.ORDER_NORMAL
            mBaseBinding!!.commonRecy.layoutAnimation = controller
        }
        // Registered again on every initView call, outside the null check.
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            presenter!!.loadPinBooks(nextPage())
        }
    }

    override fun showBookEntiy(bookEntiy: BookEntiy) {

    }

    override fun createPresenter(): SlipcaseBookPresenter = SlipcaseBookPresenter()

    override fun initData() {
        refreshing = true
        showLoading()
        // With refreshing set, nextPage returns 1. Once page 1 arrives refreshing is cleared, so
        // the next scroll-triggered call returns 2.
        presenter!!.loadPinBooks(nextPage())
    }

    // Restarts at the first page while refreshing, otherwise advances one page
    fun nextPage(): Int {
        if (!refreshing) {
            pageIndex++
        } else {
            pageIndex = 1
        }
        return pageIndex
    }

    override fun showPinBooks(pinBookData: PinBookData) {
        // A page other than 1, or one with no page number, is appended and the load-more view is
        // reset for another request. data must be non-null here.
        if (pinBookData.current_page == null || pinBookData.current_page != 1) {
            adapter!!.addData(pinBookData.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        } else {
            refreshing = false
            finishRefresh()
            // An empty result still replaces the list, and the empty view is shown.
            if (pinBookData.total != null && pinBookData.total == 0) {
                showEmpty()
            }
            adapter!!.setNewInstance(pinBookData.data!!)
        }
        // All items loaded
        if (pinBookData.to == pinBookData.total) {
            // For example, to=40 and total=40 ends paging, and two nulls also compare equal. The
            // end view is shown first, then loadMoreEnd(true) hides it one second later.
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed({
                adapter!!.loadMoreModule.loadMoreEnd(true)
            },1000)
        }
    }

}
