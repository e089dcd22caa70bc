/*
 * Shows a payment screen for an order, a return-shipping fee or a grouped purchase, and drives
 * payment by account balance, WeChat or Alipay. initData reads the order details from the
 * launching intent and asks the presenter for the account balance. Clicks choose the payment type,
 * and the pay button builds a signed parameter list and sends one of four tagged requests. The
 * presenter answers in showPayResult, which, based on payType, opens the result screen, sends a
 * WeChat pay request, or runs Alipay on a worker thread whose outcome returns through the handler.
 * payType, orderId, recoveryId and payBundle are shared across these steps.
 */
package com.dalvano.nest_tree.module_shopping_cart.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.PsqLogUtil;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.SurplusCurrencyBean;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.module_shopping_cart.databinding.ActivityPayorderBinding;
import com.dalvano.nest_tree.module_shopping_cart.impl.PayOrderViewImpl;
import com.dalvano.nest_tree.module_shopping_cart.presenter.PayOrderPresenter;
import com.dalvano.nest_tree.module_shopping_cart.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/shoppingcart/PayOrderActivity")
public class PayOrderActivity extends AppActivity<ActivityPayorderBinding, PayOrderPresenter> implements PayOrderViewImpl {

    /**
     * Created only when a WeChat payment starts in showPayResult, and used right after by
     * sendWechatPayRequest, which must not run before it is set.
     */
    private IWXAPI wxApi;

    /**
     * Stock id of a grouped purchase; an empty value makes submitNewOrder send the goods list
     * instead.
     */
    private String stockNumId;
    /**
     * Read from the intent, then overwritten with the server's order_id once a new order is paid,
     * unless a recovery id is present.
     */
    private int orderId;

    /**
     * Non-empty when paying for a return; it then replaces orderId both in the result screen
     * arguments and in the WeChat preferences.
     */
    private String recoveryId;
    private String message;
    private String goods;
    private String totalPrice;
    private String totalPriceApply;
    private String totalCurrency;
    private String addressee;
    private String mobile;
    private String region;
    private String detailAddress;
    private String currencyType;

    //1.微信 2.支付宝 0.余额
    private int payType = 1;

    /**
     * Formatted current time added to every signed request, so each request's signature covers its
     * send time.
     */
    private String time;
    private String accessToken;

    /**
     * True when the order already exists, so the pay button only requests payment for orderId
     * instead of creating an order.
     */
    private boolean isOrder;
    private String priceText;

    /**
     * Chooses whether the result screen receives recovery_id or order_id, and whether the pay
     * button sends the return-fee request.
     */
    private boolean isApplyForReturn;
    /**
     * Arguments for the result screen; it must be created before savePinInfo is called for a
     * non-WeChat payment, because savePinInfo writes into it.
     */
    private Bundle payBundle;

    /**
     * Grouped-purchase data passed on unchanged to the result screen or to preferences by
     * savePinInfo.
     */
    private int pinLogsId;
    private int pinType;

    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts the base class choice, so this screen uses the opposite status bar font shade.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payorder;
    }

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter(getActivity());
    }

    @Override
    public void showPayResult(int type, Object o) {
        // Reacts only to the tags this activity sends with its four requests: 15 and 121 for new
        // orders, 37 for an existing order, 60 for a return fee. Any other tag is ignored.
        if (type == 15 || type == 37 || type == 60 || type == 121) {
            // The response is parsed as untyped JSON, so numeric fields may come back as decimal
            // values.
            Map<String, Object> result = (Map<String, Object>) JSON.parse(o.toString());
            if (payType == 0) {
                if (TextUtils.isEmpty(recoveryId)) {
                    // The order id is parsed as a double and then truncated, so a response value
                    // of "123.0" or 123 both give orderId 123.
                    double i = Double.parseDouble(String.valueOf(result.get("order_id")));
                    orderId = new Double(i).intValue();
                }

                // The bundle is created before savePinInfo, which fills the grouped-purchase
                // extras into it for balance payments.
                payBundle = new Bundle();
                savePinInfo(payType);
                if (isApplyForReturn)
                    payBundle.putString("recovery_id", recoveryId);
                else
                    payBundle.putInt("order_id", orderId);
                openActivity(PayResultActivity.class, payBundle);
                finish();
            } else if (payType == 1) {
                // WeChat reports its result outside this screen, so the ids that the next screen
                // needs are stored in preferences instead of passed in a bundle.
                wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
                // The timestamp is also read as a double and truncated to an int before being sent
                // as a string, so 1700000000.0 becomes "1700000000".
                double i = Double.parseDouble(String.valueOf(result.get("timestamp")));
                int sj = new Double(i).intValue();
                savePinInfo(payType);

                if (TextUtils.isEmpty(recoveryId)) {
                    double w = Double.parseDouble(String.valueOf(result.get("order_id")));
                    orderId = new Double(w).intValue();
                    PsqSavePreference.putInt("order_id", orderId);
                } else {
                    PsqSavePreference.putString("recovery_id", recoveryId);
                }
                // Forwards the server's prepay fields unchanged to the WeChat request; only the
                // timestamp is converted.
                sendWechatPayRequest(String.valueOf(result.get("appid")), String.valueOf(result.get("partnerid")),
                        String.valueOf(result.get("prepayid")), String.valueOf(result.get("noncestr")), String.valueOf(sj),
                        String.valueOf(result.get("package")), String.valueOf(result.get("sign")));
            } else if (payType == 2) {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and
                // the result comes back to the main thread through the handler.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(recoveryId)) {
                            double w = Double.parseDouble(String.valueOf(result.get("order_id")));
                            orderId = new Double(w).intValue();
                        }
                        PayTask alipay = new PayTask(PayOrderActivity.this);
                        // The server's "pay" field is the order string given to Alipay; passing
                        // true lets the SDK show its loading view.
                        Map<String, String> resultAliPay = alipay.payV2(String.valueOf(result.get("pay")), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = resultAliPay;
                        // Message code 1 is the only code the handler acts on.
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    PsqLogUtil.v(msg.obj);
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PsqLogUtil.v("支付状态码为:" + result.get("resultStatus"));
                    // The Alipay status string is turned into an int and matched against the SDK's
                    // status codes; a non-numeric value would throw here.
                    int status = Integer.valueOf(result.get("resultStatus"));
                    switch (status) {
                        case 9000:
                            // 支付成功
                            payBundle = new Bundle();
                            savePinInfo(payType);
                            if (isApplyForReturn)
                                payBundle.putString("recovery_id", recoveryId);
                            else
                                payBundle.putInt("order_id", orderId);
                            // The same event is also posted when the user cancels, so listeners
                            // are told in both cases.
                            EventBusUtils.post(new RxDataEvent(11223344, ""));
                            openActivity(PayResultActivity.class, payBundle);
                            finish();
                            break;
                        case 8000:
                            // 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                            PsqLogUtil.v("正在处理中，支付结果未知");
                            break;
                        case 4000:
                            // 订单支付失败
                            NAV.INSTANCE.navigate("/mine/MyBuyActivity");
                            break;
                        case 5000:
                            // 重复请求
                            PsqLogUtil.v("重复请求");
                            break;
                        case 6001:
                            // 用户中途取消
                            finish();
                            EventBusUtils.post(new RxDataEvent(11223344, ""));
                            PsqLogUtil.v("用户中途取消");
                            showToast("用户中途取消");
                            finish();
                            break;
                        case 6002:
                            // 网络连接出错
                            PsqLogUtil.v(" 网络连接出错");
                            break;
                        case 6004:
                            // 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                            PsqLogUtil.v("支付结果未知");
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {
        titleBar.setTitle("支付订单");
        // Without a login, accessToken stays null and is still passed to the balance request and
        // every signed request.
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean("").getUser_access_token();
        }

        // The balance request is sent before the extras are read; its answer arrives through
        // showSurplusCurrency.
        presenter.loadSurplusCurrency(accessToken);

        Bundle bundle = getIntent().getExtras();
        pinLogsId = bundle.getInt("pin_logs_id");
        pinType = bundle.getInt("pin_type");
        // Unlike the other strings, the stock id defaults to an empty string, so submitNewOrder's
        // empty check sees "" rather than null when it is absent.
        stockNumId = bundle.getString("stock_num_id", "");
        addressee = bundle.getString("addressee");
        mobile = bundle.getString("mobile");
        detailAddress = bundle.getString("detail_address");
        region = bundle.getString("region");

        message = bundle.getString("message");
        goods = bundle.getString("goods");
        totalCurrency = bundle.getString("total_currency");
        totalPrice = bundle.getString("total_price");
        isOrder = bundle.getBoolean("isOrder");
        // A missing order id defaults to 0 under Bundle rules.
        orderId = bundle.getInt("order_id");
        recoveryId = bundle.getString("recovery_id");
        totalPriceApply = bundle.getString("total_priceApply");
        currencyType = bundle.getString("currency_type");
        // Removes a trailing ".0" from the apply price, so "25.0" becomes "25".
        if (!TextUtils.isEmpty(totalPriceApply) && totalPriceApply.endsWith(".0")) {
            totalPriceApply = totalPriceApply.substring(0, totalPriceApply.length() - 2);
        }

        // With currency type "2", the currency total is reset to "0.00" before it is shown and
        // sent.
        if (!TextUtils.isEmpty(currencyType) && !currencyType.equals("1") && currencyType.equals("2")) {
            totalCurrency = "0.00";
        }

        isApplyForReturn = bundle.getBoolean("isApplyForReturn");
        // A present total_price means a regular order, which shows the currency total; otherwise
        // the return-fee price is shown and both currency labels are hidden.
        if (!TextUtils.isEmpty(totalPrice)) {
            priceText = "￥" + totalPrice;
            binding.tvTotalBookCurrency.setText("+" + totalCurrency + "书币");
        } else {
            priceText = "￥" + totalPriceApply;
            binding.tvTotalBookCurrency.setVisibility(View.GONE);
            binding.tvBalance.setVisibility(View.GONE);
        }
        // Sizes the text from index 1 to the end with 28, so for "￥59.90" the digits are resized
        // and the leading sign keeps its size.
        binding.tvTotalDiscountPrice.setText(Utils.buildSizedText(priceText, 1, priceText.length(), 28));

        binding.tvPayNow.setText("立即支付");
    }

    /**
     * 执行微信支付
     */
    public void sendWechatPayRequest(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        //封装相关参数
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;

        // The screen closes right after the request goes to WeChat, so this activity never sees
        // the WeChat result.
        wxApi.sendReq(request);
        finish();
    }


    @Override
    public void initView() {
        setClickViews(
                binding.rlBalance,
                binding.rlWeichat,
                binding.rlAlipay,
                binding.tvPayNow
        );
    }

    @Override
    public void onClick(View view) {
        if (view == binding.rlBalance) {
            selectPayType(0);
        } else if (view == binding.rlWeichat) {
            selectPayType(1);
        } else if (view == binding.rlAlipay) {
            selectPayType(2);
        } else if (view == binding.tvPayNow) {
            // Only WeChat needs an installed app check; if it is missing, only a toast is shown
            // and no request is sent.
            if (payType == 1) {
                boolean isInstallWeChat = Utils.isWeChatInstalled(getActivity());
                if (isInstallWeChat) {
                    // Request order: existing order first, then return fee, then a new order.
                    if (isOrder) {
                        payExistingOrder();
                    } else {
                        if (isApplyForReturn){
                            submitRecoveryOrder();
                            ToastUtils.show("审核不合格申请寄回支付");
                        } else
                            submitNewOrder();
                    }
                } else
                    ToastUtils.show("请安装微信");
            } else {
                if (isOrder) {
                    payExistingOrder();
                } else {
                    if (isApplyForReturn){
                        submitRecoveryOrder();
                        ToastUtils.show("审核不合格申请寄回支付");
                    }else {
                        submitNewOrder();
                        ToastUtils.show("支付");
                    }
                }
            }
        }
    }

    /**
     * 调用订单支付
     */
    private void payExistingOrder() {
        // Signs access token, order id, pay type and time, and tags the request 37.
        time = PsqUtils.formatDate(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", accessToken));
        signBeanList.add(new SignBean("order_id", String.valueOf(orderId)));
        signBeanList.add(new SignBean("pay_type", String.valueOf(payType)));
        signBeanList.add(new SignBean("time", time));
        // Parameters and signature are both built from the same list, so any field added here is
        // also covered by the signature.
        presenter.requestPayment(PsqUtils.buildParams(signBeanList), PsqUtils.buildSign(signBeanList), 37);
    }

    /**
     * 申请寄回
     */
    private void submitRecoveryOrder() {
        // Builds the return-fee request from recoveryId, the shipping address and the apply price,
        // and tags it 60.
        time = PsqUtils.formatDate(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> recoverySignBeanList = new ArrayList<>();
        recoverySignBeanList.add(new SignBean("accesstoken", accessToken));
        recoverySignBeanList.add(new SignBean("recovery_id", recoveryId));
        recoverySignBeanList.add(new SignBean("addressee", addressee));
        recoverySignBeanList.add(new SignBean("mobile", mobile));
        recoverySignBeanList.add(new SignBean("region", region));
        recoverySignBeanList.add(new SignBean("detail_address", detailAddress));
        recoverySignBeanList.add(new SignBean("total_price", totalPriceApply));
        recoverySignBeanList.add(new SignBean("pay_type", String.valueOf(payType)));
        recoverySignBeanList.add(new SignBean("time", time));

        presenter.requestRefund(PsqUtils.buildParams(recoverySignBeanList), PsqUtils.buildSign(recoverySignBeanList), 60);
    }

    /**
     * 发送新的订单
     */
    private void submitNewOrder() {
        // Builds a new order from the address, totals, message and currency type; the item field
        // depends on whether a stock id exists.
        time = PsqUtils.formatDate(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", accessToken));
        signBeanList.add(new SignBean("pay_type", String.valueOf(payType)));
        signBeanList.add(new SignBean("addressee", addressee));
        signBeanList.add(new SignBean("mobile", mobile));
        signBeanList.add(new SignBean("region", region));
        signBeanList.add(new SignBean("detail_address", detailAddress));
        signBeanList.add(new SignBean("total_price", totalPrice));
        signBeanList.add(new SignBean("total_currency", totalCurrency));
        signBeanList.add(new SignBean("message", message));
        signBeanList.add(new SignBean("time", time));
        signBeanList.add(new SignBean("currency_type", currencyType));

        // Without a stock id, the goods list is sent through requestCancel with tag 15; with one,
        // the stock id goes through requestPrepay with tag 121. showPayResult treats both tags the
        // same.
        if (TextUtils.isEmpty(stockNumId)) {
            signBeanList.add(new SignBean("goods", goods));
            presenter.requestCancel(PsqUtils.buildParams(signBeanList), PsqUtils.buildSign(signBeanList), 15);
        } else {
            signBeanList.add(new SignBean("stock_num_id", stockNumId));
            presenter.requestPrepay(PsqUtils.buildParams(signBeanList), PsqUtils.buildSign(signBeanList), 121);
        }
    }

    @Override
    public void showSurplusCurrency(SurplusCurrencyBean surplusCurrencyBeans) {
        // Fills the balance label next to the balance option and the full account balance line.
        binding.tvBalance.setText("(余额:" + surplusCurrencyBeans.getSurplus_currency() + ")");
        binding.tvSurplusPrice.setText("当前账户余额：" + surplusCurrencyBeans.getSurplus_price());
    }

    //选择不同支付方式
    private void selectPayType(int type) {
        // Stores the chosen type that later requests and showPayResult read, then redraws all
        // three check icons.
        payType = type;
        // Each index 0 to 2 maps to one icon, so type 2 marks the Alipay icon selected and resets
        // balance and WeChat to default. A type outside 0 to 2 resets all three.
        for (int i = 0; i < 3; i++) {
            if (i == type) {
                if (i == 0) {
                    binding.imgBalance.setBackgroundResource(R.mipmap.nav_check_selected);
                } else if (i == 1) {
                    binding.imgWeichatpay.setBackgroundResource(R.mipmap.nav_check_selected);
                } else if (i == 2) {
                    binding.imgAlipay.setBackgroundResource(R.mipmap.nav_check_selected);
                }
            } else {
                if (i == 0) {
                    binding.imgBalance.setBackgroundResource(R.mipmap.search_check_default);
                } else if (i == 1) {
                    binding.imgWeichatpay.setBackgroundResource(R.mipmap.search_check_default);
                } else if (i == 2) {
                    binding.imgAlipay.setBackgroundResource(R.mipmap.search_check_default);
                }
            }
        }
    }

    /**
     * 保存拼书信息：微信支付存入偏好设置，其他方式放入结果页参数
     * 0.余额支付，1.微信支付，2.支付宝支付
     */
    private void savePinInfo(int type) {
        // WeChat writes to preferences because this screen finishes before its result arrives;
        // other types write into payBundle, which the caller must create first.
        if (type == 1) {
            PsqSavePreference.putInt("pin_type", pinType);
            PsqSavePreference.putString("stock_num_id", stockNumId);
            PsqSavePreference.putInt("pin_logs_id", pinLogsId);
        } else {
            payBundle.putInt("pin_type", pinType);
            payBundle.putString("stock_num_id", stockNumId);
            payBundle.putInt("pin_logs_id", pinLogsId);
        }
    }
}
