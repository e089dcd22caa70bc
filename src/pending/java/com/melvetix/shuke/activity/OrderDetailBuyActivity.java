/*
 * Shows one order's details, loaded by order_id from the launching intent, and offers the action
 * that fits its status: pay, confirm receipt, buy again, delete or contact support. initData sets
 * up the goods list first, then sends a signed detail request. Each request carries an int type
 * that the presenter hands back to onUpdateView, which routes the response to setData or to the
 * next step. setData fills every view and picks the status layout, and the pay button text it sets
 * later decides what a tap on that button does. An RxBus event of type 3 closes the screen, and
 * onDestroy stops both the countdown and that subscription.
 */
package com.melvetix.shuke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.melvetix.shuke.Interface.OnDialog;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.OrderDetailBuyAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.OrderDetailBean;
import com.melvetix.shuke.bean.OrderDetailGoodsBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;
import com.melvetix.shuke.view.TestPopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements OnDialog so that tip dialogs opened with this activity as listener report the
 * confirmed choice back through onSure.
 */
public class OrderDetailBuyActivity extends BaseActivity implements OnDialog {
    @BindView(R.id.tv_payOrResBuy)
    TextView tv_payOrResBuy;
    @BindView(R.id.view_toBeDelivered)
    View view_toBeDelivered;
    @BindView(R.id.view_delivered_left)
    View view_delivered_left;
    @BindView(R.id.view_delivered_right)
    View view_delivered_right;
    @BindView(R.id.view_signedIn)
    View view_signedIn;
    @BindView(R.id.img_toBeDelivered)
    ImageView img_toBeDelivered;
    @BindView(R.id.img_delivered)
    ImageView img_delivered;
    @BindView(R.id.img_signedIn)
    ImageView img_signedIn;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.recycler_goods)
    RecyclerView recycler_goods;
    @BindView(R.id.tv_addressee)
    TextView tv_addressee;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.tv_currency)
    TextView tv_currency;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_express_number)
    TextView tv_express_number;
    @BindView(R.id.tv_created_at)
    TextView tv_created_at;
    @BindView(R.id.rl_created_at)
    RelativeLayout rl_created_at;
    @BindView(R.id.rl_sendTime)
    RelativeLayout rl_sendTime;
    @BindView(R.id.tv_bookTotalPrice)
    TextView tv_bookTotalPrice;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.rl_express_number)
    RelativeLayout rl_express_number;
    @BindView(R.id.tv_bookCurrencyDeduction)
    TextView tv_bookCurrencyDeduction;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.scrollable)
    NestedScrollView scrollable;
    @BindView(R.id.tv_order_status)//订单状态
            TextView tv_order_status;
    @BindView(R.id.tv_minter)
    TextView tv_minter;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.lin_time)
    LinearLayout lin_time;
    @BindView(R.id.lin_status)
    LinearLayout lin_status;

    @BindView(R.id.lin_click)
    LinearLayout lin_click;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Copies of the loaded order's status and payment status; setData lays out statuses 0 to 4.
     */
    private int order_status;
    private String token;
    private Bundle bundle;
    private OrderDetailBean orderDetailBean;
    /**
     * Timestamp string of the latest request; it is rebuilt before every request and signed along
     * with it.
     */
    private String time;
    /**
     * Points at this activity and is the listener handed to every tip dialog.
     */
    private OnDialog onDialog;
    private BaseResponse baseResponse;
    private List<OrderDetailGoodsBean> orderDetailGoodsBeanList;
    private OrderDetailBuyAdapter orderDetailBuyAdapter;
    private Subscription rxSubscription;
    private int pay_status;
    /**
     * True opens the manager variant, which uses request type 63 and hides the bottom action bar.
     */
    private boolean isManager;
    private int order_id;
    private TestPopupWindow mWindow;
    private String price;
    private String currency;
    /**
     * Non-null only once an unpaid order has started counting down; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initData(Bundle savedInstanceState) {
        in_tvTitle.setText(getString(R.string.orderDetail));
        // Without extras, order_id stays 0 and isManager stays false, so the ordinary detail
        // request goes out for order 0.
        bundle = getIntent().getExtras();
        token = PsqSavePreference.getString("token");
        if (bundle != null) {
            order_id = bundle.getInt("order_id");
            isManager = bundle.getBoolean("isManager");
        }
        // The adapter must exist before any response arrives, because setData hands the loaded
        // goods to it.
        OrderDetailBuyList();
        if (isManager)
            getOrderManageListDetailImpl();
        else getOrderDetailImpl();
        onDialog = this;
        rxSubscription = RxBus.getInstance()
                .toObservable(RxDataEvent.class)
                .subscribe(new Action1<RxDataEvent>() {
                    @Override
                    public void call(RxDataEvent o) {
                        if (o.type == 3) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Each request method builds one SignBean list of token, order_id and time. It passes that
     * list both as the parameter map and to the signature, so a new parameter must be added to the
     * list before those two calls. The final number is the type that onUpdateView receives with
     * the response; here it is 63.
     */
    private void getOrderManageListDetailImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        ArrayList<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("order_id", String.valueOf(order_id)));
        list.add(new SignBean("time", time));
        presenter.getOrderManageListDetail(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 63);
    }

    /**
     * Type 34; its response fills the screen and shows the bottom action bar.
     */
    private void getOrderDetailImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        ArrayList<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("order_id", String.valueOf(order_id)));
        list.add(new SignBean("time", time));
        presenter.getOrderDetail(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 34);
    }

    /**
     * Type 35; a successful removal closes this screen.
     */
    private void getOrderRemoveImpl(String order_id) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        ArrayList<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        list.add(new SignBean("order_id", order_id));
        presenter.getOrderRemove(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 35);
    }

    /**
     * Type 36; its response reloads the details so the layout moves on to the next status.
     */
    private void getOrderConfirmReceivingImpl(String order_id) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        ArrayList<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        list.add(new SignBean("order_id", order_id));
        presenter.getOrderConfirmReceiving(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 36);
    }

    /**
     * The click handler reads the field orderDetailGoodsBeanList at click time, so it sees the
     * list that setData assigns later. The position indexes into that list to preview the tapped
     * image.
     */
    private void OrderDetailBuyList() {
        orderDetailGoodsBeanList = new ArrayList<>();
        orderDetailBuyAdapter = new OrderDetailBuyAdapter(orderDetailGoodsBeanList);
        recycler_goods.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_goods.setAdapter(orderDetailBuyAdapter);
        orderDetailBuyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_image:
                        ImagePreview.getInstance().setContext(mActivity).setImage(orderDetailGoodsBeanList.get(position).getImage()).start();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_payOrResBuy, R.id.tv_copy, R.id.tv_copy_express_number, R.id.tv_contactService,R.id.tv_more})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_payOrResBuy:
                // The action follows the button text that setData or the countdown set, so
                // changing those texts changes which branch runs.
                if (tv_payOrResBuy.getText().toString().equals(getString(R.string.payNow))) {
                    bundle = new Bundle();
                    bundle.putBoolean("isOrder", true);
                    bundle.putInt("order_id", order_id);
                    // The pay screen gets the displayed strings, with their currency prefixes, not
                    // the raw amounts from the order.
                    bundle.putString("total_price", tv_price.getText().toString());
                    bundle.putString("total_currency", tv_bookCurrencyDeduction.getText().toString());
                    startActivity(PayOrderActivity.class, bundle);
                } else if (tv_payOrResBuy.getText().toString().equals(getString(R.string.afterDelivery))) {
                    getOrderConfirmReceivingImpl(String.valueOf(orderDetailBean.getId()));
                } else if (tv_payOrResBuy.getText().toString().equals(getString(R.string.deleteOrder))) {
                    // Passing 1 makes onSure send the remove request once the user confirms.
                    PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.deleteOrder), getString(R.string.hint50), 1);
                } else if (tv_payOrResBuy.getText().toString().equals(getString(R.string.resBuy))) {
                } else if (tv_payOrResBuy.getText().toString().equals(getString(R.string.againBuy))) {
                    // A type-42 success opens the cart.
                    getOrderRepeat(String.valueOf(orderDetailBean.getId()));
                }
                break;
            case R.id.tv_copy:
                PsqUtils.copy(tv_order_number.getText().toString().trim(), mContext);
                break;
            case R.id.tv_copy_express_number:
                PsqUtils.copy(tv_express_number.getText().toString().trim(), mContext);
                break;
            case R.id.tv_more:
                // 创建Popupview
                mWindow = new TestPopupWindow(mActivity, R.layout.popup_test1);
                // 获取控件在屏幕上的位置
                int[] location = new int[2];
                // location[1] is the button's top edge on screen. Subtracting its measured height
                // puts the popup one button-height above it, 20dp from the left edge.
                view.getLocationOnScreen(location);
                mWindow.showAtLocation(view, Gravity.NO_GRAVITY, UIUtils.dp2px(mActivity,20),
                        location[1] - view.getMeasuredHeight());
                // popup中按钮的点击事件
                mWindow.setDeleteOnClick(new TestPopupWindow.deleteOnClick() {
                    @Override
                    public void deleteOnClick(View view) {
                        // The last argument to tipDialog is the order status. It comes back as the
                        // argument to onSure. Statuses 0, 1, 3 and 4 lead to the same remove
                        // request there. Status 2 shows the notDeleteOrder text and hint58 instead
                        // of the delete prompt, and confirming removes nothing. Any other
                        // status shows no dialog at all.
                        if(orderDetailBean.getOrder_status()==0){
                            PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.deleteOrder), getString(R.string.hint50), 0);
                        }else if(orderDetailBean.getOrder_status()==1){
                            PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.deleteOrder), getString(R.string.hint50), 1);
                        }else if(orderDetailBean.getOrder_status()==2){
                            PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.notDeleteOrder), getString(R.string.hint58), 2);
                        }else if(orderDetailBean.getOrder_status()==3){
                            PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.deleteOrder), getString(R.string.hint50), 3);
                        }else if(orderDetailBean.getOrder_status()==4){
                            PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.deleteOrder), getString(R.string.hint50), 4);
                        }
                    }
                });
                break;

            case R.id.tv_contactService:
                // Without a stored token the user is sent to login instead of the support chat.
                if(!TextUtils.isEmpty(token)) {
                    // The double-brace map is an anonymous HashMap subclass. It carries the order
                    // number to the support chat only once details have loaded; otherwise it goes
                    // empty.
                    Intent intent = new MQIntentBuilder(mContext).setClientInfo(new HashMap<String, String>() {{
                        if (orderDetailBean != null) {
                            put("order_number", orderDetailBean.getOrder_number());
                        }
                    }}).build();
                    startActivity(intent);
                }else {
                    startActivity(LoginActivity.class,null);
                }
                break;

        }
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_orderdetailbuy;
    }

    /**
     * x is the visibility for the bottom action bar and y is the scroll view's bottom margin in
     * pixels, so the content stops above the bar when the bar is shown. The cast needs the scroll
     * view's parent to be a RelativeLayout.
     */
    private void enlargeOrNarrow(int x, int y) {
        lin_click.setVisibility(x);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollable.getLayoutParams();
        params.bottomMargin = y;
        scrollable.setLayoutParams(params);
    }

    private void setData() {
        // baseResponse must already hold the response that onUpdateView stored; its data is cast
        // to OrderDetailBean.
        orderDetailBean = (OrderDetailBean) baseResponse.data;
        orderDetailGoodsBeanList = orderDetailBean.getGoods();
        orderDetailBuyAdapter.setNewData(orderDetailGoodsBeanList);
        order_status = orderDetailBean.getOrder_status();
        pay_status = orderDetailBean.getPay_status();
        tv_addressee.setText(orderDetailBean.getAddressee());
        tv_mobile.setText(orderDetailBean.getMobile());
        // Region and detail address are joined with no separator.
        tv_detail_address.setText(orderDetailBean.getRegion() + orderDetailBean.getDetail_address());
        price = orderDetailBean.getPrice();
        currency = orderDetailBean.getCurrency();
        tv_currency.setText(orderDetailBean.getCurrency());
        tv_message.setText(orderDetailBean.getMessage());
        tv_order_number.setText(orderDetailBean.getOrder_number());
        tv_express_number.setText(orderDetailBean.getExpress_number());
        tv_created_at.setText(orderDetailBean.getCreated_at());
        tv_bookTotalPrice.setText("￥" + orderDetailBean.getBook_price());
        tv_send_time.setText(orderDetailBean.getSend_time());
        // The deduction is shown with a minus prefix, and this same text is later passed on as
        // total_currency when paying.
        tv_bookCurrencyDeduction.setText("- ￥" + orderDetailBean.getCurrency());
        DecimalFormat df = new DecimalFormat("#.00");
        // "#.00" keeps two decimals and drops a zero integer part, so "12.5" shows as ￥12.50 and
        // "0.5" as ￥.50. A null or non-numeric price throws here.
        tv_price.setText("￥" + df.format(Double.valueOf(orderDetailBean.getPrice())));
        // Only the exact string "0.00" takes the fixed label; "0" or "0.0" would show as a price.
        // A null freight price throws.
        if (orderDetailBean.getFreight_price().equals("0.00"))
            tv_freight.setText("免运费");
        else
            tv_freight.setText("￥" + orderDetailBean.getFreight_price());
        // Status 0 with a pay_status other than 1 changes nothing, so the layout keeps its
        // defaults.
        if (order_status == 0) {
            if (pay_status == 1) {
                lin_time.setVisibility(View.VISIBLE);
                lin_status.setVisibility(View.GONE);
                tv_order_status.setText(getString(R.string.toBePaid));
                tv_payOrResBuy.setText(getString(R.string.payNow));
                String now = PsqUtils.getNowTime();
                // 下单后30分钟内未支付则取消
                long time = Long.valueOf(PsqUtils.dateToStamp(orderDetailBean.getCreated_at())) + 1800000 - Long.valueOf(PsqUtils.dateToStamp(now));
                // At zero or below no timer starts, and the screen keeps the to-be-paid state with
                // the pay button.
                if (time > 0) {
                    countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long time) {
                            if (time > 0 || time == 0) {
                                // Strips whole days, then hours, leaving minutes and rounded
                                // seconds. For example, 1234567 ms gives 0 hours, 20 minutes and
                                // 34567 ms, which rounds to 35 seconds and shows as 20: and 35.
                                // Hours are computed but not displayed.
                                long minterTime = time - time / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
                                long hour = minterTime / (1000 * 60 * 60);
                                minterTime = minterTime - hour * (1000 * 60 * 60);
                                long minter = minterTime / (1000 * 60);
                                minterTime = minterTime % (1000 * 60);
                                long second = Math.round((float) minterTime / 1000);
                                if (null != tv_minter) {
                                    // Values under 10 get a leading zero so each field shows two
                                    // digits.
                                    if (minter >= 10) {
                                        tv_minter.setText(getString(R.string.hint60) + minter + ":");
                                    } else {
                                        tv_minter.setText(getString(R.string.hint60) + "0" + minter + ":");
                                    }
                                }
                                if (null != tv_second) {
                                    if (second >= 10) {
                                        tv_second.setText(second + "后取消");
                                    } else {
                                        tv_second.setText("0" + second + "后取消");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown runs out, the screen switches to the same
                            // cancelled look as status 4 and the button is hidden.
                            tv_order_status.setText(getString(R.string.orderCancel));
                            tv_minter.setText(getString(R.string.hint59));
                            tv_second.setText("");
                            tv_payOrResBuy.setVisibility(View.GONE);
                            tv_payOrResBuy.setText(getString(R.string.resBuy));
                        }
                    }.start();
                }
            }
        } else if (order_status == 1) {
            // Statuses 1 to 3 colour the progress bar segments and icons by how far the order has
            // moved, and show the express, created-at and send-time rows.
            view_toBeDelivered.setBackgroundColor(getResources().getColor(R.color.color7B));
            view_delivered_left.setBackgroundColor(getResources().getColor(R.color.color7B));
            view_delivered_right.setBackgroundColor(getResources().getColor(R.color.color7B));
            view_signedIn.setBackgroundColor(getResources().getColor(R.color.color7B));
            img_toBeDelivered.setBackgroundResource(R.mipmap.arrive);
            img_delivered.setBackgroundResource(R.mipmap.un_arrive);
            img_signedIn.setBackgroundResource(R.mipmap.un_arrive);
            lin_time.setVisibility(View.GONE);
            lin_status.setVisibility(View.VISIBLE);
            rl_express_number.setVisibility(View.VISIBLE);
            rl_created_at.setVisibility(View.VISIBLE);
            rl_sendTime.setVisibility(View.VISIBLE);
            // Statuses 1 and 2 both offer confirm receipt; status 3 offers buying again.
            tv_payOrResBuy.setText(getString(R.string.afterDelivery));
        } else if (order_status == 2) {
            view_toBeDelivered.setBackgroundColor(getResources().getColor(R.color.colorFA));
            view_delivered_left.setBackgroundColor(getResources().getColor(R.color.colorFA));
            view_delivered_right.setBackgroundColor(getResources().getColor(R.color.color7B));
            view_signedIn.setBackgroundColor(getResources().getColor(R.color.color7B));
            img_toBeDelivered.setBackgroundResource(R.mipmap.arrived);
            img_delivered.setBackgroundResource(R.mipmap.arrive);
            img_signedIn.setBackgroundResource(R.mipmap.un_arrive);
            lin_time.setVisibility(View.GONE);
            lin_status.setVisibility(View.VISIBLE);
            rl_express_number.setVisibility(View.VISIBLE);
            rl_created_at.setVisibility(View.VISIBLE);
            rl_sendTime.setVisibility(View.VISIBLE);
            tv_payOrResBuy.setText(getString(R.string.afterDelivery));
        } else if (order_status == 3) {
            view_toBeDelivered.setBackgroundColor(getResources().getColor(R.color.colorFA));
            view_delivered_left.setBackgroundColor(getResources().getColor(R.color.colorFA));
            view_delivered_right.setBackgroundColor(getResources().getColor(R.color.colorFA));
            view_signedIn.setBackgroundColor(getResources().getColor(R.color.colorFA));
            img_toBeDelivered.setBackgroundResource(R.mipmap.arrived);
            img_delivered.setBackgroundResource(R.mipmap.arrived);
            img_signedIn.setBackgroundResource(R.mipmap.arrive);
            lin_time.setVisibility(View.GONE);
            lin_status.setVisibility(View.VISIBLE);
            rl_express_number.setVisibility(View.VISIBLE);
            rl_created_at.setVisibility(View.VISIBLE);
            rl_sendTime.setVisibility(View.VISIBLE);
            tv_payOrResBuy.setText(getString(R.string.againBuy));
        } else if (order_status == 4) {
            // A cancelled order reuses the countdown row for a fixed text and hides the action
            // button.
            lin_time.setVisibility(View.VISIBLE);
            lin_status.setVisibility(View.GONE);
            tv_order_status.setText(getString(R.string.orderCancel));
            tv_minter.setText(getString(R.string.hint59));
            tv_payOrResBuy.setVisibility(View.GONE);
            tv_payOrResBuy.setText(getString(R.string.resBuy));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to this screen's views after it
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
    }

    /**
     * Type 42; success opens the cart.
     */
    private void getOrderRepeat(String order_id) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        ArrayList<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        list.add(new SignBean("order_id", order_id));
        presenter.getOrderRepeat(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 42);
    }

    @Override
    public void onUpdateView(int type, Object bean) {
        super.onUpdateView(type, bean);
        switch (type) {
            case 34:
                // Both detail responses fill the screen the same way. They differ only in the
                // bottom bar: type 34 shows it with a 50dp margin, and type 63 hides it with none.
                baseResponse = (BaseResponse) bean;
                setData();
                enlargeOrNarrow(View.VISIBLE, UIUtils.dp2px(mContext, 50));
                break;
            case 63:
                baseResponse = (BaseResponse) bean;
                setData();
                enlargeOrNarrow(View.GONE, UIUtils.dp2px(mContext, 0));
                break;
            case 35:
                finish();
                break;
            case 36:
                // Reloads with type 34, so the bottom bar is shown afterwards whatever isManager
                // was.
                getOrderDetailImpl();
                break;
            case 42:
                startActivity(MyCartActivity.class, null);
                break;

        }
    }

    @Override
    public void onSure(int i) {
        // Each removal's type-35 response finishes this activity through onUpdateView.
        switch (i) {
            case 0:
                getOrderRemoveImpl(String.valueOf(orderDetailBean.getId()));
                break;
            case 1:
                getOrderRemoveImpl(String.valueOf(orderDetailBean.getId()));
                break;
            case 3:
                getOrderRemoveImpl(String.valueOf(orderDetailBean.getId()));
                break;
            case 4:
                getOrderRemoveImpl(String.valueOf(orderDetailBean.getId()));
                break;
        }

    }

}
