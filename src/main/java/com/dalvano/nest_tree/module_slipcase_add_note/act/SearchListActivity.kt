/*
 * Shows paged book search results for a query handed over in the shared BundleAction.EMPTY_BUNDLE,
 * with pull-to-refresh and automatic load-more. initView reads the query and builds the adapter
 * once. initData, onRefresh and the load-more listener all call presenter.searchBooks, and the
 * results arrive in onBookSelected. The loading flag is shared between these calls: true requests
 * page 1 and false requests the next page. onBookSelected also uses it to decide whether to finish
 * the refresh spinner. Tapping a book passes its id to the presenter.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager


import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.SearchListAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActSearchListBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.SearchListImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.SearchListPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SearchListActivity : AppActivity<ActSearchListBinding?, SearchListPresenter?>(),
    SearchListImpl, OnRefreshListener, SearchListAdapter.OnBookClickListener {
    /**
     * Assigned in initView and read by every search call, so initView must run before initData or
     * the lateinit access throws.
     */
    lateinit var search_content: String
    private var adapter: SearchListAdapter? = null
    /**
     * Becomes true only once a page-1 result with items has been shown.
     */
    private var hasFirstPage = false
    private var page = 0
    private var loading = false

    override fun onBookClick(bookId: Long) {
        presenter!!.returnToSearchActivity(bookId)
    }

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }

    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun createPresenter(): SearchListPresenter {
        return SearchListPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_search_list
    }

    override fun initData() {
        // Only the first load shows the loading view. Both branches set loading, so nextPage
        // resets to page 1.
        if (!hasFirstPage) {
            showLoading()
            loading = true
            presenter!!.searchBooks(getAccessToken(), search_content, nextPage())
        } else {
            loading = true
            presenter!!.searchBooks(getAccessToken(), search_content, nextPage())
        }
    }

    /** 刷新时回到第一页，加载更多时翻到下一页 */
    fun nextPage(): Int {
        // Example: the initial load sets loading to true, which gives page 1. Load-more clears it,
        // which gives page 2, then 3. A refresh sets it again and page drops back to 1, so the
        // next load-more asks for page 2.
        return if (!loading) {
            ++page
        } else {
            page = 1
            page
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loading = true
        presenter!!.searchBooks(getAccessToken(), search_content, nextPage())
    }

    /**
     * 获取搜索结果
     */
    override fun onBookSelected(searchBookEntiy: SearchBookEntiy, book_name: String) {
        // Finishes the refresh spinner only for requests that set loading; load-more results leave
        // the spinner untouched.
        if (loading) {
            mViewBinding!!.includeNoteSearchHistory.commonRefreshLayout.finishRefresh(true)
        }
        val current_page = searchBookEntiy.current_page
        // Page 1 fills the list. A later page-1 result, such as from a refresh, replaces the
        // existing items. A total of 0 shows the empty state
        // instead.
        if (current_page != null && current_page == 1) {
            // An empty first page leaves hasFirstPage false, so a later page-1 result goes through
            // showContent and setTitle again.
            if (!hasFirstPage) {
                showContent()
                setTitle(book_name)
                val total = searchBookEntiy.total
                if (total != null && total == 0) {
                    showEmpty()
                } else {
                    hasFirstPage = true
                    adapter!!.setList(searchBookEntiy.data)
                }
            } else {
                adapter!!.setList(searchBookEntiy.data)
            }
        } else {
            // Pages after the first are appended, and load-more is re-armed for the next page.
            val data = searchBookEntiy.data
            adapter!!.addData(data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        val to = searchBookEntiy.to
        val total = searchBookEntiy.total
        // When the last shown index equals the total (two nulls also compare equal), load-more
        // stops. One second later, loadMoreEnd(true) hides the end-of-list view.
        if (to == total) {
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed({ adapter!!.loadMoreModule.loadMoreEnd(true) }, 1000)
        }
    }

    override fun initView() {
        search_content = BundleAction.EMPTY_BUNDLE!!.getString(
            "slipcase_add_note_search_content", ""
        )
        // Setup runs only while no adapter exists. The refresh layout's own load-more is disabled,
        // so paging comes only from the adapter's load-more module. That module fires
        // automatically, but not while the first page does not fill the screen.
        if (adapter == null) {
            adapter = SearchListAdapter()
            mViewBinding!!.includeNoteSearchHistory.commonRecy.layoutManager =
                LinearLayoutManager(getActivity())
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            mViewBinding!!.includeNoteSearchHistory.commonRecy.adapter = adapter
            mViewBinding!!.includeNoteSearchHistory.commonRefreshLayout.setEnableLoadMore(false)
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mViewBinding!!.includeNoteSearchHistory.commonRefreshLayout.setOnRefreshListener(this)
        }
        adapter!!.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
            // Clearing loading makes nextPage advance to the next page instead of resetting to
            // page 1.
            loading = false
            presenter!!.searchBooks(getAccessToken(), search_content, nextPage())
        })
        adapter!!.setOnSelectedBookClickListener(this)
        setOnClickListeners(this, mViewBinding!!.tvCreateManually
        )
    }

    override fun onClick(view: View?) {
        if (view == mViewBinding!!.tvCreateManually) {
            startActivityClass(CreateManuallyBookActivity::class.java)
        }
    }
}
