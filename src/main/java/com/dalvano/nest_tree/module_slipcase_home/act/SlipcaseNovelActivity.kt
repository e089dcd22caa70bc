/*
 * Shows one novel category: a wrapping grid of tags that can be expanded or cut back to ten, above
 * a paged book list with pull-to-refresh and automatic load-more. The category id, title and tags
 * come from intent extras in initData. The first time, initData also asks the presenter for page
 * 1. Every book request goes through nextPage, whose result depends on the loading flag each
 * caller sets just before it: true for the first load and for refresh, false for load-more. The
 * presenter answers through showNovelBook, which replaces the list on page 1, appends later pages,
 * and ends load-more once the last item is reached.
 */
package com.dalvano.nest_tree.module_slipcase_home.act

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecommedNovelTagEntiy
import com.dalvano.nest_tree.module_slipcase_home.R
import com.dalvano.nest_tree.module_slipcase_home.ad.SlipcaseNovelAdapter
import com.dalvano.nest_tree.module_slipcase_home.ad.SlipcaseNovelBookAdapter
import com.dalvano.nest_tree.module_slipcase_home.databinding.ActSlipcaseNovelBinding
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseNovelImpl
import com.dalvano.nest_tree.module_slipcase_home.presenter.SlipcaseNovelPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.ArrayList

class SlipcaseNovelActivity : AppActivity<ActSlipcaseNovelBinding, SlipcaseNovelPresenter>(),
    SlipcaseNovelImpl, OnRefreshListener {
    private var tagAdapter: SlipcaseNovelAdapter? = null

    private var commonHeight: Int = 0

    private var tagHeight: Int = 0

    private var tagLayoutManager : FlexboxLayoutManager? = null

    private var tagCollapsed: Boolean = false

    /**
     * Becomes true once a first page holding at least one book has been shown; until then initData
     * requests page 1 and showNovelBook sets the title and picks the empty or content state.
     */
    private var initialized: Boolean = false

    /**
     * Page number of the last request, starting at 0.
     */
    private var pageIndex = 0

    /**
     * Set by each caller right before nextPage: true restarts at page 1, false advances one page.
     */
    private var loading = false

    private var bookAdapter : SlipcaseNovelBookAdapter? = null

    private var tagList : List<RecommedNovelTagEntiy>? = null

    private var tagNames = mutableListOf<String>()

    /**
     * Category id from the intent, -1 when the extra is absent; it is sent to the presenter as a
     * string.
     */
    private var novelId: Int = -1

    private var novelTitle: String = ""

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }

    fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun getLayoutId() = R.layout.act_slipcase_novel

    /** The page has no title bar of the shell: its layout carries its own. */
    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun createPresenter() = SlipcaseNovelPresenter()

    // A refresh restarts at page 1, loading more advances one page
    fun nextPage():Int{
        // With pageIndex at 2, a load-more (loading false) yields 3, while a refresh (loading
        // true) yields 1; the stored value is updated, so the next load-more continues from the
        // new page.
        pageIndex = if (loading) 1 else pageIndex + 1
        return pageIndex
    }

    override fun initData() {
        tagList = intent.getParcelableArrayListExtra("slipcase_home_novel_tag_list")
        novelId = intent.getIntExtra("slipcase_home_novel",-1)
        novelTitle = intent.getStringExtra("slipcase_home_novel_title")!!
        if (!initialized) {
            loading = true
            showLoading()
            presenter.loadBooks(nextPage(),novelId.toString())
        }
        tagAdapter?.setNewInstance(tagList as ArrayList<RecommedNovelTagEntiy>)

        // With fewer than 10 tags the expand control is hidden, since the collapsed view shows at
        // most ten; with no tags the whole tag container is hidden.
        if (tagList!!.size > 0){
            if (tagList!!.size < 10) mViewBinding!!.tvOnTxt.visibility = View.GONE
        } else{
            mViewBinding!!.llTagContainer.visibility = View.GONE
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loading = true
        presenter.loadBooks(nextPage(),novelId.toString())
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {

        // Built only once, so repeated initView calls keep the same adapter and layout manager;
        // the flexbox manager lays tags out in rows that wrap, aligned to the start.
        if (tagAdapter == null){
            tagAdapter = SlipcaseNovelAdapter()
            tagLayoutManager = FlexboxLayoutManager(this)
            tagLayoutManager!!.flexDirection = FlexDirection.ROW
            tagLayoutManager!!.flexWrap = FlexWrap.WRAP
            tagLayoutManager!!.justifyContent = JustifyContent.FLEX_START
            mViewBinding!!.tagRecy.layoutManager = tagLayoutManager
            mViewBinding!!.tagRecy.adapter = tagAdapter
            mViewBinding!!.tagRecy.setClipToPadding(false)
        }

        val layoutParams = mViewBinding!!.commonRecy.layoutParams

        commonHeight = layoutParams.height


        setClickViews(mViewBinding!!.tvOnTxt,mViewBinding!!.tvOffTxt)

        // The refresh layout's own load-more is off; paging comes from the adapter's load-more
        // module, which fires automatically near the end of the list but not while the list is
        // shorter than the screen.
        if (bookAdapter == null){
            bookAdapter = SlipcaseNovelBookAdapter()
            mViewBinding!!.commonRecy.layoutManager = LinearLayoutManager(getContext())
            bookAdapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            mViewBinding!!.commonRecy.adapter = bookAdapter
            mViewBinding!!.commonRefreshLayout.setEnableLoadMore(false)
            bookAdapter!!.animationEnable = true
            bookAdapter!!.loadMoreModule.isAutoLoadMore = true
            bookAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mViewBinding!!.commonRefreshLayout.setOnRefreshListener(this)
        }

        // Marks the request as a load-more, so nextPage advances from the current page instead of
        // restarting.
        bookAdapter!!.loadMoreModule.setOnLoadMoreListener {
            loading = false
            presenter.loadBooks(nextPage(),novelId.toString())
        }

    }

    /**
     * setTransitionVisibility, used in both branches, needs API 29.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onClick(view: View?) {

        // Expand: show every tag and swap which of the two controls is visible.
        if (mViewBinding!!.tvOnTxt == view){
            if (!tagCollapsed){
                tagAdapter!!.setNewInstance(tagList as ArrayList<RecommedNovelTagEntiy>)
                mViewBinding!!.tvOnTxt.setTransitionVisibility(View.GONE)
                mViewBinding!!.tvOffTxt.setTransitionVisibility(View.VISIBLE)
                val measuredHeight = tagLayoutManager!!.height.toString() + ""
                commonHeight = tagLayoutManager!!.height
            }

        }

        // Collapse: show only the first ten tags and swap the controls back; tagHeight records the
        // layout manager height at that moment.
        if (mViewBinding!!.tvOffTxt == view){
           tagAdapter!!.setNewInstance(ArrayList(tagList!!.subList(0,10)))
            mViewBinding!!.tvOnTxt.setTransitionVisibility(View.VISIBLE)
            mViewBinding!!.tvOffTxt.setTransitionVisibility(View.GONE)
            tagHeight = tagLayoutManager!!.height
        }

    }

    override fun showNovelBook(bookEntiy: BookEntiy) {
        // The refresh indicator is stopped on every response, whatever page it carries.
        mViewBinding!!.commonRefreshLayout.finishRefresh()
        // Page 1 comes from the first load or a refresh and replaces the list; later pages are
        // appended and re-enable load-more.
        if (bookEntiy.book!!.current_page == 1){
            // Runs only before the first non-empty result; an empty first result leaves
            // initialized false, so a later initData call requests page 1 again.
            if (!initialized){
                title = novelTitle
                if (bookEntiy.book!!.total == 0){
                    showEmpty()
                } else{
                    showContent()
                    initialized = true
                }
            }

            bookAdapter!!.setNewInstance(bookEntiy.book!!.data!!)
        } else{
            bookAdapter!!.addData(bookEntiy.book!!.data!!)
            bookAdapter!!.loadMoreModule.loadMoreComplete()
            bookAdapter!!.loadMoreModule.isEnableLoadMore = true
        }

        // When the last item index equals the total, for example to 45 with total 45, no more
        // pages exist: load-more is ended, then ended again one second later with the footer gone.
        if (bookEntiy.book!!.to == bookEntiy.book!!.total){
            bookAdapter!!.loadMoreModule.loadMoreEnd()
            postDelayed({
                bookAdapter!!.loadMoreModule.loadMoreEnd(true)
            },1000)
        }

    }

}
