/*
 * Shows the user's cash balance screen: headline figures for the remaining, total income and total
 * expend amounts, a paged list of wallet records with pull-to-refresh and load-more, and a
 * withdrawal button whose label follows the reply's take status. initView sets up the refresh
 * layout and adapter, then sends the first request. Each request signs the access token, page,
 * page size and current time, and the presenter's reply comes back through onResponse with request
 * id 24. onResponse parses the reply, moves page to the requested value, appends the filtered
 * records to the shared list and updates the labels. The button opens WithdrawalActivity with the
 * last parsed remaining amount, but only while its label is the withdraw-now text.
 */
package com.dalvano.nest_tree.module_slipcase_mine.fg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvano.nest_tree.common.app.AppFragment;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserWalletBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserWalletInfoDataBean;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.act.WithdrawalActivity;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.MyWalletAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.FragmentBookcureencyBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 余额
 */
public class BalanceFragment extends AppFragment<FragmentBookcureencyBinding, UserInfoPresent> implements CommonViewImpl {
    private MyWalletAdapter adapter;
    /**
     * time is rewritten with the current clock on every request and sent as one of the signed
     * fields.
     */
    private String accessToken,time;
    /**
     * Remaining amount from the latest reply; it is null until the first reply arrives and is
     * passed as the money extra to the withdrawal screen.
     */
    private String surplusPrice;
    /**
     * 1-based page index; it is reset to 1 on pull-to-refresh and increased by one when a
     * load-more reply arrives, and each request asks for 10 rows.
     */
    private int page=1;
    /**
     * Page number of the request in flight. page is set only in onResponse, so a load-more that
     * gets no reply leaves page unchanged.
     */
    private int requestPage=1;

    /**
     * 余额信息集合
     */
    private List<UserWalletInfoDataBean> walletInfoList;
    /**
     * Last parsed reply, replaced on each response.
     */
    private UserWalletBean walletBean;

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getAttachActivity());
    }

    @Override
    public void initView() {
        // The token is read once here and reused by every later request.
        accessToken=getAccessToken();
        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getAttachActivity()).setShowBezierWave(false));
        binding.smartrefresh.setHeaderInsetStart(-3);
        binding.smartrefresh.setEnableFooterTranslationContent(false);
        binding.smartrefresh.setFooterHeight(30);
        binding.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets both counters and empties the list before asking for page 1
                // again, so the reply replaces what was shown instead of adding to it.
                page=requestPage=1;
                walletInfoList.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }
        });
        binding.smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page itself is advanced only when the response arrives.
                requestPage=page+1;
                requestData();
            }
        });

        initAdapter();
        requestData();
        binding.tvWithdrawalNow.setVisibility(View.VISIBLE);
        binding.tvHint.setText(getString(R.string.hint98));
        bindClickIds(R.id.tv_withdrawalNow);

    }

    /**
     * 请求数据
     */
    private void requestData(){
        // The timestamp belongs to both the parameter map and the signature, so it is taken fresh
        // for each call.
        time= PsqUtils.formatDate(PsqUtils.getNowDate(),"yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans=new ArrayList<>();
        signBeans.add(new SignBean("accesstoken",accessToken));
        signBeans.add(new SignBean("page",String.valueOf(requestPage)));
        signBeans.add(new SignBean("page_size","10"));
        signBeans.add(new SignBean("time",time));
        // The same list of pairs builds both the parameter map and the signature, so any field
        // added above goes into both.
        java.util.Map<String, Object> sign= PsqUtils.toJson(signBeans);
        String md5= PsqUtils.getSign(signBeans);
        // 24 is the request id that onResponse switches on.
        presenter.loadUserAddressBook(sign,md5,24);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(){
        walletInfoList=new ArrayList<>();
        // The adapter is built on walletInfoList itself, with flag 0; BookCurrencyFragment passes
        // 1.
        adapter=new MyWalletAdapter(walletInfoList,0);
       binding.recyclerMywallet.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
       binding.recyclerMywallet.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_withdrawalNow) {
            // The withdrawal screen opens only while the label equals the withdraw-now string.
            // While the label reads as in progress (take status 1), a tap does nothing.
            if (binding.tvWithdrawalNow.getText().toString().equals(getString(R.string.withdrawalNow))) {
                //提现
                Bundle bundle = new Bundle();
                // surplusPrice is still null if no reply has arrived yet.
                bundle.putString("money",surplusPrice);
                openActivity(WithdrawalActivity.class,bundle);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResponse(@NotNull Object o, int requestId) {
        switch (requestId) {
            case 24:
                //余额成功
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                page=requestPage;
                walletBean=JsonUtils.Companion.fromJson(o.toString(),UserWalletBean.class);
                surplusPrice=walletBean.getSurplus_price();
                String surPrice=walletBean.getSurplus_price()+"元";
                // Shows the amount with the yuan suffix; setSpanText styles the amount part with
                // colorFF and size 44.
                PsqUtils.setSpanText(binding.tvSurplusCurrency,surPrice,walletBean.getSurplus_price(),getResources().getColor(R.color.colorFF),44,false);

                String totalIncome=walletBean.getTotal_income_price()+"元";
                binding.tvTotalIncome.setText(totalIncome);

                String totalExpend=walletBean.getTotal_expend_price()+"元";
                binding.tvTotalExpend.setText(totalExpend);

                List<UserWalletInfoDataBean> data=walletBean.getInfo().getData();
                // Drops only the first type 5 record of the new page. The break also stops the
                // for-each loop from continuing after the list it iterates has changed.
                for (UserWalletInfoDataBean item : data) {
                    if (item.getType()==5){
                        data.remove(item);
                        break;
                    }
                }
                if (data.size()>0){
                    walletInfoList.addAll(data);
                }

                // Types 3 and 4 are removed from the whole accumulated list, not only the new
                // page. i-- rechecks the slot that was just filled: removing index 2 of [a,b,c,d]
                // moves d to index 2, which is examined next.
                for (int i = 0; i <walletInfoList.size() ; i++) {
                    if (walletInfoList.get(i).getType()==3||walletInfoList.get(i).getType()==4){
                        walletInfoList.remove(i);
                        i--;
                    }
                }

                // setList receives the same list instance the adapter was built with.
                adapter.setList(walletInfoList);


                // An empty or missing take status leaves the button label as it was.
                if (!TextUtils.isEmpty(walletBean.getTake_status())){
                    String takeStatus=walletBean.getTake_status();
                    //1 提现中  3 提现失败
                    switch (takeStatus){
                        case "1":
                            binding.tvWithdrawalNow.setText("提现中");
                            break;
                        case "2":
                            binding.tvWithdrawalNow.setText(getString(R.string.withdrawalNow));
                            break;
                        // Status 3 makes withdrawal available again and, only when take_type is
                        // "1", shows a dialog with the reply's remarks. Status values other than 1
                        // to 3 change nothing.
                        case "3":
                            binding.tvWithdrawalNow.setText(getString(R.string.withdrawalNow));
                            if (walletBean.getTake_type().equals("1")){
                                //take_type 为 1 时提示失败原因
                                PsqUtils.showHintDialog(getAttachActivity(),getContext(),"提现失败",walletBean.getTake_remarks());
                            }
                            break;
                    }
                }
                break;
        }
    }

}
