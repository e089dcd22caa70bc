/*
 * Shows the books for one tag in a paged RecyclerView, with the tag id carried in the fragment
 * arguments. initData and scroll-triggered load more both call loadBooksByType with the page from
 * nextPage and that tag id. The presenter answers through showBookEntiy. The first page replaces
 * the list and clears refreshing, and later pages are appended, so the responses decide which page
 * is asked for next.
 */
package com.dalvano.nest_tree.module_slipcase_home.fg

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookData
import com.dalvano.nest_tree.module_slipcase_home.R
import com.dalvano.nest_tree.module_slipcase_home.ad.SlipcaseBookAdapter
import com.dalvano.nest_tree.module_slipcase_home.databinding.FgSlipcaseBookBinding
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseBookImpl
import com.dalvano.nest_tree.module_slipcase_home.presenter.SlipcaseBookPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.xuexiang.xaop.annotation.DebugLog

class SlipcaseBookFragment : AppTitleFragment<FgSlipcaseBookBinding, SlipcaseBookPresenter>(), SlipcaseBookImpl {


    companion object {
        @DebugLog
        fun newInstance(tagId: String?): SlipcaseBookFragment {
            val fragment = SlipcaseBookFragment()
            val args = Bundle()
            args.putString("tagId", tagId)
            fragment.arguments = args
            return fragment
        }
    }

    private var adapter: SlipcaseBookAdapter? = null
    private var refreshing: Boolean = false
    private var pageIndex: Int = 0
    private var loaded = false
    /**
     * Keeps the latest response given to showBookEntiy.
     */
    private var book: BookEntiy? = null

    override fun initView() {
        if (adapter == null) {
            // Created only once, and later initView calls only register the load-more listener
            // again.
            adapter = SlipcaseBookAdapter(0)
            mBaseBinding!!.commonRecy.layoutManager = LinearLayoutManager(getHostContext())
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            mBaseBinding!!.commonRecy.adapter = adapter
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true
            // No load more is requested while the items do not fill the screen.
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            val animation = AnimationUtils.loadAnimation(getAttachContext(), R.anim.recy_scale_in_center)
            val controller = LayoutAnimationController(animation)
            controller.order = LayoutAnimationController.ORDER_NORMAL
            mBaseBinding!!.commonRecy.layoutAnimation = controller
        }
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            // Needs getBundle() to be non-null, though the tag id it yields may be null.
            presenter!!.loadBooksByType(nextPage(), getBundle()!!.getString("tagId"))
        }
    }


    override fun showBookEntiy(bookEntiy: BookEntiy) {
        this.book = bookEntiy
        // The page list lives in bookEntiy.book, which must be non-null along with its data. Pages
        // other than 1, or with no page number, are appended to the current items.
        if (bookEntiy.book!!.current_page == null || bookEntiy.book!!.current_page != 1) {
            adapter!!.addData(bookEntiy.book!!.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        } else {
            // Page 1 ends the refresh, so later nextPage calls count up from 1: first 2, then 3.
            refreshing = false
            finishRefresh()
            if (bookEntiy.book!!.total != null && bookEntiy.book!!.total == 0) {
                showEmpty()
            }
            // With total 0 the empty view is shown, and the list is still replaced by the returned
            // data.
            adapter!!.setNewInstance(bookEntiy.book!!.data!!)
        }
        // All items loaded
        if (bookEntiy.book!!.to == bookEntiy.book!!.total) {
            // For example, to=60 and total=60 stops paging. The end view shows, then after one
            // second loadMoreEnd(true) hides it.
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed({
                adapter!!.loadMoreModule.loadMoreEnd(true)
            },1000)
        }
    }

    override fun createPresenter(): SlipcaseBookPresenter = SlipcaseBookPresenter()

    override fun initData() {
        refreshing = true
        showLoading()
        // refreshing was just set, so nextPage returns 1 and this call always requests the first
        // page.
        presenter!!.loadBooksByType(nextPage(), getBundle()!!.getString("tagId"))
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

    }

}
