/*
 * Shows the user's book-currency wallet: headline figures for the remaining, total income and
 * total expend currency, plus a paged list of currency records with pull-to-refresh and load-more.
 * It reuses the balance screen's layout and sends the same signed request with id 24, and initView
 * changes the heading and background. Each reply goes through onResponse, which moves page to the
 * requested value, appends the records to the shared list and refreshes the adapter.
 */
package com.dalvano.nest_tree.module_slipcase_mine.fg;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvano.nest_tree.common.app.AppFragment;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserWalletBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserWalletInfoDataBean;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.MyWalletAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.FragmentBookcureencyBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 书币
 */
public class BookCurrencyFragment extends AppFragment<FragmentBookcureencyBinding, UserInfoPresent> implements CommonViewImpl {
    private MyWalletAdapter adapter;
    /**
     * time is taken fresh for each request and is both sent and signed.
     */
    private String accessToken,time;
    /**
     * 1-based page index; it is reset on refresh and increased when a load-more reply arrives,
     * and each page asks for 10 rows.
     */
    private int page=1;
    /**
     * Page number of the request in flight; page catches up to it only when onResponse runs.
     */
    private int requestPage=1;

    /**
     * 书币信息集合
     */
    private List<UserWalletInfoDataBean> walletInfoList;
    /**
     * Latest parsed reply.
     */
    private UserWalletBean walletBean;

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getAttachActivity());
    }

    @Override
    public void initView() {
        // The shared layout's heading is switched to the book-currency label.
        binding.tvBalance.setText(getString(R.string.myBookCurrency));
        accessToken=getAccessToken();
        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getAttachActivity()).setShowBezierWave(false));
        binding.smartrefresh.setHeaderInsetStart(-3);
        binding.smartrefresh.setEnableFooterTranslationContent(false);
        binding.smartrefresh.setFooterHeight(30);
        binding.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets both counters and empties the list before asking for page 1
                // again.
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

        // initAdapter creates walletInfoList, which both listeners and onResponse use, so it runs
        // before the first request.
        initAdapter();
        requestData();
        binding.linBg.setBackgroundResource(R.drawable.linbgfor7b186);
        binding.v.setBackgroundColor(getResources().getColor(R.color.color18));
    }

    /**
     * 请求数据
     */
    private void requestData(){
        time= PsqUtils.formatDate(PsqUtils.getNowDate(),"yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans=new ArrayList<>();
        signBeans.add(new SignBean("accesstoken",accessToken));
        signBeans.add(new SignBean("page",String.valueOf(requestPage)));
        signBeans.add(new SignBean("page_size","10"));
        signBeans.add(new SignBean("time",time));
        // One list of pairs feeds both the parameter map and the signature.
        java.util.Map<String, Object> sign= PsqUtils.toJson(signBeans);
        String md5= PsqUtils.getSign(signBeans);
        // Same presenter call and id as BalanceFragment; the two fragments differ only in which
        // reply fields they read.
        presenter.loadUserAddressBook(sign,md5,24);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(){
        walletInfoList=new ArrayList<>();
        // Flag 1 here, where BalanceFragment passes 0.
        adapter=new MyWalletAdapter(walletInfoList,1);
        binding.recyclerMywallet.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        binding.recyclerMywallet.setAdapter(adapter);
    }

    @Override
    public void onResponse(Object o, int requestId) {
        switch (requestId) {
            case 24:
                //书币成功
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                page=requestPage;
                walletBean=JsonUtils.Companion.fromJson(o.toString(),UserWalletBean.class);
                // Reads the currency fields of the reply, not the price fields that
                // BalanceFragment uses, and adds the book-currency suffix.
                String surplusCurrency=walletBean.getSurplus_currency()+"书币";
                PsqUtils.setSpanText(binding.tvSurplusCurrency,surplusCurrency,walletBean.getSurplus_currency(),getResources().getColor(R.color.colorFF),44,false);

                String totalIncome=walletBean.getTotal_income()+"书币";
                binding.tvTotalIncome.setText(totalIncome);

                String totalExpend=walletBean.getTotal_expend()+"书币";
                binding.tvTotalExpend.setText(totalExpend);
                // Unlike the balance screen, every record of the page is appended, type 5
                // included.
                walletInfoList.addAll(walletBean.getInfo().getData());

                // Type 6 records are removed from the whole accumulated list; i-- rechecks the
                // element that shifts into the removed slot.
                for (int i = 0; i <walletInfoList.size() ; i++) {
                    if (walletInfoList.get(i).getType()==6){
                        walletInfoList.remove(i);
                        i--;
                    }
                }

                // setList receives the same list instance the adapter was built with.
                adapter.setList(walletInfoList);
                break;
        }
    }

    @Override
    public void initData() {

    }

}
