/*
 * Shows a wallet balance, total income and expense, a paged list of wallet entries, and a
 * withdrawal button whose label follows the returned withdrawal status. init reads the token once,
 * wires refresh and load-more, and makes the first request. Every request uses action code 24, and
 * each reply, handled in onUpdateView, refreshes the summary figures and appends a page of
 * entries. A tap on the button opens the withdrawal screen with the latest balance only while the
 * label is the withdrawal string, which the reply handler sets for statuses 2 and 3.
 */
package com.melvetix.shuke.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.WithdrawalActivity;
import com.melvetix.shuke.adapter.MyWalletAdapter;
import com.melvetix.shuke.base.BaseFragment;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.bean.UserWalletBean;
import com.melvetix.shuke.bean.UserWalletInfoDataBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.List;

public class BalanceFragment extends BaseFragment {
    @BindView(R.id.recycler_mywallet)
    RecyclerView recycler_mywallet;
    private MyWalletAdapter myWalletAdapter;
    private List<UserWalletInfoDataBean> userWalletInfoDataBeanList;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_withdrawalNow)
    PsqCustomBorderAndRadiusView tv_withdrawalNow;
    @BindView(R.id.tv_surplus_currency)
    TextView tv_surplus_currency;
    @BindView(R.id.tv_total_income)
    TextView tv_total_income;
    @BindView(R.id.tv_total_expend)
    TextView tv_total_expend;
    private UserWalletBean userWalletBean;
    private int page = 1;
    /**
     * requestPage is sent with each request and copied into page when the reply is applied, so
     * load-more always asks for one past the last applied page.
     */
    private int requestPage = 1;
    private String time;
    /**
     * The balance from the latest reply, handed to the withdrawal screen; it stays null until a
     * reply arrives.
     */
    private String money;
    private String token;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookcureency;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read only here and reused by every later request from this fragment.
        token = PsqSavePreference.getString("token");
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setHeaderInsetStart(-3);
        smartrefresh.setEnableFooterTranslationContent(false);
        smartrefresh.setFooterHeight(30);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets both counters and empties the entries before fetching, since the
                // reply appends.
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
        // The first fetch follows myWalletList so the list and adapter exist when the reply
        // appends to them.
        getUserWallet();
        tv_withdrawalNow.setVisibility(View.VISIBLE);
        tv_hint.setText(getString(R.string.hint98));
    }

    @OnClick(R.id.tv_withdrawalNow)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawalNow:
                // With any other label, such as the one set for status 1, the tap does nothing.
                if (tv_withdrawalNow.getText().toString().equals(getString(R.string.withdrawalNow))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("money", money);
                    startActivity(WithdrawalActivity.class, bundle);
                }
                break;
        }
    }

    private void getUserWallet() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("page", String.valueOf(requestPage)));
        signBeanList.add(new SignBean("page_size", "10"));
        signBeanList.add(new SignBean("time", time));
        // 24 is the action code under which onUpdateView applies this reply.
        presenter.getUserWallet(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 24);
    }

    private void myWalletList() {
        userWalletInfoDataBeanList = new ArrayList<>();
        myWalletAdapter = new MyWalletAdapter(userWalletInfoDataBeanList, 0);
        recycler_mywallet.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_mywallet.setAdapter(myWalletAdapter);
    }

    @Override
    public void onUpdateView(int action, Object data) {
        super.onUpdateView(action, data);
        switch (action) {
            case 24:
                BaseResponse baseResponse = (BaseResponse) data;
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                // Commits the requested page: with page 1 shown, load-more sends 2, and only here
                // does page become 2.
                page = requestPage;
                userWalletBean = (UserWalletBean) baseResponse.data;
                money = userWalletBean.getSurplus_price();
                // The amount and a unit suffix form the displayed text; the helper is given both
                // that text and the bare amount, along with a colour and the value 44.
                String b = userWalletBean.getSurplus_price() + "元";
                PsqUtils.tvChangeColorAndSize(tv_surplus_currency, b, userWalletBean.getSurplus_price(), getResources().getColor(R.color.colorFF), 44, false);
                tv_total_income.setText(userWalletBean.getTotal_income_price() + "元");
                tv_total_expend.setText(userWalletBean.getTotal_expend_price() + "元");
                // Every reply appends one page of entries; the summary figures above are
                // overwritten rather than accumulated.
                userWalletInfoDataBeanList.addAll(userWalletBean.getInfo().getData());
                // entries of type 3 and 4 are not shown in this list
                for (int i = 0; i < userWalletInfoDataBeanList.size(); i++) {
                    // The filter runs over the whole list, including earlier pages, which no
                    // longer hold any type 3 or 4 entries.
                    if (userWalletInfoDataBeanList.get(i).getType() == 3 || userWalletInfoDataBeanList.get(i).getType() == 4) {
                        userWalletInfoDataBeanList.remove(i);
                        // Stepping back re-checks the entry that slid into index i. Example: types
                        // [3, 4, 1] lose the 3, i returns to 0, the 4 is then removed, and [1]
                        // remains.
                        i--;
                    }
                }
                myWalletAdapter.setNewData(userWalletInfoDataBeanList);
                // Status 1 sets a literal label and 2 restores the withdrawal label. Status 3 also
                // restores it and, when take_type is 1, shows a dialog with take_remarks. Any
                // other status leaves the label unchanged.
                if (userWalletBean.getTake_status().equals("1")) {
                    tv_withdrawalNow.setText("提现中");
                } else {
                    if (userWalletBean.getTake_status().equals("2")) {
                        tv_withdrawalNow.setText(getString(R.string.withdrawalNow));
                    } else if (userWalletBean.getTake_status().equals("3")) {
                        tv_withdrawalNow.setText(getString(R.string.withdrawalNow));
                        if (userWalletBean.getTake_type().equals("1")) {
                            PsqUtils.tipDialog(mActivity, mContext, "提现失败", userWalletBean.getTake_remarks());
                        }
                    }
                }
                break;
        }
    }
}
