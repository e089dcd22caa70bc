/*
 * Shows a paged list of past pushes, ten rows per page, and opens a detail screen when a row is
 * tapped. initData reads the stored token, wires pull-to-refresh and load-more on the refresh
 * layout, builds the list and asks for page 1. Every request goes through requestPastPushList,
 * which signs its parameters and sends them to the presenter with tag 73. onResponse handles that
 * tag by stopping both spinners, making the requested page current and appending the rows. page
 * and requestPage are shared between the listeners and the reply handler, so a page is counted
 * only after its data arrives.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PastPushBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PastPushDataBean;
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.PastPushAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityPastpushBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * dataList is the one list the adapter was built on, and both onRefresh and onResponse change that
 * list in place rather than replacing it.
 */
@Route(path = "/mine/PastPushActivity")
public class PastPushActivity extends AppActivity<ActivityPastpushBinding, UserInfoPresent> implements CommonViewImpl {
    /**
     * Read once in initData from the stored "token" preference and sent as the accesstoken
     * parameter of every list request.
     */
    private String accessToken;
    private String requestTime;
    //加载第一页
    private int page = 1;
    /**
     * The page number put in the next request; it differs from page only while a load-more reply
     * is outstanding, e.g. page 2 with requestPage 3.
     */
    private int requestPage = 1;
    private PastPushBean pastPushBean;
    private List<PastPushDataBean> dataList;
    private PastPushAdapter adapter;

    @Override
    public boolean isTitleBarEnabled() {
        // Returns the opposite of the base class's setting.
        return !super.isTitleBarEnabled();
    }

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getAppContext());
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pastpush;
    }

    @Override
    public void initData() {
        accessToken = PsqSavePreference.getString("token");

        setTitle(getString(R.string.pastPush));

        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getAppContext()).setShowBezierWave(false));
        //上拉加载
        binding.smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested; page is bumped only when its reply arrives.
                requestPage = page + 1;
                requestPastPushList();
            }
        });
        //下拉刷新
        binding.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both counters and emptying the rows before the request matters because
                // the reply handler only appends, so the page-1 reply rebuilds the list instead of
                // adding to the old rows.
                page = requestPage = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                requestPastPushList();
            }
        });

        // initRecyclerView creates dataList and adapter, which onResponse and the refresh listener
        // use; it runs before the first request so the reply finds them ready.
        initRecyclerView();
        requestPastPushList();
    }

    @Override
    public void initView() {

    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        adapter = new PastPushAdapter(dataList);
        binding.recyclerPastpush.setLayoutManager(new LinearLayoutManager(getAppContext()));
        binding.recyclerPastpush.setAdapter(adapter);
        //设置可以点击的子项
        adapter.addChildClickViewIds(R.id.rl);
        //点击子项监听
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // The tapped row's special_recommend_id goes into the bundle as a string under
                // "id".
                if (view.getId() == R.id.rl) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(dataList.get(position).getSpecial_recommend_id()));
                    openActivity(LibrarySpecialRecommendDetailActivity.class, bundle);
                }
            }
        });
    }

    private void requestPastPushList() {
        // A fresh time string is taken for each call, and it is one of the signed parameters.
        requestTime = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        //类型
        list.add(new SignBean("type", "2"));
        //页数
        list.add(new SignBean("page", String.valueOf(requestPage)));
        list.add(new SignBean("page_size", "10"));
        list.add(new SignBean("time", requestTime));
        // The same list feeds both the parameter map and the signature, so any parameter added
        // above is also signed; tag 73 routes the reply to onResponse.
        presenter.updateUserPhone(PsqUtils.toParamMap(list), PsqUtils.signParams(list), 73);
    }

    @Override
    public void onResponse(Object response, int type) {
        switch (type) {
            case 73:
                binding.smartrefresh.finishLoadMore();
                binding.smartrefresh.finishRefresh();
                // requestPage is committed only here, so a load-more whose reply never reaches
                // this handler leaves page unchanged and the next attempt asks for the same number
                // again.
                page = requestPage;
                pastPushBean = JsonUtils.Companion.parseObject(response.toString(), PastPushBean.class);
                // Rows are always appended here: if page 1 showed 10 rows and the page-2 reply
                // holds 10 more, the list now holds 20.
                dataList.addAll(pastPushBean.getData());
                adapter.setList(dataList);
                break;
        }
    }
}
