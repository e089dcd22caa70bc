/*
 * Shows one subject page: a header with title, cover and introduction above a paged list of books,
 * with pull-to-refresh and load-more. initData reads the BannerEntiy from the intent and asks the
 * presenter for page 1. Pull-to-refresh also asks for page 1, while the adapter's load-more
 * listener asks for the next page. The presenter answers through showSpecialSubject, which appends
 * a later page, fills the header once, or replaces the list. pageIndex, refreshing and infoLoaded
 * are shared by these paths and decide which one is taken.
 */
package com.dalvano.nest_tree.module_slipcase_home.act

import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.SpecialSubjectEntiy
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_home.R
import com.dalvano.nest_tree.module_slipcase_home.ad.SpecialSubjectAdapter
import com.dalvano.nest_tree.module_slipcase_home.databinding.ActSpecialSubjectBinding
import com.dalvano.nest_tree.module_slipcase_home.impl.SpecialSubjectImpl
import com.dalvano.nest_tree.module_slipcase_home.presenter.SpecialSubjectPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 专题页
 */
class SpecialSubjectActivity : AppActivity<ActSpecialSubjectBinding, SpecialSubjectPresenter>(),
    SpecialSubjectImpl, OnRefreshListener {

    private var adapter: SpecialSubjectAdapter? = null
    /**
     * True for the first load or a pull-to-refresh and false for load-more. It decides the next
     * page number and whether the refresh spinner is stopped.
     */
    private var refreshing = false
    /**
     * Set only after the header was filled and the list had items. After that, later page-1
     * responses replace only the list.
     */
    private var infoLoaded = false
    /**
     * Last page that was requested. 0 before the first request.
     */
    private var pageIndex = 0
    private var banner: BannerEntiy? = null
    private var subjectId: String = ""

    /**
     * Returns null for a null or empty URL. Otherwise it wraps the URL with a fixed Referer header
     * that is sent with the image request.
     */
    private fun createGlideUrl(url: String?): GlideUrl? {
        return if (TextUtils.isEmpty(url)) {
            null
        } else GlideUrl(
            url, LazyHeaders.Builder()
                .addHeader("Referer", "https://book.douban.com")
                .build()
        )
    }

    /**
     * Inverts whatever the base class returns.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun showSpecialSubject(specialSubjectEntiy: SpecialSubjectEntiy) {
        if (refreshing) {
            mViewBinding!!.commonRefreshLayout.finishRefresh(true)
        }
        // A missing current_page, or any page other than 1, is treated as a load-more result. For
        // example, current_page 3 appends its data and turns load-more back on.
        if (specialSubjectEntiy.book!!.current_page == null || specialSubjectEntiy.book?.current_page != 1) {
            adapter!!.addData(specialSubjectEntiy.book?.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        } else if (!infoLoaded) {
            setTitle(specialSubjectEntiy.info!!.recommend_name)
            // Cover URLs that contain the checked substring load as plain strings, other non-null
            // URLs go through createGlideUrl, and null loads nothing. The corners are rounded by
            // 8dp in pixels, for example 24 px at density 3.
            GlideApp.with(getContext())
                .applyDefaultRequestOptions(RequestOptions().centerCrop())
                .load(
                    if (specialSubjectEntiy.info!!.image != null && specialSubjectEntiy.info?.image!!
                            .contains("douban")
                    ) specialSubjectEntiy.info!!.image else if (specialSubjectEntiy.info!!.image != null) createGlideUrl(
                        specialSubjectEntiy.info?.image
                    ) else null
                )
                .transform(
                    RoundedCorners(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 8f,
                            ResLoaderUtils.getResources().displayMetrics
                        ).toInt()
                    )
                )
                .into(mViewBinding!!.ivSubjectConver)
            mViewBinding!!.tvSubjectTitle.setText(specialSubjectEntiy.info!!.title)
            mViewBinding!!.tvSubjectIntro.setText(specialSubjectEntiy.info!!.introduce)
            // A total of 0 shows the empty state and leaves infoLoaded false, so a later page-1
            // response runs this branch again.
            if (specialSubjectEntiy.book!!.total == 0) {
                showEmpty()
            } else {
                showContent()
                infoLoaded = true
            }
            adapter!!.setList(specialSubjectEntiy.book!!.data)
        } else {
            adapter!!.setList(specialSubjectEntiy.book!!.data)
        }
        // When the last shown index `to` equals total, no more items remain; for example to 40 of
        // total 40 ends load-more. Both values being null also counts as equal. The call is
        // repeated with true after one second.
        if (specialSubjectEntiy.book?.to == specialSubjectEntiy.book?.total) {
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed(
                Runnable { adapter!!.loadMoreModule.loadMoreEnd(true) },
                1000L
            )
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.act_special_subject
    }

    /** The page has no title bar of the shell: its layout carries its own. */
    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun createPresenter(): SpecialSubjectPresenter {
        return SpecialSubjectPresenter()
    }

    /**
     * A refresh resets to page 1, and otherwise the page grows by one. For example, after pages 1
     * and 2, load-more gives 3, and a refresh goes back to 1.
     */
    fun nextPage(): Int {
        pageIndex = if (refreshing) {
            1
        } else {
            pageIndex + 1
        }
        return pageIndex
    }


    override fun initData() {
        // The extra must be present, because `!!` throws otherwise. Its id becomes subjectId,
        // which is used in every later request.
        banner = intent.getParcelableExtra<Parcelable>("slipcase_home_subject") as BannerEntiy?
        subjectId = banner!!.id
        if (!infoLoaded) {
            showLoading()
            refreshing = true
            presenter.loadSubjectPage(nextPage(), subjectId)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        presenter.loadSubjectPage(nextPage(), subjectId)
    }

    /**
     * The null check makes the one-time setup run only once. The refresh layout's own load-more is
     * turned off, so only the adapter's load-more module does the paging.
     */
    override fun initView() {
        if (adapter == null) {
            adapter = SpecialSubjectAdapter()
            mViewBinding!!.commonRefreshLayout.setEnableLoadMore(false)
            mViewBinding!!.commonRecy.layoutManager = LinearLayoutManager(getActivity())
            //自定义加载样式
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            mViewBinding!!.commonRecy.adapter = adapter
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true
            // Auto load-more fires near the end of the list, but not when the loaded items do not
            // fill the screen.
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mViewBinding!!.commonRefreshLayout.setOnRefreshListener(this@SpecialSubjectActivity)
        }
        // This listener is set on every call, outside the one-time block.
        adapter!!.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                refreshing = false
                presenter.loadSubjectPage(nextPage(), subjectId)
            }
        })
    }

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }
}
