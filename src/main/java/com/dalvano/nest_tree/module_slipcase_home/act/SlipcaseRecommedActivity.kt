/*
 * Lists all recommendations, fetched with one presenter call in initData and handed back in full
 * to showRecommended, which replaces the adapter's list. There is no paging: load-more ends at
 * once, and pull-to-refresh only stops its indicator without asking for new data. The activity is
 * its own refresh and load-more listener, wired up in initView.
 */
package com.dalvano.nest_tree.module_slipcase_home.act

import android.os.Build
import android.util.TypedValue
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecommedEntiy
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_slipcase_home.R
import com.dalvano.nest_tree.module_slipcase_home.ad.SlipcaseRecommedAadapter
import com.dalvano.nest_tree.module_slipcase_home.databinding.ActSlipcaseRecommedBinding
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseRecommedImpl
import com.dalvano.nest_tree.module_slipcase_home.presenter.SlipcaseRecommedPresenter
import com.dalvano.nest_tree.widget_ui.itemdecoration.RecyclerViewItemDecoration
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.ArrayList

class SlipcaseRecommedActivity : AppActivity<ActSlipcaseRecommedBinding, SlipcaseRecommedPresenter>(), SlipcaseRecommedImpl,
    OnRefreshListener, OnLoadMoreListener {

    var adapter : SlipcaseRecommedAadapter? = null

    var tagNames: MutableList<String> = ArrayList<String>()

    override fun createPresenter(): SlipcaseRecommedPresenter {
        return SlipcaseRecommedPresenter()
    }

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }

    fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.act_slipcase_recommed
    }

    override fun initData() {
        // One request for the whole list, with no page number.
        presenter.loadRecommends()
    }

    /**
     * Called by the adapter when the end of the list is reached. Because everything arrived in one
     * response, it marks the end right away and, after 1000 ms, calls loadMoreEnd(true) so the end
     * footer is hidden.
     */
    override fun onLoadMore() {
        adapter!!.loadMoreModule.loadMoreEnd()
        postDelayed({
            adapter!!.loadMoreModule.loadMoreEnd(true)
        },1000)
    }

    /**
     * Ends the pull gesture at once; the shown items are not reloaded.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val commonRefreshLayout = mViewBinding!!.includeRecommedLayout.commonRefreshLayout
        commonRefreshLayout.finishRefresh()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        title = "全部推荐"


        // Setup runs only while no adapter exists, so a second initView call neither replaces the
        // adapter nor adds the spacing decoration again.
        if (adapter == null){
            adapter = SlipcaseRecommedAadapter()
            mViewBinding!!.includeRecommedLayout.commonRecy.layoutManager =  LinearLayoutManager(this)
            mViewBinding!!.includeRecommedLayout.commonRecy.adapter = adapter

            // Transparent divider between rows only, with no first or last line. Its thickness
            // comes from the integer resource number_8, read as dp and converted to pixels for
            // this screen's density.
            mViewBinding!!.includeRecommedLayout.commonRecy
                .addItemDecoration(
                    RecyclerViewItemDecoration.Builder(ContextProvider.getInstance().context)
                        .color(resources.getColor(R.color.transparent,null))
                        .firstLineVisible(false)
                        .lastLineVisible(false)
                        .thickness(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_8).toFloat(),resources.displayMetrics).toInt())
                        .create())


            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            // Paging is driven by the adapter's load-more module instead of the refresh layout. It
            // triggers onLoadMore automatically, but not while the items do not fill the screen.
            mViewBinding!!.includeRecommedLayout.commonRefreshLayout.setEnableLoadMore(false)
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mViewBinding!!.includeRecommedLayout.commonRefreshLayout.setOnRefreshListener(this)

            adapter!!.loadMoreModule.setOnLoadMoreListener(this)


        }

        val adapter = mViewBinding!!.includeRecommedLayout.commonRecy.adapter

    }

    override fun showRecommended(recommedList: List<RecommedEntiy>) {
        // Replaces any earlier items with the full list.
        adapter!!.setList(recommedList)
    }

}
