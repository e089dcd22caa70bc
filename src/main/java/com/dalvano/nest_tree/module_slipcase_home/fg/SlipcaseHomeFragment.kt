/*
 * Shows a home screen made of a banner carousel, a vertical advert strip, and a tab row over a
 * pager of book-tag categories, all filled by SlipcaseHomeImpl callbacks that the presenter
 * drives. initData and onRefresh both issue the banner, home-list and advert requests. The first
 * banner callback after a load or refresh also requests recycle activities. showRecyActivities
 * then appends activity slides to the banner data and rebuilds the carousel with firstLoad
 * cleared, so the chain runs only once. Shared fields bVp, firstLoad, pagerAdapter, adapterDirty
 * and act_id carry state between callbacks, and onClick routes toolbar taps to search, scan, an
 * activity web page or the recommend screen.
 */
package com.dalvano.nest_tree.module_slipcase_home.fg

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import agent.track.auto.click.view.ClickTracker

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookTagEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecyActivityEntiy
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.helper.ViewPagerHelper
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_home.R
import com.dalvano.nest_tree.module_slipcase_home.act.SlipcaseRecommedActivity
import com.dalvano.nest_tree.module_slipcase_home.act.SpecialSubjectActivity
import com.dalvano.nest_tree.module_slipcase_home.ad.AdvertAdapter
import com.dalvano.nest_tree.module_slipcase_home.ad.BannerAdapter
import com.dalvano.nest_tree.module_slipcase_home.databinding.FgSlipcaseHomeBinding
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseHomeImpl
import com.dalvano.nest_tree.module_slipcase_home.presenter.SlipcaseHomePresenter
import com.dalvano.nest_tree.module_slipcase_home.vp.SlipcaseHomePagerAdapter
import com.dalvano.nest_tree.transformer_vp.ParallaxTransformer
import com.dalvano.nest_tree.widget_banner.BannerViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.DepthPageTransformer

import java.io.File

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 描述:泛知首页
 */
@Route(path = "/home/SlipcaseHomeFragment")
class SlipcaseHomeFragment : AppTitleFragment<FgSlipcaseHomeBinding,
        SlipcaseHomePresenter<SlipcaseHomeImpl>>(), SlipcaseHomeImpl, OnRefreshListener {
    /**
     * Stays null until the first showBookTags; after that it is replaced only when it is null or
     * adapterDirty is set, or when the recommendation category is being dropped.
     */
    private var pagerAdapter: SlipcaseHomePagerAdapter? = null
    /**
     * Returned by isLoaded; within this file it changes only through setLoaded.
     */
    private var loaded: Boolean = false;
    /**
     * Set only when an activity entry "3" arrives, in the same step that makes
     * ivRecyclingActivities visible; initView hides that icon, so its click handler reads this
     * only after it holds a value.
     */
    private lateinit var act_id: String
    override fun isLoaded(): Boolean {
        return loaded
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    /**
     * Stored and exposed through the accessors; no other code in this file reads it.
     */
    private var position: Int = 0
    fun getPosition(): Int {
        return position
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun onResume() {
        super.onResume()
    }

    private var pageNumber = 1

    override fun createPresenter(): SlipcaseHomePresenter<SlipcaseHomeImpl>? =
        SlipcaseHomePresenter<SlipcaseHomeImpl>()

    /**
     * Returns the opposite of the base class setting, so this fragment's lazy-load behaviour is
     * the reverse of the default.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return !super.isLazyLoadEnabled()
    }

    fun setRefreshEnabled(): Boolean {
        return true
    }

    /**
     * Fires the three requests back to back; this code does not fix the order of the replies,
     * though showRecyActivities depends on a banner reply having come first.
     */
    override fun initData() {
        presenter?.getBannerList()
        presenter?.getHomeList()
        presenter?.getAdvertList()
    }

    /**
     * Setting firstLoad back to true makes the next showBanners request recycle activities again;
     * the pager returns to its first tab. The refresh spinner is stopped in showAdvert, not here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        firstLoad = true
        mBaseBinding!!.vpSlipcaseHome.setCurrentItem(0)
        presenter?.getBannerList()
        presenter?.getHomeList()
        presenter?.getAdvertList()
    }

    /**
     * Returns early on null or empty banner data, so no activity slides are added when there are
     * no banners.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showRecyActivities(recyActivityList: List<RecyActivityEntiy>) {
        // showRecyActivities runs only after the banner list was built, because showBanners
        // requests recycle activities when firstLoad is true; an empty banner list skips adding
        // activity slides entirely.
        if (bVp.data == null) {
            return
        }
        if (bVp.data.size == 0) {
            return
        }
        // Activity entry "3" shows the recycling icon and stores the id, so the last such activity
        // wins; entry "1" appends a slide of type "recoveryActivity". For example, activities 7
        // with ["3"] and 9 with ["1","3"] give act_id "9" and one extra slide pointing at 9.
        recyActivityList.forEach {
            it.activity_entr.forEach { activityEntr ->
                if (activityEntr == "3") {
                    mBaseBinding!!.ivRecyclingActivities.visibility = View.VISIBLE
                    act_id = it.id.toString()
                }
                if (activityEntr == "1") {
                    val bannerEntiy = BannerEntiy()
                    bannerEntiy.image = it.activity_img
                    bannerEntiy.id = it.id.toString()
                    bannerEntiy.type = "recoveryActivity"
                    bVp.data.add(bannerEntiy)
                }
            }
        }
        // firstLoad is cleared before re-calling showBanners so that rebuilding the banner with
        // the appended activity slides does not request recycle activities again and loop.
        firstLoad = false
        // Rebuilds the carousel from the same list that was just extended, now including the
        // appended slides.
        showBanners(bVp.data)

    }

    @Suppress("UNCHECKED_CAST")
    override fun showBanners(bannerEntiy: List<BannerEntiy>) {
        // Used as the second gap argument to the indicator slider, beside a 4dp first gap.
        val pageMargin: Int = resources.getDimensionPixelOffset(R.dimen.dp_10)
        // bVp is assigned here on every banner reply; showRecyActivities and gpSubject read it, so
        // they must not run before the first banner reply.
        bVp = mBaseBinding!!.bvpBanner as BannerViewPager<BannerEntiy>
        // Each page change animates for 800 ms, and auto-scroll advances every 3000 ms.
        bVp.setScrollDuration(800)
        bVp.setInterval(3000)
        bVp.setIndicatorStyle(4)
        bVp.setIndicatorSlideMode(2)
        bVp.setIndicatorSliderColor(
            Color.parseColor("#D2D2D2"),
            Color.parseColor("#F7F7F7")
        )
        bVp.setIndicatorSliderGap(bVp.resources.getDimensionPixelOffset(R.dimen.dp_4), pageMargin)
        bVp.setAdapter(BannerAdapter())
            .setLifecycleRegistry(lifecycle)
            .setOnPageClickListener(BannerViewPager.OnPageClickListener { _, position ->
                val intent = Intent()
                gpSubject(intent, position)
                bVp.setLifecycleRegistry(lifecycle)
            }).create(bannerEntiy)
        // True only for the first banner reply after construction or a refresh; showRecyActivities
        // clears it before calling back in here.
        if (firstLoad) {
            presenter?.getRecycleActivities()
        }
    }

    override fun showBookTags(bookTagEntiy: BookTagEntiy) {
        // Defaults to true when the preference has never been stored, so the recommendation
        // category is kept unless it was turned off.
        val openRecommend = SharedPreferencesUtil.getInstance(context).get("isOpenRecommend", true) as Boolean
        var isRecommend = false
        // 未开启推荐时移除第一个分类
        if(!openRecommend){
            // Example: with tags [rec, A, B] and the preference off, removeAt(0) shortens the
            // entity's own list to [A, B] and a new adapter is always built. adapterDirty makes a
            // later reply with the preference on rebuild again, and isRecommend skips the second
            // block.
            if(bookTagEntiy.type!!.size>0){
                adapterDirty = true
                bookTagEntiy.type!!.removeAt(0)
                pagerAdapter = SlipcaseHomePagerAdapter(attachActivity, bookTagEntiy.type)
                mBaseBinding!!.vpSlipcaseHome.setAdapter(pagerAdapter)
                // Sets the offscreen limit to the category count, so every category page is kept
                // alive; two categories give a limit of 2.
                mBaseBinding!!.vpSlipcaseHome.offscreenPageLimit = bookTagEntiy.type!!.size
                mBaseBinding!!.vpSlipcaseHome.setPageTransformer(ParallaxTransformer())
                isRecommend = true
            }


        }
        // With the preference on, an existing adapter is reused unless adapterDirty is set; only
        // the tab navigator below is rebuilt on each reply.
        if((pagerAdapter == null || adapterDirty) && !isRecommend){
            adapterDirty = false
            pagerAdapter = SlipcaseHomePagerAdapter(attachActivity, bookTagEntiy.type)
            mBaseBinding!!.vpSlipcaseHome.setAdapter(pagerAdapter)
            mBaseBinding!!.vpSlipcaseHome.offscreenPageLimit = bookTagEntiy.type!!.size
            mBaseBinding!!.vpSlipcaseHome.setPageTransformer(ParallaxTransformer())
        }


        // A new navigator is built on every reply. scrollPivotX 0.75 places the selected tab three
        // quarters across when the tab row scrolls.
        val commonNavigator = CommonNavigator(attachActivity)
        commonNavigator.scrollPivotX = 0.75f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Counts from the same, possibly shortened, list given to the pager adapter, so
                // tab indices match page indices.
                return bookTagEntiy.type!!.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ResLoaderUtils.getColor(R.color.text_color_primary))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                // The safe calls leave the title empty when the list or the name is null.
                simplePagerTitleView.text = bookTagEntiy.type?.get(index)?.type_name
                simplePagerTitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    ResLoaderUtils.getInteger(R.integer.number_14).toFloat()
                )
                // The dark-mode check runs each time a title view is created, so unselected tab
                // colours follow the mode in effect at that moment.
                if (DarkModeUtils.isDarkMode(attachActivity)) {
                    simplePagerTitleView.normalColor =
                        ResLoaderUtils.getColor(R.color.common_color_D2D2D2)
                } else {
                    simplePagerTitleView.normalColor =
                        ResLoaderUtils.getColor(R.color.text_color_secondary)
                }
                simplePagerTitleView.selectedColor = ResLoaderUtils.getColor(R.color.text_color_primary)
                val pad = R.dimen.dp_10
                simplePagerTitleView.setPadding(
                    ResLoaderUtils.getDimensionPixelOffset(pad),
                    ResLoaderUtils.getDimensionPixelOffset(pad),
                    ResLoaderUtils.getDimensionPixelOffset(pad),
                    ResLoaderUtils.getDimensionPixelOffset(pad)
                )
                // A tap on a tab moves the pager; ViewPagerHelper.bind below carries pager scrolls
                // back to the tab indicator.
                simplePagerTitleView.setOnClickListener { mBaseBinding!!.vpSlipcaseHome.currentItem = index }
                return simplePagerTitleView
            }

        }
        mBaseBinding!!.includeNavigatTabLayout.tabGroup.navigator = commonNavigator
        ViewPagerHelper.bind(
            mBaseBinding!!.includeNavigatTabLayout.tabGroup,
            mBaseBinding!!.vpSlipcaseHome
        )
    }

    override fun showImageFile(file: File) {

    }

    override fun initListener() {

    }

    override fun onEventBus(t: Any?) {
        super.onEventBus(t)
        // An RxDataEvent of type 22003 re-requests only the home list; banners and adverts are
        // left as they are.
        if (t is RxDataEvent && t.type == 22003) {
            presenter?.getHomeList()
        }

    }

    override fun showAdvert(advertEntiy: AdvertEntiy) {
        // This is the only place the pull-to-refresh spinner is finished, so it ends when advert
        // data arrives.
        mBaseBinding!!.commonRefreshLayout.finishRefresh()
        mBaseBinding!!.advertBanner.setAdapter(AdvertAdapter(advertEntiy.data)) //添加适配器
            .setLoopTime(3000) //自动滚动的间隔时间 单位 ms
            .setScrollTime(800) //自动滚动的过渡动画时间 ms
            .setUserInputEnabled(false) //设置用户是否可以手动滑动
            .setOrientation(LinearLayout.VERTICAL) //滚动的方向   LinearLayout.VERTICAL或者LinearLayout.HORIZONTAL
            .setPageTransformer(DepthPageTransformer()) //设置切换动画
            .setOnBannerListener(object : OnBannerListener<Any> {
                // Tapping any advert opens the same search screen, with the same flag, as the
                // search icon.
                override fun OnBannerClick(data: Any, position: Int) {
                    val bundle = Bundle()
                    bundle.putInt("slipcase_home_search", 1)
                    NAV.openWithBundle(attachActivity, "/add_note/NoteSearchActivity", bundle)

                }

            })
    }

    @SingleClick
    override fun onClick(view: View?) {
        // The click is recorded before it is dispatched, so views that match no branch are tracked
        // as well.
        ClickTracker.trackViewClick(this, view)
        when (view) {
            mBaseBinding!!.ivSearch -> {
                val bundle = Bundle()
                bundle.putInt("slipcase_home_search", 1)
                NAV.openWithBundle(attachActivity, "/add_note/NoteSearchActivity", bundle)
            }
            mBaseBinding!!.ivGoScan -> {
                goScan()
            }
            mBaseBinding!!.ivRecyclingActivities -> {
                // Passes the id stored by the latest showRecyActivities that carried an entry "3".
                val bundle = BundleAction.EMPTY_BUNDLE!!
                bundle.putString("act_id", act_id)
                NAV.openWithBundleAndTransition(context as AppCompatActivity, "/home/webViewActivity", bundle, 0, 0)
            }
            mBaseBinding!!.includeNavigatTabLayout.ivNavAdd -> {
                startActivityClass(SlipcaseRecommedActivity::class.java)
            }

            else -> {}
        }
    }

    /**
     * Assigned at the start of every showBanners.
     */
    private lateinit var bVp: BannerViewPager<BannerEntiy>
    /**
     * Starts true so the first banner reply requests recycle activities.
     */
    private var firstLoad = true

    // 去掉推荐分类后，下次需重建适配器
    private var adapterDirty = false
    fun isFirstLoad(): Boolean {
        return firstLoad
    }

    fun setFirstLoad(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    private var threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    fun getThreadPool(): ThreadManager.ThreadPool {
        return threadPool
    }

    fun setThreadPool(threadPool: ThreadManager.ThreadPool) {
        this.threadPool = threadPool
    }

    @CheckPermission(permissions = [Manifest.permission.CAMERA])
    private fun goScan() {
        val bundle = Bundle()
        bundle.putInt("slipcase_home_go_scan", 1)
        NAV.openWithBundle(attachActivity, "/add_note/ScanningActivity", bundle)
    }

    @SingleClick
    private fun gpSubject(intent: Intent, index: Int) {
        // Type "1" opens the subject screen with the whole banner entity as an extra. Type "3"
        // opens the group list, and "recoveryActivity" opens the web page with the slide's id. Any
        // other type does nothing.
        when (bVp.data[index].type) {
            "1" -> {
                intent.setClass(attachActivity, SpecialSubjectActivity::class.java)
                intent.putExtra("slipcase_home_subject", bVp.data[index])
                attachActivity.startActivity(intent)
            }
            "3" -> {
                NAV.openWithBundleAndTransition(context as AppCompatActivity, "/group/GroupListActivity", BundleAction.EMPTY_BUNDLE, 0, 0)
            }
            "recoveryActivity" -> {
                val bundle = BundleAction.EMPTY_BUNDLE!!
                bundle.putString("act_id", bVp.data[index].id)
                NAV.openWithBundleAndTransition(context as AppCompatActivity, "/home/webViewActivity", bundle, 0, 0)
            }
        }

    }

    private fun initBanner() {}

    /**
     * The toolbar height becomes 44dp plus the status bar height, and the same status bar height
     * is used as top padding so the icons sit below it. Load-more is disabled, so the refresh
     * layout only raises onRefresh.
     */
    override fun initView() {
        //设置高度
        mBaseBinding!!.ivRecyclingActivities.visibility = View.GONE
        var toolBarParams: ViewGroup.LayoutParams = mBaseBinding!!.toolbar.layoutParams
        toolBarParams.height =
            ConvertUtils.dp2px(44f) + ImmersionBar.getStatusBarHeight(this)
        mBaseBinding!!.toolbar.layoutParams = toolBarParams
        mBaseBinding!!.toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        mBaseBinding!!.commonRefreshLayout.setEnableLoadMore(false)
        mBaseBinding!!.commonRefreshLayout.setOnRefreshListener(this);
        setClickViews(
            mBaseBinding!!.ivSearch,
            mBaseBinding!!.ivGoScan,
            mBaseBinding!!.ivRecyclingActivities,
            mBaseBinding!!.includeNavigatTabLayout.ivNavAdd
        )
    }


}
