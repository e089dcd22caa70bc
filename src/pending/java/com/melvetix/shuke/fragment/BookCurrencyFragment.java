/*
 * Shows the user's wallet totals and a paged list of wallet records, all loaded through request
 * type 24. init builds the adapter over an empty list and sends the first request. Pull-to-refresh
 * clears the list and asks for page 1 again, and load-more asks for page + 1. Each request sends
 * requestPage, and onUpdateView copies requestPage into page when the reply arrives, so page
 * tracks the last page answered. Replies are appended to the shared list, entries of type 6 are
 * filtered out, and the list is handed back to the adapter.
 */
package com.melvetix.shuke.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.MyWalletAdapter;
import com.melvetix.shuke.base.BaseFragment;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.bean.UserWalletBean;
import com.melvetix.shuke.bean.UserWalletInfoDataBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.ArrayList;
import java.util.List;

public class BookCurrencyFragment extends BaseFragment {
    @BindView(R.id.tv_surplus_currency)
    TextView tv_surplus_currency;
    @BindView(R.id.tv_total_income)
    TextView tv_total_income;
    @BindView(R.id.tv_total_expend)
    TextView tv_total_expend;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler_mywallet)
    RecyclerView recycler_mywallet;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.lin_bg)
    LinearLayout lin_bg;

    private MyWalletAdapter myWalletAdapter;
    private List<UserWalletInfoDataBean> userWalletInfoDataBeanList;
    /**
     * Starts at 1; reset to 1 on refresh and advanced when a load-more succeeds.
     */
    private int page = 1; //请求页码
    /**
     * The page number sent in the next request. It differs from page only while a load-more
     * request is waiting for its reply.
     */
    private int requestPage = 1;
    private UserWalletBean userWalletBean;
    private String token;
    private String time;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookcureency;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        tv_balance.setText(getString(R.string.myBookCurrency));

        token = PsqSavePreference.getString("token");
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setHeaderInsetStart(-3);
        //加载更多
        smartrefresh.setEnableFooterTranslationContent(false);
        smartrefresh.setFooterHeight(30);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both counters go back to 1 and the list is emptied before the request is sent,
                // so the reply for page 1 is not appended after old rows.
                page = requestPage = 1;
                userWalletInfoDataBeanList.clear();
                myWalletAdapter.notifyDataSetChanged();
                getUserWallet();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested; page itself is advanced only when the response arrives.
                requestPage = page + 1;
                getUserWallet();
            }
        });
        myWalletList();
        getUserWallet();

        lin_bg.setBackgroundResource(R.drawable.linbgfor7b186);
        v.setBackgroundColor(getResources().getColor(R.color.color18));

    }
    //获取记录
    private void getUserWallet() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        // Example: after pages 1 and 2 have arrived, page is 2, load-more sets requestPage to 3,
        // and this sends page=3 with page_size 10.
        list.add(new SignBean("page", String.valueOf(requestPage)));
        list.add(new SignBean("page_size", "10"));
        list.add(new SignBean("time", time));
        // The last argument is the request type that comes back to onUpdateView, where case 24
        // handles it. The signature is computed from the same parameter list as the map.
        presenter.getUserWallet(PsqUtils.map(list),PsqUtils.signatureParamCode(list),24);
    }

    //我的钱包列表
    private void myWalletList() {
        userWalletInfoDataBeanList = new ArrayList<>();
        myWalletAdapter = new MyWalletAdapter(userWalletInfoDataBeanList,1);
        recycler_mywallet.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_mywallet.setAdapter(myWalletAdapter);
    }
    @Override
    public void onUpdateView(int requestType, Object o) {
        super.onUpdateView(requestType, o);
        switch (requestType){
            case 24:
                BaseResponse baseResponse = (BaseResponse) o;
                // Both loading indicators are stopped whichever gesture started the request, and
                // page catches up to the page that was just requested.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                page = requestPage;
                userWalletBean = (UserWalletBean) baseResponse.data;

                // Surplus, income and expense are redrawn from every reply, including load-more
                // replies.
                String s = userWalletBean.getSurplus_currency() + "书币";
                PsqUtils.tvChangeColorAndSize(tv_surplus_currency, s, userWalletBean.getSurplus_currency(), getResources().getColor(R.color.colorFF), 44, false);

                tv_total_income.setText(userWalletBean.getTotal_income()+"书币");

                tv_total_expend.setText(userWalletBean.getTotal_expend()+"书币");


                // Rows are appended, not replaced. Refresh is what empties the list first.
                userWalletInfoDataBeanList.addAll(userWalletBean.getInfo().getData());
                // The scan runs over the whole list each time, not just the new rows, and removes
                // every entry whose type is 6. For example, types [6, 2, 6] become [2].
                for (int i = 0; i < userWalletInfoDataBeanList.size(); i++) {
                    if (userWalletInfoDataBeanList.get(i).getType() == 6 ) {
                        userWalletInfoDataBeanList.remove(i);
                        i--;  //删除后下标回退一位，否则会跳过下一个元素
                    }
                }

                // After each reply, the filtered list is passed back to the adapter as its data.
                myWalletAdapter.setNewData(userWalletInfoDataBeanList);


                break;
        }
    }
}
