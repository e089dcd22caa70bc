/*
 * Shows the user's bought orders as a paged list with pull-to-refresh and load-more, and lets each
 * row be paid, confirmed as received, reordered, deleted or opened in detail. Every server call
 * builds a list of SignBean pairs (token, current time and call-specific values) and hands it to
 * the presenter with a numeric request code. Replies come back through onUpdateView, which
 * switches on that code: 33 list, 35 delete, 36 confirm receipt and 42 reorder. Deletion takes two
 * steps: the popup stores the row index in deletePosition and opens a dialog, onSure reads that
 * index to send the request, and reply 35 removes the same index. An RxBus subscription closes the
 * screen when an event of type 3 arrives.
 */
package com.melvetix.shuke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.Interface.OnDialog;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.MyBuyAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.OrderListBean;
import com.melvetix.shuke.bean.OrderListDataBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.view.TestPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as its own OnDialog, so confirmation dialogs report back through onSure, with the order
 * status as the type.
 */
public class MyBuyActivity extends BaseActivity implements OnDialog {

    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler_orderlist)
    RecyclerView recycler_orderlist;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private BaseResponse baseResponse;
    private OrderListBean orderListBean;
    private MyBuyAdapter myBuyAdapter;
    /**
     * The single backing list shared with myBuyAdapter. Every clear, addAll and remove here
     * changes what the adapter shows, and adapter row positions index into it.
     */
    private List<OrderListDataBean> orderListDataBeanList;

    private String token;
    private String time;
    /**
     * page is the last page whose list reply has arrived, and requestPage is the page asked for in
     * the pending request. Example: with page 2, load-more sets requestPage to 3, and the 33 reply
     * then sets page to 3; until that reply, page stays 2.
     */
    private int page = 1;
    private int requestPage = 1;
    /**
     * Only the most recently opened popup is kept.
     */
    private TestPopupWindow mWindow;
    private Bundle bundle;
    private Subscription rx;
    private OnDialog onDialog;
    /**
     * Row index chosen in the delete popup. It is read both by onSure and by the 35 reply, so the
     * list must not change between the two.
     */
    private int deletePosition;

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_mybuy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        in_tvTitle.setText(getString(R.string.myBuy));

        //请求参数
        token = PsqSavePreference.getString("token");
        // Builds the list and adapter before any request or listener can touch them.
        myBuyList();

        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));

        // 上拉加载更多
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page numbers start at 1. Each load-more appends the next page of 10 to the list
                // already shown; page is advanced only when that reply arrives.
                requestPage = page + 1;
                getOrderListImpl();
            }
        });

        // 下拉刷新
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rows are cleared first because the 33 reply appends; without this, page 1 would
                // be added after the old rows.
                orderListDataBeanList.clear();
                myBuyAdapter.notifyDataSetChanged();
                // Both counters reset, so the request asks for page 1 and the reply leaves page at
                // 1.
                page = requestPage = 1;
                getOrderListImpl();
            }
        });

        onDialog = this;

        // Any RxDataEvent of type 3 closes this screen, including the one it sends itself from
        // tv_go; other types are ignored.
        rx = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxDataEvent) {
                if (rxDataEvent.type == 3) {
                    finish();
                }
            }
        });

        // This is the initial load, with page and requestPage both 1.
        getOrderListImpl();
    }

    @OnClick({R.id.rl_back, R.id.tv_go})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_go:
                // Broadcasts type 3 so that other subscribers listening for it can close as well,
                // then closes this screen.
                RxBus.getInstance().send(new RxDataEvent(3, ""));
                finish();
                break;
        }
    }

    //我买到的列表
    private void myBuyList(){
        // A fresh list is made here once; the refresh and reply code keep this same instance
        // rather than replacing it.
        orderListDataBeanList = new ArrayList<>();
        myBuyAdapter = new MyBuyAdapter(orderListDataBeanList);
        recycler_orderlist.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_orderlist.setAdapter(myBuyAdapter);

        myBuyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_status:
                        // The button's action depends on the order status. Status 0 with
                        // pay_status 1 opens payment with the id, price and currency. Statuses 1
                        // and 2 both send confirm receipt (code 36), and status 3 reorders (code
                        // 42). Status 0 with any other pay_status, and any other status, does
                        // nothing.
                        if (orderListDataBeanList.get(position).getOrder_status() == 0){
                            //待支付
                            if (orderListDataBeanList.get(position).getPay_status() == 1){
                                bundle = new Bundle();
                                bundle.putBoolean("isOrder", true);
                                bundle.putInt("order_id", orderListDataBeanList.get(position).getId()); //支付订单的id
                                bundle.putString("total_price", orderListDataBeanList.get(position).getPrice());
                                bundle.putString("total_currency", orderListDataBeanList.get(position).getCurrency());
                                startActivity(PayOrderActivity.class, bundle);
                            }
                        }else if (orderListDataBeanList.get(position).getOrder_status() == 1){
                            //确认收货
                            getOrderConfirmReceivingImpl(String.valueOf(orderListDataBeanList.get(position).getId()));

                        }else if (orderListDataBeanList.get(position).getOrder_status() == 2){
                            getOrderConfirmReceivingImpl(String.valueOf(orderListDataBeanList.get(position).getId()));

                        }else if (orderListDataBeanList.get(position).getOrder_status() == 3){
                            //重复订货
                            getOrderRepeat(String.valueOf(orderListDataBeanList.get(position).getId()));
                        }else{
                        }
                        break;
                    case R.id.img_more:
                        // A new popup is made on each tap, shown below the tapped view, and its
                        // delete handler captures this row's position.
                        mWindow = new TestPopupWindow(mActivity, R.layout.popup_test);
                        PopupWindowCompat.showAsDropDown(mWindow, view, 0, 0, Gravity.BOTTOM);
                        mWindow.setDeleteOnClick(new TestPopupWindow.deleteOnClick() {
                            @Override
                            public void deleteOnClick(View view) {
                                // Stores the row for onSure, and passes a dialog type equal to the
                                // order status. Status 2 gets the notDeleteOrder title and hint58
                                // text, and onSure opens a chat for type 2 instead of deleting.
                                // Statuses outside 0 to 4 show no dialog.
                                deletePosition = position;
                                //根据不同的订单状态区分
                                if (orderListDataBeanList.get(position).getOrder_status() == 0){
                                    //状态为待付款
                                    PsqUtils.tipDialog(mActivity, mContext, onDialog,
                                            getString(R.string.deleteOrder), getString(R.string.hint50), 0);
                                }else if (orderListDataBeanList.get(position).getOrder_status() == 1){
                                    //状态为待收货
                                    PsqUtils.tipDialog(mActivity, mContext, onDialog,
                                            getString(R.string.deleteOrder), getString(R.string.hint50), 1);
                                }else if (orderListDataBeanList.get(position).getOrder_status() == 2){
                                    //状态为待评价
                                    PsqUtils.tipDialog(mActivity, mContext, onDialog,
                                            getString(R.string.notDeleteOrder), getString(R.string.hint58), 2);
                                }else if (orderListDataBeanList.get(position).getOrder_status() == 3){
                                    //状态为已完成
                                    PsqUtils.tipDialog(mActivity, mContext, onDialog,
                                            getString(R.string.deleteOrder), getString(R.string.hint50), 3);
                                }else if (orderListDataBeanList.get(position).getOrder_status() == 4){
                                    //状态为已取消
                                    PsqUtils.tipDialog(mActivity, mContext, onDialog,
                                            getString(R.string.deleteOrder), getString(R.string.hint50), 4);
                                }
                            }
                        });
                        break;
                    case R.id.lin:
                        bundle = new Bundle();
                        bundle.putInt("order_id", orderListDataBeanList.get(position).getId());
                        startActivity(OrderDetailBuyActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    //请求列表的接口
    private void getOrderListImpl(){
        // The current time is formatted and sent as the time parameter; each request method
        // rebuilds this field.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");

        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        // The page sent is requestPage, not page, and the page size is fixed at 10.
        list.add(new SignBean("page", String.valueOf(requestPage)));
        list.add(new SignBean("page_size", "10"));

        // The same list goes to PsqUtils.map for the parameters and to signatureParamCode, so any
        // new parameter must be added before both calls. Code 33 routes the reply to the list
        // branch of onUpdateView.
        presenter.getOrderList(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 33);
    }

    //订单删除
    private void getOrderRemoveImpl(String order_id){
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");

        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        list.add(new SignBean("order_id", order_id));

        // Code 35 makes the reply remove the row at deletePosition.
        presenter.getOrderRemove(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 35);
    }


    //买家确认买家收货
    private void getOrderConfirmReceivingImpl(String order_id){
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");

        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        list.add(new SignBean("order_id", order_id));

        // Code 36 makes the reply reload the list from page 1, so the changed status shows.
        presenter.getOrderConfirmReceiving(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 36);
    }

    //重复订购
    private void getOrderRepeat(String order_id){
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");

        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        list.add(new SignBean("order_id", order_id));

        // Code 42 makes the reply open the cart.
        presenter.getOrderRepeat(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 42);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so this destroyed activity no longer receives events.
        if (rx != null){
            rx.unsubscribe();
        }
    }

    @Override
    public void onUpdateView(int requestType, Object responese) {
        super.onUpdateView(requestType, responese);
        switch (requestType){
            case 33:
                // Both finish calls run whichever gesture started the request. page advances only
                // here, once the data has arrived.
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
                page = requestPage;

                baseResponse = (BaseResponse) responese;
                orderListBean = (OrderListBean) baseResponse.data;

                // The total is checked, not this page's size. A later page with no rows but a
                // total above 0 keeps the list and appends nothing, while a total of 0 swaps in
                // the empty view with hint36.
                if (orderListBean.getTotal() > 0){
                    smartrefresh.setVisibility(View.VISIBLE);
                    lin_empty.setVisibility(View.GONE);

                    orderListDataBeanList.addAll(orderListBean.getData());
                    // setNewData receives the same list that was just appended to.
                    myBuyAdapter.setNewData(orderListDataBeanList);
                }else{
                    smartrefresh.setVisibility(View.GONE);
                    lin_empty.setVisibility(View.VISIBLE);

                    tv_hint.setText(getString(R.string.hint36));
                }
                break;
            case 35:
                // Removes by index only, relying on deletePosition still pointing at the deleted
                // order.
                orderListDataBeanList.remove(deletePosition);
                myBuyAdapter.setNewData(orderListDataBeanList);
                break;
            case 36:
                // Same reset as pull-to-refresh, followed by a page-1 request.
                orderListDataBeanList.clear();
                myBuyAdapter.notifyDataSetChanged();
                page = requestPage = 1;
                getOrderListImpl();
                break;
            case 42:
                startActivity(MyCartActivity.class, null);
                break;
        }
    }


    /**
     * type is the order status passed to tipDialog. Types 0, 1, 3 and 4 delete the order at
     * deletePosition. Type 2 opens a chat with the order number as client info when a token is
     * stored, or the login screen otherwise.
     */
    @Override
    public void onSure(int type) {
        switch (type){
            case 0:
                getOrderRemoveImpl(String.valueOf(orderListDataBeanList.get(deletePosition).getId()));
                break;
            case 1:
                getOrderRemoveImpl(String.valueOf(orderListDataBeanList.get(deletePosition).getId()));
                break;
            case 2:
                if (!TextUtils.isEmpty(token)){
                    HashMap<String,String> clientInfo = new HashMap<>();
                    //订单号
                    clientInfo.put("order_number", orderListDataBeanList.get(deletePosition).getOrder_number());
                    Intent intent = new MQIntentBuilder(mContext).setClientInfo(clientInfo).build();
                    startActivity(intent);
                }else{
                    startActivity(LoginActivity.class, null);
                }
                break;
            case 3:
                getOrderRemoveImpl(String.valueOf(orderListDataBeanList.get(deletePosition).getId()));
                break;
            case 4:
                getOrderRemoveImpl(String.valueOf(orderListDataBeanList.get(deletePosition).getId()));
                break;
        }
    }
}
