/*
 * Collects an order's delivery and price details from the launching intent, shows the amount due,
 * lets the user pick balance, WeChat or Alipay, and submits one of three signed requests chosen by
 * the isOrder and isApplyForReturn flags. Each request goes to the presenter with a numeric code,
 * and onUpdateView routes the response by that code: 4 fills the balance labels, while 15, 37 and
 * 60 store the response in bs and call pay(). pay() then completes by payType: balance opens
 * PayResultActivity at once, WeChat hands a PayReq to the WeChat API, and Alipay runs PayTask on a
 * background thread whose result is posted to handler. bs must be set before pay() runs.
 */
package com.melvetix.shuke.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melvetix.shuke.Interface.OnDialog;
import com.melvetix.shuke.R;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.bean.SurplusCurrencyBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqLogUtil;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onSure from OnDialog is left empty, so dialog confirmations have no effect on this screen.
 */
public class PayOrderActivity extends BaseActivity implements OnDialog {
    @BindView(R.id.rl_balance)
    RelativeLayout rl_balance;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;//标题
    @BindView(R.id.tv_total_book_currency)
    TextView tv_total_book_currency;
    @BindView(R.id.tv_total_discount_price)
    TextView tv_total_discount_price;
    @BindView(R.id.tv_payNow)
    TextView tv_payNow;
    @BindView(R.id.img_balance)
    ImageView img_balance;
    @BindView(R.id.img_weichatpay)
    ImageView img_weichatpay;
    @BindView(R.id.img_alipay)
    ImageView img_alipay;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_surplus_price)
    TextView tv_surplus_price;
    /**
     * Holds the balance, WeChat and Alipay rows in that order, matching the indices 0, 1 and 2
     * used by payMode; only its size is read here.
     */
    @BindViews({R.id.rl_balance, R.id.rl_weichat, R.id.rl_alipay})
    List<RelativeLayout> pays;
    private IWXAPI api;
    private String addressee;
    private String mobile;
    private String message;
    private String goods;
    private String totalBookCurrency;
    private String totalDiscountPrice;
    private String detail_address;
    private String region;
    private String payMoney;
    private String token;
    private SurplusCurrencyBean surplusCurrencyBeans;
    private String time;
    /**
     * Last response from a pay request, read by pay() and by the Alipay thread it starts.
     */
    private BaseResponse bs;
    /**
     * When true, the pay-now tap pays an existing order by id, and this is checked before
     * isApplyForReturn.
     */
    private boolean isOrder;
    /**
     * Starts as the intent value but is replaced with the server's order_id inside pay() whenever
     * recovery_id is empty.
     */
    private int order_id;
    /**
     * A non-empty value marks a return payment; pay() then keeps order_id and passes recovery_id
     * on instead.
     */
    private String recovery_id;
    private boolean isApplyForReturn;
    private String total_price;
    private Bundle bundle;
    private String currency_type;

    @Override
    public void initData(Bundle savedInstanceState) {
        in_tvTitle.setText(getString(R.string.payOrder));
        token = PsqSavePreference.getString("token");
        PsqSavePreference.getString("mobile", "");
        // Sent before the extras are read because it needs only the token set just above; its
        // reply arrives later under code 4.
        getUserSurplusCurrencyImpl();
        addressee = getIntent().getExtras().getString("addressee");
        mobile = getIntent().getExtras().getString("mobile");
        detail_address = getIntent().getExtras().getString("detail_address");
        region = getIntent().getExtras().getString("region");
        message = getIntent().getExtras().getString("message");
        goods = getIntent().getExtras().getString("goods");
        totalBookCurrency = getIntent().getExtras().getString("total_currency");
        totalDiscountPrice = getIntent().getExtras().getString("total_price");
        isOrder = getIntent().getExtras().getBoolean("isOrder");
        order_id = getIntent().getExtras().getInt("order_id");
        recovery_id = getIntent().getExtras().getString("recovery_id");
        total_price = getIntent().getExtras().getString("total_priceApply");
        currency_type = getIntent().getExtras().getString("currency_type");
        // Strips a trailing ".0" from the price, so "12.0" becomes "12". Other prices, such as
        // "10.05", are kept as they are.
        if(!TextUtils.isEmpty(total_price)) {
            if (total_price.endsWith(".0"))
                total_price = total_price.substring(0, total_price.length() - 2);
        }
        // A currency_type of "2" zeroes the book-currency total, so the label reads "+0.00书币" and
        // the order request sends 0.00; "1", empty or other values keep the intent value.
        if(!TextUtils.isEmpty(currency_type) && !currency_type.equals("1")) {
            if(currency_type.equals("2"))
                totalBookCurrency = "0.00";
        }
        isApplyForReturn = getIntent().getExtras().getBoolean("isApplyForReturn");
        // A non-empty total_price extra means a shop purchase with book currency; otherwise the
        // amount comes from total_priceApply and both currency labels are hidden, so "12.0" is
        // shown as "￥12".
        if (!TextUtils.isEmpty(totalDiscountPrice)) {
            payMoney = "￥" + totalDiscountPrice;
            tv_total_book_currency.setText("+" + totalBookCurrency + "书币");
        } else {
            payMoney = "￥" + total_price;
            tv_total_book_currency.setVisibility(View.GONE);
            tv_balance.setVisibility(View.GONE);
        }
        // Passes the range from index 1 to the end, which leaves out the ￥ at index 0.
        tv_total_discount_price.setText(PsqUtils.changTvSize(payMoney, 1, payMoney.length(), 28));
        tv_payNow.setText(getString(R.string.payNow));
    }

    @OnClick({R.id.rl_back, R.id.rl_balance, R.id.rl_weichat, R.id.rl_alipay, R.id.tv_payNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_balance:
                payMode(0);
                break;
            case R.id.rl_weichat:
                payMode(1);
                break;
            case R.id.rl_alipay:
                payMode(2);
                break;
            case R.id.tv_payNow:
                // Only WeChat (payType 1) checks that WeChat is installed; every type then uses
                // the same dispatch: isOrder pays the existing order, otherwise isApplyForReturn
                // pays the return, otherwise a new order is placed.
                if (payType == 1) {
                    if (PsqUtils.isWeixinAvilible(mActivity)) {
                        if (isOrder) {
                            getOrderPayImpl();
                        } else {
                            if (isApplyForReturn) {
                                getRecoveryBookSendBackPayImpl();
                            } else {
                                getShopPlaceOrderImpl();
                            }
                        }
                    } else {
                        showToast("请安装微信");
                    }
                } else {
                    if (isOrder) {
                        getOrderPayImpl();
                    } else {
                        if (isApplyForReturn) {
                            getRecoveryBookSendBackPayImpl();
                        } else {
                            getShopPlaceOrderImpl();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 提交订单
     */
    private void getShopPlaceOrderImpl() {
        // Each request takes a fresh time stamp, and the same list feeds both the parameter map
        // and the signature, so a new parameter must be added to the list to be sent and signed.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("pay_type", String.valueOf(payType)));
        list.add(new SignBean("goods", goods));
        list.add(new SignBean("addressee", addressee));
        list.add(new SignBean("mobile", mobile));
        list.add(new SignBean("region", region));
        list.add(new SignBean("detail_address", detail_address));
        list.add(new SignBean("total_price", totalDiscountPrice));
        list.add(new SignBean("total_currency", totalBookCurrency));
        list.add(new SignBean("message", message));
        list.add(new SignBean("time", time));
        list.add(new SignBean("currency_type", currency_type));
        // Code 15 is the key onUpdateView uses to pass the reply to pay().
        presenter.getShopPlaceOrder(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 15);
    }

    /**
     * 获取用户剩余书币
     */
    private void getUserSurplusCurrencyImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        // Code 4 is handled in onUpdateView by filling tv_balance and tv_surplus_price.
        presenter.getUserSurplusCurrency(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 4);
    }

    /**
     * 存在的订单支付
     */
    private void getOrderPayImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("order_id", String.valueOf(order_id)));
        list.add(new SignBean("pay_type", String.valueOf(payType)));
        list.add(new SignBean("time", time));
        // Code 37 sends only the order id and pay type besides token and time, since the order
        // already exists on the server.
        presenter.getOrderPay(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 37);
    }

    /**
     * 申请书籍还书支付
     */
    private void getRecoveryBookSendBackPayImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("recovery_id", recovery_id));
        list.add(new SignBean("addressee", addressee));
        list.add(new SignBean("mobile", mobile));
        list.add(new SignBean("region", region));
        list.add(new SignBean("detail_address", detail_address));
        // Sends total_price after its ".0" trim, not the discount price used for new orders.
        list.add(new SignBean("total_price", total_price));
        list.add(new SignBean("pay_type", String.valueOf(payType)));
        list.add(new SignBean("time", time));
        // Code 60 routes the reply to pay() like the other pay requests.
        presenter.getRecoveryBookSendBackPay(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 60);
    }

    /**
     * Defaults to 1, so tapping pay-now without choosing a row takes the WeChat path.
     */
    private int payType = 1;

    /**
     * Walks the indices of pays and gives the selected icon only to the row whose index equals
     * payType; payMode(2), for example, marks balance and WeChat unselected and Alipay selected.
     */
    private void payMode(int payType) {
        this.payType = payType;
        for (int i = 0; i < pays.size(); i++) {
            if (i == payType) {
                if (i == 0)
                    img_balance.setBackgroundResource(R.mipmap.nav_check_selected);
                else if (i == 1)
                    img_weichatpay.setBackgroundResource(R.mipmap.nav_check_selected);
                else if (i == 2)
                    img_alipay.setBackgroundResource(R.mipmap.nav_check_selected);
            } else {
                if (i == 0)
                    img_balance.setBackgroundResource(R.mipmap.un_select);
                else if (i == 1)
                    img_weichatpay.setBackgroundResource(R.mipmap.un_select);
                else if (i == 2)
                    img_alipay.setBackgroundResource(R.mipmap.un_select);
            }
        }
    }

    @Override
    public void onUpdateView(int url, Object mBaseParams) {
        super.onUpdateView(url, mBaseParams);
        // The codes are the last arguments passed to the presenter calls above.
        switch (url) {
            case 15:
                bs = (BaseResponse) mBaseParams;
                pay();
                break;
            case 4:
                bs = (BaseResponse) mBaseParams;
                // Casts data straight to SurplusCurrencyBean, so a code-4 reply must carry that
                // type.
                surplusCurrencyBeans = (SurplusCurrencyBean) bs.data;
                tv_balance.setText("(余额:" + surplusCurrencyBeans.getSurplus_currency() + ")");
                tv_surplus_price.setText("当前账户余额：" + surplusCurrencyBeans.getSurplus_price());
                break;
            case 37:
                bs = (BaseResponse) mBaseParams;
                pay();
                break;
            case 60:
                bs = (BaseResponse) mBaseParams;
                pay();
                break;
        }
    }

    private void pay() {
        // Balance payment shows success and opens the result page directly; the reply data is read
        // as a map whose numbers are Doubles.
        if (payType == 0) {
            showToast("支付成功");
            Map map = new HashMap<>();
            map.putAll((Map) bs.data);
            // Casts order_id to double, so the map value must be a Double or a ClassCastException
            // follows; 1234.0 becomes 1234.
            if(TextUtils.isEmpty(recovery_id)) {
                double doubleOrder_id = (double) map.get("order_id");
                order_id = new Double(doubleOrder_id).intValue();
            }
            bundle = new Bundle();
            // PayResultActivity receives recovery_id for returns and order_id for every other
            // payment.
            if(isApplyForReturn)
                bundle.putString("recovery_id", recovery_id);
            else
                bundle.putInt("order_id", order_id);
            startActivity(PayResultActivity.class, bundle);
            finish();
        } else if (payType == 1) {
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
            Map map = new HashMap<>();
            map.putAll((Map) bs.data);
            // Truncating to int before converting gives digits such as "1700000000";
            // String.valueOf on the double would give "1.7E9".
            double doubleTimestamp = (double) map.get("timestamp");
            int timestamp = new Double(doubleTimestamp).intValue();
            if(TextUtils.isEmpty(recovery_id)) {
                double doubleOrder_id = (double) map.get("order_id");
                order_id = new Double(doubleOrder_id).intValue();
                // The activity finishes right after sending the WeChat request, so these stored
                // values are what remain once it is gone.
                PsqSavePreference.putInteger("order_id", order_id);
            } else {
                PsqSavePreference.putString("recovery_id", recovery_id);
            }
            // String.valueOf turns any absent field into the text "null" rather than failing.
            wechatPay(String.valueOf(map.get("appid")), String.valueOf(map.get("partnerid")), String.valueOf(map.get("prepayid")), String.valueOf(map.get("noncestr")), String.valueOf(timestamp), String.valueOf(map.get("package")), String.valueOf(map.get("sign")));
        } else if (payType == 2) {
            // payV2 blocks until Alipay returns, so it runs on a new thread and posts its result
            // map to handler with what = 1.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    Map map = new HashMap<>();
                    map.putAll((Map) bs.data);
                    if(TextUtils.isEmpty(recovery_id)) {
                        double doubleOrder_id = (double) map.get("order_id");
                        order_id = new Double(doubleOrder_id).intValue();
                    }
                    PayTask alipay = new PayTask(PayOrderActivity.this);
                    Map<String, String> result = alipay.payV2(String.valueOf(map.get("pay")), true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Created during field initialisation, so it uses the looper of the thread that builds the
     * activity, and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    PsqLogUtil.i(msg.obj);
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PsqLogUtil.i("支付状态码为:" + result.get("resultStatus"));
                    String resultStatus = result.get("resultStatus");
                    // Integer.valueOf throws NumberFormatException if resultStatus is absent or
                    // not numeric.
                    int resStatus = Integer.valueOf(resultStatus);
                    switch (resStatus) {
                        // Sends an RxBus event with code 11223344 before opening the result page
                        // and closing this one.
                        case 9000://代表订单支付成功
                            showToast("支付成功");
                            bundle = new Bundle();
                            if(isApplyForReturn)
                                bundle.putString("recovery_id", recovery_id);
                            else
                                bundle.putInt("order_id", order_id);
                            RxBus.getInstance().send(new RxDataEvent(11223344, ""));
                            startActivity(PayResultActivity.class, bundle);
                            finish();
                            break;
                        // 8000, 6002, 6004 and 5000 are only logged and leave this screen open;
                        // status codes not listed are ignored.
                        case 8000://代表正在处理中，支付结果未知
                            PsqLogUtil.i("正在处理中，支付结果未知");
                            break;
                        // Opens MyBuyActivity without finishing this activity.
                        case 4000://代表支付失败
                            showToast("支付失败");
                            startActivity(MyBuyActivity.class, null);
                            break;
                        // Closes the page and sends the same RxBus event as a successful payment.
                        case 6001://用户中途取消
                            finish();
                            RxBus.getInstance().send(new RxDataEvent(11223344, ""));
                            PsqLogUtil.i("用户中途取消");
                            showToast("用户中途取消");
                            finish();
                            break;
                        case 6002://网络链接出错
                            PsqLogUtil.i(" 网络连接出错");
                            break;
                        case 6004://代表支付结果未知
                            PsqLogUtil.i("支付结果未知");
                            break;
                        case 5000://代表重复请求
                            PsqLogUtil.i("重复请求");
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Copies the server-supplied fields into the request unchanged; the activity finishes right
     * after sendReq, so the WeChat result is not handled here.
     */
    protected void wechatPay(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String xPackage, String sign) {
        PayReq request = new PayReq(); //调起微信APP的对象
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.packageValue = xPackage;
        request.sign = sign;
        // 通过微信api接口，发送数据到微信支付界面
        api.sendReq(request);
        finish();
    }

    @Override
    public void onSure(int action) {

    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_payorder;
    }
}
