/*
 * Shows the tracking history for one shipment. initData takes the user's access token when a login
 * is stored, reads the express_number extra, sets up an empty list and asks the presenter to query
 * logistics. The presenter answers through showLogistics, which parses the reply into entries,
 * fills the carrier name and waybill number from the first entry, marks the first and last entries
 * and hands the list to the adapter. Tapping the copy view puts the express number on the
 * clipboard.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.LogisticsInfoBean;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.LogisticsInfoAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityLogisticsinfoBinding;
import com.dalvano.nest_tree.module_slipcase_mine.impl.MyLogisticsViewImpl;
import com.dalvano.nest_tree.module_slipcase_mine.present.MyLogisticsPresent;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.Map;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LogisticsInfoActivity extends AppActivity<ActivityLogisticsinfoBinding, MyLogisticsPresent>
implements MyLogisticsViewImpl {
    /**
     * accessToken stays null when no login is stored and is passed to the query as it is.
     */
    private String accessToken,expressNumber;
    private List<LogisticsInfoBean> logisticsList;
    private LogisticsInfoAdapter logisticsAdapter;
    @Override
    public boolean isSwipeBackEnabled() {
        if (super.isSwipeBackEnabled()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logisticsinfo;
    }

    @Override
    public void initData() {
        if (KVUtils.getInstance().getLoginBean() != null){
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        expressNumber = getIntent().getExtras().getString("express_number");
        initRecyclerView();
        presenter.queryLogistics(getContext(),accessToken,expressNumber);
        titleBar.setTitle("物流详情");
    }

    @Override
    public void initView() {

    }


    @Override
    public void onClick(View v) {
        // Compares the view instance itself rather than its id.
        if (v == binding.tvCopy){
            PsqUtils.copyText(expressNumber,getContext());
            ToastUtils.s(getContext(),"复制成功");
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        logisticsList = new ArrayList<>();
        // The adapter starts with this empty list. showLogistics later replaces the field with the
        // parsed list and passes that list through setList.
        logisticsAdapter = new LogisticsInfoAdapter(logisticsList);
        binding.recyclerOpeRemark.setLayoutManager(new LinearLayoutManager(LogisticsInfoActivity.this));
        binding.recyclerOpeRemark.setAdapter(logisticsAdapter);
    }


    @Override
    public MyLogisticsPresent createPresenter() {
        return new MyLogisticsPresent(getContext());
    }

    @Override
    public void showLogistics(@NotNull Object result) {
        // Empty replies and the literal text null stop here, leaving the empty list on screen.
        if (TextUtils.isEmpty(result.toString()))return;
        if (result.toString().equals("null"))return;
        logisticsList =JsonUtils.Companion.fromJsonList(result.toString(),LogisticsInfoBean.class);
        if (logisticsList == null || logisticsList.isEmpty())return;
        // Header text comes from the first entry only.
        binding.tvOpeName.setText(logisticsList.get(0).getOpeName());
        binding.tvExpressNumber.setText("物流单号："+logisticsList.get(0).getWaybillCode());
        // These flags mark the two ends of the list for the adapter; with a single entry, both are
        // set on the same item.
        logisticsList.get(0).setIsFirst(true);
        logisticsList.get(logisticsList.size()-1).setIsLast(true);
        logisticsAdapter.setList(logisticsList);
    }

    public int getStatusBarColor() {
        return 0;
    }
}
