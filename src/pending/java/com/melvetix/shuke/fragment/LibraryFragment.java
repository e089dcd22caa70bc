/*
 * Shows the library home screen: a banner of featured recommendations, a scrolling line of
 * hot-search terms, and a tab row with a ViewPager holding one page per book type. On start it
 * sends three signed requests, and their replies come back through onUpdateView under codes 2, 3
 * and 7. The type-list reply fills parallel arrays and builds the tabs. Pull-to-refresh, load-more
 * and tab changes are not loaded here; they are broadcast on RxBus as events with code 1 and a
 * type id, and the LibraryPagerFragment pages act on them.
 */
package com.melvetix.shuke.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.AllRecommendedActivity;
import com.melvetix.shuke.activity.LibrarySpecialRecommendDetailActivity;
import com.melvetix.shuke.activity.SearchActivity;
import com.melvetix.shuke.adapter.ImageAdapter;
import com.melvetix.shuke.adapter.LibraryPagerAdapter;
import com.melvetix.shuke.base.BaseFragment;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.BannerUrl;
import com.melvetix.shuke.bean.LibBean;
import com.melvetix.shuke.bean.LibTypeBean;
import com.melvetix.shuke.bean.LibraryBookHotSearchBean;
import com.melvetix.shuke.bean.LibraryBookHotSearchDataBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.zxing.activity.CaptureActivity;
import com.melvetix.shuke.view.TextSwitcherAnimation;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class LibraryFragment extends BaseFragment{
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    /**
     * Replaced, not appended, by each banner reply; the banner click handler reads this field when
     * the click happens.
     */
    private List<BannerUrl> bannerUrlList = new ArrayList<>();
    private Bundle bundle;
    private String time;
    private BaseResponse bs;
    private LibBean libBean;
    private LibraryPagerAdapter libraryPagerAdapter;
    private LibraryBookHotSearchBean libraryBookHotSearchBeans;
    private List<String> hotSearchList = new ArrayList<>();
    private List<LibraryBookHotSearchDataBean> libraryBookHotSearchDataBeanList;
    //标签名
    ArrayList<String> tab = new ArrayList<>();
    /**
     * Filled at the same time as tab and page_list, so index i of all three refers to the same
     * book type; for types A and B this gives tab [A, B], type_id [idA, idB] and page_list [1, 1].
     */
    ArrayList<String> type_id = new ArrayList<>();
    ArrayList<Integer> page_list = new ArrayList<>();
    /**
     * Empty until the type list arrives; the refresh and load-more handlers index book_type_id, so
     * they skip the page event if fired before that.
     */
    private String[] tabTitle = {};
    private String[] book_type_id = {};
    private Integer[] pageList = {};
    /**
     * Index of the selected tab, set in onTabSelected; load-more uses it to choose which type id
     * to broadcast.
     */
    private int tabPosition;
    /**
     * Only read when the type list is requested and never changed here, so that request always
     * asks for page 1.
     */
    private int page =1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_library;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Negative header inset and a fixed 30-pixel footer that does not push the content up when
        // pulled.
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setHeaderInsetStart(-3);
        smartrefresh.setEnableFooterTranslationContent(false);
        smartrefresh.setFooterHeight(30);
        // Refresh reloads the banner, moves back to the first page and broadcasts a refresh for
        // the first type id.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getLibrarySpecialRecommendImpl();
                mViewPager.setCurrentItem(0,true);
                if (book_type_id.length > 0) {
                    RxBus.getInstance().send(new RxDataEvent(1,book_type_id[0],1,true));
                }

            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Guards against load-more firing before the type list has filled book_type_id.
                if (tabPosition < book_type_id.length) {
                    RxBus.getInstance().send(new RxDataEvent(1,book_type_id[tabPosition],true));
                }
                // Ends the load-more spinner at once, because the page loads its own data in reply
                // to the event.
                smartrefresh.finishLoadMore();

            }
        });

        // The banner reply also ends the refresh spinner in onUpdateView.
        getLibrarySpecialRecommendImpl();

        // An empty type id asks for all types; this fragment uses only the type list from this
        // reply.
        getLibraryBookListImpl("");

        getlibraryBookHotSearchImpl();


    }

    @OnClick({R.id.rl_all,R.id.rl_search,R.id.rl_search_scanning})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_all://推荐全部
                startActivity(AllRecommendedActivity.class,null);
                break;
            case R.id.rl_search:
                startActivity(SearchActivity.class,null);
                break;

            case R.id.rl_search_scanning:
                // The bundle keys and the final 2 are passed to PsqUtils.startMe together with the
                // scanner activity.
                bundle = new Bundle();
                bundle.putInt("clsType", 2);
                bundle.putInt("code", 2);
                PsqUtils.startMe(mActivity, CaptureActivity.class, bundle, 2);
                break;
        }
    }


    /**
     * @desc 图书馆专题推荐
     */
    private void getLibrarySpecialRecommendImpl(){
        // The timestamp is part of the signed parameters, so signatureParamCode must receive
        // exactly the list that map receives; any new parameter has to be added before both calls.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> paramsList = new ArrayList<>();
        paramsList.add(new SignBean("time", time));
        // The final 2 is the code that onUpdateView handles in case 2.
        presenter.getLibrarySpecialRecommend(PsqUtils.map(paramsList), PsqUtils.signatureParamCode(paramsList),2);

    }


    /**
     * @desc 图书馆专题推荐-推荐图书列表
     */
    private void getLibraryBookListImpl(String book_type_id){
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> paramsList = new ArrayList<>();
        paramsList.add(new SignBean("time", time));
        paramsList.add(new SignBean("page", String.valueOf(page)));
        paramsList.add(new SignBean("page_size", "10"));//默认
        paramsList.add(new SignBean("book_type_id", book_type_id));//分类默认全部
        presenter.getLibraryBookList(PsqUtils.map(paramsList), PsqUtils.signatureParamCode(paramsList),3);

    }


    /**
     * @desc 图书馆专题推荐--热门搜索数据
     */
    private void getlibraryBookHotSearchImpl(){
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> paramsList = new ArrayList<>();
        paramsList.add(new SignBean("page", "1"));
        paramsList.add(new SignBean("page_size", "10"));//默认
        paramsList.add(new SignBean("time", time));
        presenter.getlibraryBookHotSearch(PsqUtils.map(paramsList), PsqUtils.signatureParamCode(paramsList),7);
    }


    /**
     * 初始化轮播图
     */
    private void initBanner() {

        // Runs after each banner reply, so the adapter and click listener are rebuilt from the
        // current list each time.
        ImageAdapter imageAdapter = new ImageAdapter(mContext,bannerUrlList);
        //轮播图
        banner
                .setAdapter(imageAdapter, true)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(mActivity));
                banner.setOnBannerListener((data, position) -> {
                    bundle = new Bundle();
                    // position indexes bannerUrlList, so the banner must show that same list.
                    bundle.putString("id",bannerUrlList.get(position).getId());
                    bundle.putString("recommend_name",bannerUrlList.get(position).getRecommend_name());
                    startActivity(LibrarySpecialRecommendDetailActivity.class, bundle);
                });


    }


    /**
     * 初始化导航
     */
    private void initTab() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color18D2));
        // This is overwritten below by tabTitle.length, which keeps every tab page alive; each
        // page stays subscribed to RxBus until it is destroyed.
        mViewPager.setOffscreenPageLimit(1);
        //Fragment传值
        libraryPagerAdapter = new LibraryPagerAdapter(getChildFragmentManager(), tabTitle, book_type_id, pageList,book_type_id[0]);
        mViewPager.setAdapter(libraryPagerAdapter);
        // Swiping the pager selects the matching tab, which then calls onTabSelected.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.setOffscreenPageLimit(tabTitle.length);
        // 循环构造Tab

        for (int i = 0; i < tabTitle.length; i++) {
            // Tabs are added by hand, not from the adapter, so their order follows tabTitle.
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle[i]));
        }

        int tabCount = mTabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                // Each tab gets a custom view containing tv_tab; updateTabTextView depends on that
                // view being present.
                tabAt.setCustomView(getTabView(i));
            }
        }
        // Styles the tab that is selected once the tabs are added; when the layout had no tabs
        // before, TabLayout selects the first one it gets.
        updateTabTextView(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()), true);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //TabLayout.Tab tab是选中的页面的Tab实例
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //改变Tab 状态
                tabPosition = tab.getPosition();
                mViewPager.setCurrentItem(tabPosition);

                // Sends false, while load-more sends true, so the page can load its first data
                // when empty instead of fetching the next page.
                RxBus.getInstance().send(new RxDataEvent(1,book_type_id[tabPosition],false));
                updateTabTextView(tab, true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * 创建Tab视图
     *
     * @param i
     * @return
     */
    private View getTabView(int i) {
        // Inflated with no parent; the tab supplies the container.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tab_tv, null);
        TextView tv_tab = view.findViewById(R.id.tv_tab);
        tv_tab.setTextSize(14);
        tv_tab.setText(tabTitle[i]);

        return view;
    }

    /**
     * 设置选中效果
     *
     * @param tab
     * @param isSelect
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // Selected tabs show at 18 sp, bold, in color18D2 and unselected tabs at 14 sp, normal, in
        // color7B. Both branches need the custom view from getTabView.
        if (isSelect) {
            //选中加粗
            TextView tabSelect = tab.getCustomView().findViewById(R.id.tv_tab);
            tabSelect.setTextSize(18);
            tabSelect.setTextColor(getResources().getColor(R.color.color18D2));
            tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabSelect.setText(tab.getText());

        } else {
            //取消加粗
            TextView tab_Unselect = tab.getCustomView().findViewById(R.id.tv_tab);
            tab_Unselect.setTextSize(14);
            tab_Unselect.setTextColor(getResources().getColor(R.color.color7B));
            tab_Unselect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab_Unselect.setText(tab.getText());
        }
    }

    @Override
    public void onUpdateView(int msgType, Object obj) {
        super.onUpdateView(msgType, obj);
        switch (msgType){
            case 2://图书馆专题推荐
                bs = (BaseResponse) obj;
                bannerUrlList = (List<BannerUrl>) bs.data;
                // Both spinners end only when the banner reply arrives, not when any page's list
                // arrives.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                initBanner();
            break;
            case 3://图书列表
                bs = (BaseResponse) obj;
                libBean = (LibBean)bs.data;
                // Types are appended to the existing lists, so the arrays below contain every type
                // received so far.
                for(int i=0;i<libBean.getType().size();i++){
                    tab.add(libBean.getType().get(i).getType_name());
                    type_id.add(String.valueOf(libBean.getType().get(i).getBook_type_id()));
                    page_list.add(1);
                }
                tabTitle = tab.toArray(new  String[tab.size()]);
                book_type_id = type_id.toArray(new  String[type_id.size()]);
                // pageList is still empty here, so toArray allocates a new Integer array the size
                // of page_list; for two types that is [1, 1].
                pageList = page_list.toArray(new Integer[pageList.length]);
                // initTab reads the three arrays, so they must be filled first.
                initTab();
                break;
            case 7://图书热搜
                bs = (BaseResponse) obj;
                libraryBookHotSearchBeans = (LibraryBookHotSearchBean)bs.data;
                libraryBookHotSearchDataBeanList = libraryBookHotSearchBeans.getData();
                // Search names are added in reply order; the list is never cleared.
                for(int i=0;i<libraryBookHotSearchDataBeanList.size();i++){
                    hotSearchList.add(libraryBookHotSearchDataBeanList.get(i).getSearch_name());
                }

                //顶部轮询字幕
                textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                    @Override
                    public View makeView() {
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(mContext.getResources().getColor(R.color.colorD2));
                        tv.setTextSize(14);
                        return tv;
                    }
                });

                // TextSwitcherAnimation receives the collected names and cycles them through the
                // switcher.
                TextSwitcherAnimation anim = new TextSwitcherAnimation(textSwitcher, hotSearchList);
                anim.create();
                break;
        }

    }

}
