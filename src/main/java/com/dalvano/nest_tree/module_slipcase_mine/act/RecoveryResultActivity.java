/*
 * Shows a recovery result screen with links to the order and to home, above a three-column grid of
 * recommended books fetched page by page. initData reads the night flag and the recovery id,
 * builds the grid, requests page 1 and then wires pull-to-refresh and load-more. Each request goes
 * through requestRecommendList with tag 31. onResponse stops both spinners, commits the requested
 * page, and clears the rows first when that page is 1. Leaving by the home button or by the back
 * key posts the same event before finishing.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.MyCartRecommendAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityRecoveryresultBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.RecoveryResultPresent;
import com.dalvano.nest_tree.widget_ui.edit.Density;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Map;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 回收结果
 */
public class RecoveryResultActivity extends AppActivity<ActivityRecoveryresultBinding, RecoveryResultPresent> implements CommonViewImpl {
    /**
     * Page numbering starts at 1; refresh resets it to 1 and a load-more reply adds one.
     */
    private int page = 1;
    private int requestPage = 1;
    private List<BookGuessLikeDataBean> dataList;
    private MyCartRecommendAdapter adapter;
    /**
     * Taken from the "recovery_id" extra, so the intent must carry extras when initData runs; it
     * is passed on to the order detail screen.
     */
    public String recoveryId;
    public boolean isNight;
    /**
     * Rebuilt on each tap that opens another screen, so no extras carry over from an earlier tap.
     */
    private Bundle bundle;

    @Override
    public RecoveryResultPresent createPresenter() {
        // This presenter is given the activity rather than the application context.
        return new RecoveryResultPresent(getActivity());
    }

    @Override
    public boolean isTitleBarEnabled() {
        return !super.isTitleBarEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recoveryresult;
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.recoveryResult));
        isNight = PsqSavePreference.getBoolean("isNight");
        recoveryId = getIntent().getExtras().getString("recovery_id");
        initRecyclerView();
        requestRecommendList();

        //设置头部样式
        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getAppContext()).setShowBezierWave(false));
        //下拉刷新
        binding.smartrefresh.setOnRefreshListener(refreshLayout -> {
            // The old rows stay visible until the page-1 reply arrives and onResponse empties the
            // list.
            page = requestPage = 1;
            requestRecommendList();
        });
        //上拉加载更多
        binding.smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // No upper bound is checked here; the next page is requested whatever the last reply
            // held. page itself is advanced only when that reply arrives.
            requestPage = page + 1;
            requestRecommendList();
        });
    }

    @Override
    public void initView() {
        // Only these two views send taps to onClick.
        bindClickIds(R.id.tv_order, R.id.tv_backHome);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_order) {
            bundle = new Bundle();
            bundle.putString("recovery_id", recoveryId);
            openActivity(OrderDetailBookRecoveryActivity.class, bundle);
        } else if (id == R.id.tv_backHome) {
            // RxDataEvent with code 3 and an empty payload is posted before finishing; the back
            // key posts the same event, so both exits behave alike.
            EventBusUtils.post(new RxDataEvent(3, ""));
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the same event as the home button before finishing; false is returned for
        // every key, back included, and super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBusUtils.post(new RxDataEvent(3, ""));
            finish();
        }
        return false;
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        // Built with no list; rows reach it only through setList in onResponse, which is given
        // dataList.
        adapter = new MyCartRecommendAdapter();
        //添加网格间距
        binding.recyclerMycartRecommend.addItemDecoration(new GridSpacingItemDecoration(3, Density.dpToPx(getContext(), 10), true));
        // The span count of 3 matches the spacing decoration above, which places 10 dp (converted
        // to pixels) between items, so the two must change together.
        binding.recyclerMycartRecommend.setLayoutManager(new GridLayoutManager(getAppContext(), 3));
        binding.recyclerMycartRecommend.setAdapter(adapter);
        //点击子项监听
        adapter.setOnItemChildClickListener((adapter, view, i) -> onItemChildClick(adapter, view, i));
    }

    private void requestRecommendList() {
        // Only page and time are sent and signed, with no access token.
        String requestTime = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("page", String.valueOf(requestPage)));
        list.add(new SignBean("time", requestTime));
        // Tag 31 is the one case onResponse handles; a reply under any other tag is ignored.
        presenter.loadRecoveryResult(PsqUtils.toParamMap(list), (PsqUtils.signParams(list)), 31);
    }

    @Override
    public void onResponse(@NotNull Object response, int type) {
        switch (type) {
            case 31:
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                // Worked example: with pages 1 and 2 shown, a load-more sets requestPage to 3 and
                // this line sets page to 3, so rows are appended; a refresh sets both to 1, so the
                // list is cleared below.
                page = requestPage;
                BookGuessLikeBean guessLikeBean = JsonUtils.Companion.parseObject(response.toString(), BookGuessLikeBean.class);
                // Emptied when page 1 arrives so it replaces rather than repeats the rows already
                // shown.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(guessLikeBean.getData());
                adapter.setList(dataList);
                break;
        }
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    /**
     * Receives the taps that initRecyclerView forwards from the adapter; only the R.id.lin view
     * navigates, sending the book's id by route as a string under "id".
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        int id = view.getId();
        if (id == R.id.lin) {
            bundle = new Bundle();
            bundle.putString("id", String.valueOf(dataList.get(i).getId()));
            NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", bundle);
        }
    }
}
