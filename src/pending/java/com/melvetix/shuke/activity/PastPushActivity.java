/*
 * Shows a paged list of past recommendations with pull-to-refresh and load-more. Each fetch builds
 * a signed parameter list and hands it to the presenter with request code 73, and the reply
 * arrives in onUpdateView, which appends the page to the shared list. page and requestPage
 * together track which page is shown and which is pending. pastPushList() must run before any
 * fetch, because it creates the list and adapter that the listeners and onUpdateView use.
 */
package com.melvetix.shuke.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.PastPushAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.PastPushBean;
import com.melvetix.shuke.bean.PastPushDataBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.ArrayList;
import java.util.List;

/*
* 往期推荐
* */
public class PastPushActivity extends BaseActivity {

    @BindView(R.id.recycler_pastpush)
    RecyclerView recycler_pastpush;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;

    /**
     * time is recomputed on every request; token is read once in initData and reused for every
     * page.
     */
    private String time, token;
    /**
     * page is the last page whose reply was applied, and requestPage is the page being asked for.
     * For example, after page 2 has loaded, load-more sets requestPage to 3. If that reply never
     * arrives, page stays 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    private int requestPage = 1;
    private BaseResponse bs;

    private PastPushBean pastPushBeans;
    private List<PastPushDataBean> pastPushDataBeanList;
    private PastPushAdapter pastPushAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        token = PsqSavePreference.getString("token");
        in_tvTitle.setText(getString(R.string.pastPush));
        //下拉刷新/上拉加载
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The next page is requested; page is advanced only when its reply arrives.
                requestPage = page + 1;
                getPastPushImpl();
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Both counters go back to 1 and the list is emptied before the request, so the
                // page-1 reply replaces the old rows instead of being appended to them.
                page = requestPage = 1;
                pastPushDataBeanList.clear();
                pastPushAdapter.notifyDataSetChanged();
                getPastPushImpl();
            }
        });
        // The list and adapter must exist before the first fetch and before either listener fires,
        // since both touch pastPushDataBeanList and pastPushAdapter.
        pastPushList();
        getPastPushImpl();
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void getPastPushImpl() {
        // A timestamp derived from the current time is sent as the time parameter and is also
        // covered by the signature below.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("type", "2"));
        // requestPage, not page, is sent, so a load-more asks for the page after the last one
        // applied; page_size is fixed at 10.
        list.add(new SignBean("page", String.valueOf(requestPage)));
        list.add(new SignBean("page_size", "10"));
        list.add(new SignBean("time", time));
        // The same list feeds both the request map and the signature, so all five parameters are
        // signed. 73 is the request code that onUpdateView matches.
        presenter.getPastPush(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 73);
    }

    /**
     * @Des：往期推荐列表
     */
    private void pastPushList() {
        pastPushDataBeanList = new ArrayList<>();
        pastPushAdapter = new PastPushAdapter(pastPushDataBeanList);
        recycler_pastpush.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_pastpush.setAdapter(pastPushAdapter);
        pastPushAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                        Bundle bundle = new Bundle();
                        // position indexes pastPushDataBeanList directly; this is the same list
                        // instance the adapter displays, so the position and the data line up.
                        bundle.putString("id", String.valueOf(pastPushDataBeanList.get(position).getSpecial_recommend_id()));
                        startActivity(LibrarySpecialRecommendDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onUpdateView(int requestCode, Object params) {
        super.onUpdateView(requestCode, params);
        switch (requestCode) {
            /**
             * @Des：往期推荐
             */
            case 73:
                // Both are called because the reply does not record whether a refresh or a
                // load-more started it.
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
                // The requested page is committed only once its data arrives.
                page = requestPage;
                bs = (BaseResponse) params;
                pastPushBeans = (PastPushBean) bs.data;
                // Rows are appended, so after two full pages the list holds 20 items. An empty
                // page leaves the list unchanged but still advances page.
                pastPushDataBeanList.addAll(pastPushBeans.getData());
                // The adapter is given the same list instance it already holds, which makes it
                // redraw with the appended rows.
                pastPushAdapter.setNewData(pastPushDataBeanList);
                break;
        }
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_pastpush;
    }
}
