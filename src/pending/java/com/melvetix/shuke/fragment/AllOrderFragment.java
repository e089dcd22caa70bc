/*
 * Lists orders in a paged, pull-to-refresh RecyclerView. A row can open its detail screen, or
 * prompt for an express number and submit it. Each request goes through the inherited presenter
 * with an action code, and its reply comes back to onUpdateView under the same code: 62 for a page
 * of the list, 65 for the express submission. The list, the adapter and the two page counters are
 * shared by the refresh and load-more listeners, onResume and onUpdateView, and every full reload
 * clears the list and resets both counters to 1 before fetching.
 */
package com.melvetix.shuke.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.OrderDetailBuyActivity;
import com.melvetix.shuke.adapter.AllOrderAdapter;
import com.melvetix.shuke.base.BaseFragment;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.OrderManageListBean;
import com.melvetix.shuke.bean.OrderManageListDataBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment {
    private BaseResponse baseResponse;
    private OrderManageListBean orderManageListBeans;
    private List<OrderManageListDataBean> orderManageListDataBeanList;
    /**
     * page is the last page whose reply has been applied, while requestPage is the page sent in
     * the latest request; they differ only between a load-more and its reply.
     */
    private int page = 1;
    private int requestPage = 1;
    private Bundle bundle;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler_orderlist)
    RecyclerView recycler_orderlist;
    private AllOrderAdapter allOrderAdapter;
    /**
     * Holds, as a string, the id of the row whose input button was tapped, until the dialog's
     * confirm sends it with the express number.
     */
    private String order_id;
    /**
     * Refers to the input of the most recently shown dialog, so a result arriving in
     * onActivityResult can be written into it.
     */
    private EditText edit_input;
    private String express_number;
    /**
     * Reread from preferences on every onResume, so each request signs with the token current at
     * that time.
     */
    private String token;
    private String time;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_allorder;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setHeaderInsetStart(-3);
        // Keeps the list content from being pushed up while the load-more footer shows.
        smartrefresh.setEnableFooterTranslationContent(false);
        smartrefresh.setFooterHeight(30);
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested; page is incremented only when its reply arrives, so
                // it stays on the last page actually shown.
                requestPage = page + 1;
                getOrderManageList();
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list must be emptied before fetching because the reply appends to it;
                // without this, page 1 would be added after the old rows.
                orderManageListDataBeanList.clear();
                allOrderAdapter.notifyDataSetChanged();
                page = requestPage = 1;
                getOrderManageList();
            }
        });
        allOrderList();
    }

    private void getOrderManageList() {
        // A fresh time value goes into each request, and so into its signature.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        // The same list feeds both the parameter map and the signature, so the two always cover
        // identical parameters; page_size 10 sets how many rows each page can add.
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("page", String.valueOf(requestPage)));
        signBeanList.add(new SignBean("page_size", "10"));
        signBeanList.add(new SignBean("type", "1"));
        signBeanList.add(new SignBean("time", time));
        // 62 is the action code this reply returns under in onUpdateView.
        presenter.getOrderManageList(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 62);
    }

    private void getOrderPackSendImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("order_id", order_id));
        signBeanList.add(new SignBean("express_number", express_number));
        signBeanList.add(new SignBean("time", time));
        // 65 routes the reply to the branch of onUpdateView that reloads the list from page 1.
        presenter.getOrderPackSend(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 65);
    }

    private void allOrderList() {
        // The adapter is built on this same list instance, so clearing or appending to the list
        // changes what the adapter shows once it is notified.
        orderManageListDataBeanList = new ArrayList<>();
        allOrderAdapter = new AllOrderAdapter(orderManageListDataBeanList);
        recycler_orderlist.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_orderlist.setAdapter(allOrderAdapter);
        allOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                        bundle = new Bundle();
                        // The detail screen receives the id as an int, with isManager set to true.
                        bundle.putInt("order_id", orderManageListDataBeanList.get(position).getId());
                        bundle.putBoolean("isManager", true);
                        startActivity(OrderDetailBuyActivity.class, bundle);
                        break;
                    case R.id.tv_input:
                        // Only the id is stored and the dialog opened; the send request goes out
                        // only when the dialog is confirmed.
                        order_id = String.valueOf(orderManageListDataBeanList.get(position).getId());
                        tipDialog(mActivity, mContext, getString(R.string.inputExpressNumber));
                        break;
                }
            }
        });
    }

    /**
     * Shows the express number input dialog; the content view is set after show() because the
     * window's content is replaced only once it exists, and the size is fixed at 270x196 dp.
     */
    public void tipDialog(final Activity mContext, final Context context, final String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The Activity is used to build and inflate the dialog, and the Context argument is used
        // only for the dp-to-pixel conversion.
        View popCancelAccountView = LayoutInflater.from(mContext).inflate(R.layout.input_dialog, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(popCancelAccountView);
        alertDialog.getWindow().setLayout(UIUtils.dp2px(context, 270), UIUtils.dp2px(context, 196));
        // A zero colour makes the window background transparent, so only the inflated layout's own
        // background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        // AlertDialog sets this flag when it has no text editor at creation, and the editor only
        // arrives through setContentView afterwards; clearing the flag lets the soft keyboard open
        // for edit_input.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final TextView tv_cancel = popCancelAccountView.findViewById(R.id.tv_cancel);
        final TextView tv_sure = popCancelAccountView.findViewById(R.id.tv_sure);
        final TextView tv_hint = popCancelAccountView.findViewById(R.id.tv_tip);
        // Stored in the field rather than a local variable so a later scan result can fill it.
        edit_input = popCancelAccountView.findViewById(R.id.edit_input);
        tv_hint.setText(title);
        tv_sure.setOnClickListener(v -> {
            // The number typed in the dialog is the one sent.
            express_number = edit_input.getText().toString();
            getOrderPackSendImpl();
            alertDialog.dismiss();
        });
        // Cancel dismisses the dialog without sending anything, and leaves order_id as it was.
        tv_cancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        token = PsqSavePreference.getString("token");
        // The null check covers a resume that comes before allOrderList has created the list.
        if (orderManageListDataBeanList != null) {
            orderManageListDataBeanList.clear();
            allOrderAdapter.notifyDataSetChanged();
        }
        // init issues no request, so this is also the first load; every return to the fragment
        // restarts from page 1.
        page = requestPage = 1;
        getOrderManageList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 6 carry the scanned text under qr_scan_result, which replaces
        // the dialog's input so the user can still confirm or edit it.
        if (requestCode == 6) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("qr_scan_result");
            edit_input.setText(result);
        }
    }

    @Override
    public void onUpdateView(int action, Object data) {
        super.onUpdateView(action, data);
        switch (action) {
            case 62:
                baseResponse = (BaseResponse) data;
                // Both indicators are finished whichever gesture started the request.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                // This line commits the page. For example, with page 2 shown, load-more asks for
                // 3, and only this line makes page 3, so the next load-more asks for 4.
                page = requestPage;
                orderManageListBeans = (OrderManageListBean) baseResponse.data;
                // Rows are appended, so the list holds every page fetched since the last clear;
                // setNewData then hands that same list back to the adapter.
                orderManageListDataBeanList.addAll(orderManageListBeans.getData());
                allOrderAdapter.setNewData(orderManageListDataBeanList);
                break;
            case 65:
                // Clears the list and reloads from page 1, so no rows are appended twice.
                orderManageListDataBeanList.clear();
                allOrderAdapter.notifyDataSetChanged();
                page = requestPage = 1;
                getOrderManageList();
                break;
        }
    }
}
