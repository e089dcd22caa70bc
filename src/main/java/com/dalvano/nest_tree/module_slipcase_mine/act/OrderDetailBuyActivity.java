/*
 * Shows one book-purchase order: initData reads order_id and isManager from the intent and
 * requests the order detail, and onResponse routes each reply by the request code it was sent
 * with. Detail replies go through bindOrderDetail, which fills the address, price and goods list,
 * sets up the status area for order statuses 0 to 4, and writes the bottom button's text;
 * bindPinInfo adds the group-buy panel when pin logs exist. Clicks on that button branch on its
 * current text, so the text written during binding decides what the button does. Follow-up
 * requests (logistics, confirm receipt, delete, buy again) share one signed-parameter pattern, and
 * their replies fill the logistics line, reload the detail, close the screen or navigate away.
 * Customer-service chat passes through CheckLoginAspect before OpenCustomerChatClosure opens it.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.Interface.OnDialogListener;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.Constant;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.ShareUtils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.PinLogsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.LogisticsInfoBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderDetailGoodsBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_aop.aspect.CheckLoginAspect;
import com.dalvano.nest_tree.lib_base.utils.CommonUtils;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.PixelUtils;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.OrderDetailBuyAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityOrderdetailbuyBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.MyBuyDetailPresent;
import com.dalvano.nest_tree.module_slipcase_mine.view.TestPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.lang.annotation.Annotation;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

/**
 * 买书订单详情
 */

@Route(path = "/mine/OrderDetailBuyActivity")
public class OrderDetailBuyActivity extends AppActivity<ActivityOrderdetailbuyBinding, MyBuyDetailPresent> implements OnDialogListener, CommonViewImpl {

    private int orderStatus;//订单状态id
    /**
     * Formatted as yyyy-MM-dd HH:mm:ss and overwritten by every request builder just before it
     * signs its parameters.
     */
    private String nowTime;
    /**
     * Holds the launching intent's extras at first; onClick later reuses the field for the bundles
     * it sends to the pay and logistics screens.
     */
    private Bundle bundle;
    private List<LogisticsInfoBean> logisticsList;
    /**
     * Read from the intent extras; true makes initData request the detail with code 63, whose
     * reply hides the bottom action bar.
     */
    private boolean isManager;
    /**
     * Stays null when no login bean is stored; requests then carry a null token and
     * openCustomerChat opens nothing.
     */
    private String accessToken;
    private TestPopupWindow popupWindow;
    /**
     * Set to this at the end of initData and handed to PsqUtils.showDialog, so dialog button
     * presses come back to onDialogButtonClick.
     */
    private OnDialogListener dialogListener;
    private int payStatus;
    /**
     * Created only for a pending, unpaid order whose 30-minute payment window has time left;
     * onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Copied from the bound detail; it is the key for the logistics request and the value passed
     * to LogisticsInfoActivity.
     */
    private String expressNumber;
    private int orderId;
    /**
     * Replaced by the goods of each bound detail at the same time as the adapter's list, so the
     * image-click position indexes the items the adapter shows.
     */
    private List<OrderDetailGoodsBean> goodsList;
    private OrderDetailBean orderDetail;
    private OrderDetailBuyAdapter adapter;
    private String price;
    private String currency;
    /**
     * The pin (group-buy) window is one day (86,400,000 ms), counted from the pin log's created_at.
     */
    public long pinTimeoutMillis = Constant.ONE_DAY_MILLIS;

    /**
     * Returns the opposite of whatever the base activity reports.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetailbuy;
    }

    @Override
    public void initData() {
        // Each bound id lands in onClick; lin_status is bound here, but bindOrderDetail enables it
        // only for statuses 2 and 3.
        bindClickIds(R.id.tv_payOrResBuy, R.id.tv_copy, R.id.tv_copy_express_number, R.id.tv_contactService, R.id.tv_more,
                R.id.lin_status);
        setTitle(getString(R.string.orderDetail));
        bundle = getIntent().getExtras();
        // Without a stored login bean the token stays null and the requests below still go out.
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        if (bundle != null) {
            orderId = bundle.getInt("order_id");
            isManager = bundle.getBoolean("isManager");
        }
        // The adapter must exist before any detail reply arrives, because bindOrderDetail calls
        // adapter.setList.
        initGoodsList();
        // The presenter has to be created and bound to this view before the first request below
        // uses it.
        initPresenter();
        if (isManager) {
            requestManagerOrderDetail();
        } else {
            requestOrderDetail();
        }
        dialogListener = this;
    }

    @Override
    public MyBuyDetailPresent createPresenter() {
        return new MyBuyDetailPresent(getActivity());
    }

    @Override
    public void initView() {
        // The pin panel is shown again only by bindPinInfo when the order has pin logs; lyShuBi is
        // not shown again anywhere in this class.
        binding.lyPinUI.setVisibility(View.GONE);
        binding.lyShuBi.setVisibility(View.GONE);
    }

    private void initGoodsList() {
        goodsList = new ArrayList<>();
        adapter = new OrderDetailBuyAdapter(goodsList);
        binding.recyclerGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerGoods.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Only taps on an item's image open the preview, showing that one item's image.
                if (view.getId() == R.id.img_image) {
                    ImagePreview.getInstance()
                            .setContext(getActivityContext())
                            .setImage(goodsList.get(position).getImage())
                            .start();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_payOrResBuy) {
            // The button's text is its state: bindOrderDetail and the countdown's onFinish set it,
            // and each branch compares against one of those strings.
            if (binding.tvPayOrResBuy.getText().toString().equals(getString(R.string.payNow))) {
                bundle = new Bundle();
                bundle.putBoolean("isOrder", true);
                bundle.putInt("order_id", orderId);
                // Both values are the displayed strings, prefixes included, such as "￥12.50" and
                // "- ￥3".
                bundle.putString("total_price", binding.tvPrice.getText().toString());
                bundle.putString("total_currency", binding.tvBookCurrencyDeduction.getText().toString());
                NAV.INSTANCE.navigateWithBundle("/shoppingcart/PayOrderActivity", bundle);
            } else if (binding.tvPayOrResBuy.getText().toString().equals(getString(R.string.inviteFriends))) {
                shareOrder();
            } else if (binding.tvPayOrResBuy.getText().toString().equals(getString(R.string.afterDelivery))) {
                requestConfirmReceipt(String.valueOf(orderDetail.getId()));
            } else if (binding.tvPayOrResBuy.getText().toString().equals(getString(R.string.deleteOrder))) {
                PsqUtils.showDialog(getActivityContext(), getContext(), dialogListener, getString(R.string.deleteOrder), getString(R.string.hint50), 1);
            } else if (binding.tvPayOrResBuy.getText().toString().equals(getString(R.string.resBuy))) {

            } else if (binding.tvPayOrResBuy.getText().toString().equals(getString(R.string.againBuy))) {
                requestBuyAgain(String.valueOf(orderDetail.getId()));
            }
        } else if (id == R.id.tv_copy) {
            PsqUtils.copyText(binding.tvOrderNumber.getText().toString().trim(), getContext());
        } else if (id == R.id.tv_copy_express_number) {
            PsqUtils.copyText(binding.tvExpressNumber.getText().toString().trim(), getContext());
        } else if (id == R.id.tv_contactService) {
            linkService();
        } else if (id == R.id.tv_more) {
            popupWindow = new TestPopupWindow(getActivityContext(), R.layout.popup_test1);
            int[] viewLocation = new int[2];
            v.getLocationOnScreen(viewLocation);
            // The popup sits 20 dp from the screen's left edge, with its y one view height above
            // the top of the tapped view.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, PixelUtils.dpToPx(getActivityContext(), 20), viewLocation[1] - v.getMeasuredHeight());
            popupWindow.setDeleteOnClick(new TestPopupWindow.deleteOnClick() {
                @Override
                public void onDelete(View v) {
                    // Each order status passes its own dialog type (0 to 4). Status 2 uses the
                    // "not deletable" title and message, and onDialogButtonClick opens customer
                    // service for that type, as its message asks.
                    if (orderDetail.getOrder_status() == 0) {
                        PsqUtils.showDialog(getActivityContext(), getContext(), dialogListener, getString(R.string.deleteOrder), getString(R.string.hint50), 0);
                    } else if (orderDetail.getOrder_status() == 1) {
                        PsqUtils.showDialog(getActivityContext(), getContext(), dialogListener, getString(R.string.deleteOrder), getString(R.string.hint50), 1);
                    } else if (orderDetail.getOrder_status() == 2) {
                        PsqUtils.showDialog(getActivityContext(), getContext(), dialogListener, getString(R.string.notDeleteOrder), getString(R.string.hint58), 2);
                    } else if (orderDetail.getOrder_status() == 3) {
                        PsqUtils.showDialog(getActivityContext(), getContext(), dialogListener, getString(R.string.deleteOrder), getString(R.string.hint50), 3);
                    } else if (orderDetail.getOrder_status() == 4) {
                        PsqUtils.showDialog(getActivityContext(), getContext(), dialogListener, getString(R.string.deleteOrder), getString(R.string.hint50), 4);
                    }
                }
            });
        } else if (id == R.id.lin_status) {
            // lin_status is only enabled for statuses 2 and 3, where expressNumber has been bound.
            bundle = new Bundle();
            bundle.putString("express_number", expressNumber);
            openActivity(LogisticsInfoActivity.class, bundle);
        }
    }

    /**
     * 待收货--查配送信息
     */
    private void requestLogisticsInfo() {
        // Called from bindOrderDetail for statuses 2 and 3, after expressNumber has been set; the
        // reply comes back as code 84.
        nowTime = PsqUtils.formatDate(PsqUtils.currentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", accessToken));
        signBeanList.add(new SignBean("time", nowTime));
        signBeanList.add(new SignBean("express_number", expressNumber));
        // The same list feeds both the parameters and the signature, so the signature covers
        // exactly the fields sent.
        presenter.loadBuyDetail(PsqUtils.buildParams(signBeanList), PsqUtils.buildSign(signBeanList), 84);
    }

    /**
     * 买书订单确认收货
     *
     * @param order_id
     */
    private void requestConfirmReceipt(String order_id) {
        // Sent through cancelBuyOrder with code 36; onResponse answers that code by reloading the
        // detail through requestOrderDetail.
        nowTime = PsqUtils.formatDate(PsqUtils.currentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", accessToken));
        signBeanList.add(new SignBean("time", nowTime));
        signBeanList.add(new SignBean("order_id", order_id));
        presenter.cancelBuyOrder(PsqUtils.buildParams(signBeanList), PsqUtils.buildSign(signBeanList), 36);
    }


    /**
     * 请求用户订单详情
     */
    private void requestOrderDetail() {
        // Sent through presenter.confirmReceipt with code 34, whose reply onResponse binds as the
        // order detail with the bottom bar shown.
        nowTime = PsqUtils.formatDate(PsqUtils.currentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", accessToken));
        signBeanList.add(new SignBean("order_id", String.valueOf(orderId)));
        signBeanList.add(new SignBean("time", nowTime));
        presenter.confirmReceipt(PsqUtils.buildParams(signBeanList), PsqUtils.buildSign(signBeanList), 34);
    }

    /**
     * Same fields as requestOrderDetail, sent through payBuyOrder with code 63, whose reply is
     * bound the same way but with the bottom bar hidden.
     */
    private void requestManagerOrderDetail() {
        nowTime = PsqUtils.formatDate(PsqUtils.currentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", accessToken));
        signBeanList.add(new SignBean("order_id", String.valueOf(orderId)));
        signBeanList.add(new SignBean("time", nowTime));
        presenter.payBuyOrder(PsqUtils.buildParams(signBeanList), PsqUtils.buildSign(signBeanList), 63);
    }

    /**
     * @Param[order_id]
     * @Desc 用户订单删除
     **/
    private void requestDeleteOrder(String order_id) {
        // Sent through deleteBuyOrder with code 35; onResponse closes the screen when that reply
        // arrives.
        nowTime = PsqUtils.formatDate(PsqUtils.currentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", accessToken));
        signBeanList.add(new SignBean("time", nowTime));
        signBeanList.add(new SignBean("order_id", order_id));
        presenter.deleteBuyOrder(PsqUtils.buildParams(signBeanList), PsqUtils.buildSign(signBeanList), 35);
    }

    /**
     * @Param[order_id]
     * @Desc 买书订单再来一单
     **/
    private void requestBuyAgain(String order_id) {
        // Sent through loadBuyLogistics with code 42; the reply navigates to /mine/MyBuyActivity.
        nowTime = PsqUtils.formatDate(PsqUtils.currentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", accessToken));
        signBeanList.add(new SignBean("time", nowTime));
        signBeanList.add(new SignBean("order_id", order_id));
        presenter.loadBuyLogistics(PsqUtils.buildParams(signBeanList), PsqUtils.buildSign(signBeanList), 42);
    }

    /**
     * Reached from the inviteFriends button text or the pin head click, both set only when pin
     * logs exist with status 1; it reads the first goods item, so the goods list must not be
     * empty.
     */
    private void shareOrder() {
        String price = orderDetail.getPrice();
        String name = orderDetail.getGoods().get(0).getBook_name();
        String cover = orderDetail.getGoods().get(0).getImage();
        // The pin's start time goes to the share together with pinTimeoutMillis, the same pair
        // bindPinInfo uses for its countdown.
        long startTime = DataTimeUtils.parseDate(orderDetail.getPin_logs().getCreated_at(), "yyyy-MM-dd HH:mm:ss");
        String shareUrl = "http://share.example/#/pin?stocknumid="
                + orderDetail.getGoods().get(0).getStock_num_id() + "&pinlogsid="
                + orderDetail.getPin_logs().getPin_logs_id() + "&orderid=" + orderId;
        ShareUtils.shareCollage(this, startTime, pinTimeoutMillis, price, name, shareUrl, cover);
    }


    /**
     * Built once in the static initializer and shared by every linkService call.
     */
    private static JoinPoint.StaticPart contactServicePoint;
    /**
     * Filled lazily on the first linkService call and reused afterwards.
     */
    private static Annotation contactServiceAnnotation;

    static {
        // The static join point must be built before any instance can call linkService.
        initJoinPointFactory();
    }

    /**
     * 在线客服
     */
    @CheckLogin
    private void linkService() {
        // Rather than opening the chat directly, it wraps the call in a join point and a closure
        // and hands both to CheckLoginAspect.aroundCheckLogin, which decides whether to proceed.
        try {
            JoinPoint joinPoint = Factory.makeJP(contactServicePoint, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The state array order, activity first and join point second, is the order
            // OpenCustomerChatClosure.run reads it back.
            ProceedingJoinPoint proceedingJoinPoint = new OpenCustomerChatClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = contactServiceAnnotation;
            if (annotation == null) {
                // the aspect needs this method's @CheckLogin annotation, read once and cached
                annotation = OrderDetailBuyActivity.class.getDeclaredMethod("linkService").getAnnotation(CheckLogin.class);
                contactServiceAnnotation = annotation;
            }
            // If the aspect proceeds, the closure's run calls openCustomerChat; otherwise nothing
            // opens.
            aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Any throwable from reflection or the aspect is rethrown unchanged and without
            // wrapping, even when it is a checked exception.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the static part describing the execution of linkService that Factory.makeJP pairs
     * with this instance on each call.
     */
    private static void initJoinPointFactory() {
        Factory factory = new Factory("OrderDetailBuyActivity.java", OrderDetailBuyActivity.class);
        contactServicePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "linkService", "com.dalvano.nest_tree.module_slipcase_mine.act.OrderDetailBuyActivity", "", "", "", "void"), 364);
    }

    /**
     * In the code shown it is called only from OpenCustomerChatClosure.run, after the login-check
     * aspect proceeds.
     */
    public static final void openCustomerChat(OrderDetailBuyActivity orderDetailBuyActivity, JoinPoint joinPoint) {
        // The chat only opens with a token, and the order number is attached as client info once
        // orderDetail is loaded.
        if (!TextUtils.isEmpty(orderDetailBuyActivity.accessToken)) {
            //打开美洽客服页面
            HashMap<String, String> clientInfo = new HashMap<>();
            if (orderDetailBuyActivity.orderDetail != null) {
                clientInfo.put("order_number", orderDetailBuyActivity.orderDetail.getOrder_number());
            }
            // If the detail has not loaded yet, the chat opens with an empty client-info map.
            orderDetailBuyActivity.startActivity(new MQIntentBuilder(orderDetailBuyActivity.getContext()).setClientInfo(clientInfo).build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to the binding after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The pin countdown view runs separately from countDownTimer and is stopped here as well.
        binding.tvPinCountdownTime.stop();
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onResponse(@NotNull Object response, int requestCode) {
        hideLoading();
        // Codes match the ones the request builders send: 34 and 63 are detail replies, 35 delete,
        // 84 logistics, 36 confirm receipt, 42 buy again; any other code is ignored.
        switch (requestCode) {
            case 34:
                bindOrderDetail(response);
                updateBottomBar(View.VISIBLE, PixelUtils.dpToPx(getContext(), 50));
                break;
            case 63:
                bindOrderDetail(response);
                updateBottomBar(View.GONE, CommonUtils.dpToPx(0));
                break;
            case 35:
                finish();
                break;
            case 84:
                // Only the first entry is shown, so the reply is expected to hold at least one
                // item.
                logisticsList = JsonUtils.Companion.parseList(response.toString(), LogisticsInfoBean.class);
                binding.tvOpeRemark.setText(logisticsList.get(0).getOpeRemark());
                binding.tvOpeTime.setText(logisticsList.get(0).getOpeTime());
                break;
            case 36:
                requestOrderDetail();
                break;
            case 42:
                NAV.INSTANCE.navigate("/mine/MyBuyActivity");
                break;
        }
    }

    /**
     * 根据获取到的订单详情填充界面
     */
    private void bindOrderDetail(Object response) {
        // The reply is parsed as an OrderDetailBean, and every later line expects it to be
        // non-null.
        orderDetail = JsonUtils.Companion.parseObject(response.toString(), OrderDetailBean.class);
        // Runs before the rest of the binding, so the pin panel is ready when the status branches
        // read pin logs again.
        bindPinInfo();
        goodsList = orderDetail.getGoods();
        adapter.setList(goodsList);
        orderStatus = orderDetail.getOrder_status();
        payStatus = orderDetail.getPay_status();

        binding.tvAddressee.setText(orderDetail.getAddressee());
        binding.tvMobile.setText(orderDetail.getMobile());
        // Region and detail address are joined with no separator.
        binding.tvDetailAddress.setText(orderDetail.getRegion() + orderDetail.getDetail_address());


        price = orderDetail.getPrice();
        currency = orderDetail.getCurrency();
        binding.tvCurrency.setText(orderDetail.getCurrency());
        binding.tvMessage.setText(orderDetail.getMessage());
        binding.tvOrderNumber.setText(orderDetail.getOrder_number());
        expressNumber = orderDetail.getExpress_number();
        binding.tvExpressNumber.setText(orderDetail.getExpress_number());
        binding.tvCreatedAt.setText(orderDetail.getCreated_at());
        binding.tvBookTotalPrice.setText("￥" + orderDetail.getBook_price());
        binding.tvSendTime.setText(orderDetail.getSend_time());
        // The book-coin deduction is shown as the currency value with a "- ￥" prefix, and onClick
        // later passes this whole string on to the pay screen.
        binding.tvBookCurrencyDeduction.setText("- ￥" + orderDetail.getCurrency());
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The price string is parsed as a double and shown with two decimals, so "12.5" becomes
        // "￥12.50"; a null or non-numeric price throws here.
        binding.tvPrice.setText("￥" + decimalFormat.format(Double.valueOf(orderDetail.getPrice())));
        // Only the exact string "0.00" shows free shipping; "0" would display as "￥0".
        if (orderDetail.getFreight_price().equals("0.00")) {
            binding.tvFreight.setText("免运费");
        } else {
            binding.tvFreight.setText("￥" + orderDetail.getFreight_price());
        }

        // Pending order: the delivery progress is left as the layout draws it and the logistics
        // row is hidden.
        if (orderStatus == 0) {
            // Only payStatus 1 shows the pay button and the payment countdown; other pay states
            // leave those views as the layout sets them.
            if (payStatus == 1) {
                binding.tvPayOrResBuy.setVisibility(View.VISIBLE);
                binding.linTime.setVisibility(View.VISIBLE);
                binding.linStatus.setVisibility(View.GONE);
                binding.tvOrderStatus.setText(getString(R.string.toBePaid));
                binding.tvPayOrResBuy.setText(getString(R.string.payNow));
                String endTime;
                endTime = PsqUtils.currentTime();
                // The payment deadline is created_at plus 30 minutes in milliseconds; an order
                // created at 10:00:00 and viewed at 10:20:00 leaves 600,000 ms.
                long orderTime = Long.valueOf(PsqUtils.toTimestamp(orderDetail.getCreated_at())) + 30 * 60 * 1000;
                long currentTime = Long.valueOf(PsqUtils.toTimestamp(endTime));
                long result = orderTime - currentTime;
                // With the deadline already passed no timer is started, and the countdown texts
                // stay as the layout sets them.
                if (result > 0) {
                    countDownTimer = new CountDownTimer(result, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The condition means the same as millisUntilFinished >= 0.
                            if (millisUntilFinished > 0 || millisUntilFinished == 0) {
                                // Splits the remaining time into days, hours, minutes and seconds;
                                // for 754,300 ms the result is 0 days, 0 hours, 12 minutes and 34
                                // seconds, and only minutes and seconds are shown.
                                long day = millisUntilFinished / (1000 * 86400);
                                millisUntilFinished -= day * (1000 * 86400);
                                long hour = millisUntilFinished / (1000 * 3600);
                                millisUntilFinished -= hour * (1000 * 3600);
                                long minter = millisUntilFinished / (1000 * 60);
                                millisUntilFinished -= minter * (1000 * 60);
                                // The remainder is already below 60,000, so the modulo has no
                                // effect; rounding turns 34,600 ms into 35.
                                long second = Math.round(millisUntilFinished % 60000 / (float) 1000);
                                if (binding.tvMinter != null) {
                                    // Values below 10 get a leading zero, so 7 minutes shows as
                                    // "07:".
                                    if (minter >= 10) {
                                        binding.tvMinter.setText(getString(R.string.hint60) + minter + ":");
                                    } else {
                                        binding.tvMinter.setText(getString(R.string.hint60) + "0" + minter + ":");
                                    }
                                }
                                if (binding.tvSecond != null) {
                                    if (second >= 10) {
                                        binding.tvSecond.setText(second + "后取消");
                                    } else {
                                        binding.tvSecond.setText("0" + second + "后取消");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            binding.tvOrderStatus.setText(getString(R.string.orderCancel));
                            binding.tvMinter.setText(getString(R.string.hint59));
                            binding.tvSecond.setText("");
                            binding.tvPayOrResBuy.setVisibility(View.GONE);
                            binding.tvPayOrResBuy.setText(getString(R.string.resBuy));
                        }
                    }.start();
                }
            }
            // Pending orders have no logistics to open, so the status row cannot be clicked.
            binding.linStatus.setEnabled(false);
        } else if (orderStatus == 1) {
            // Paid, awaiting shipment: all connector lines use color7B, the first node shows the
            // arrive icon and the later nodes show un_arrive.
            binding.viewToBeDelivered.setBackgroundColor(getResources().getColor(R.color.color7B));
            binding.viewDeliveredLeft.setBackgroundColor(getResources().getColor(R.color.color7B));
            binding.viewDeliveredRight.setBackgroundColor(getResources().getColor(R.color.color7B));
            binding.viewSignedIn.setBackgroundColor(getResources().getColor(R.color.color7B));

            binding.imgToBeDelivered.setBackgroundResource(R.mipmap.arrive);
            binding.imgDelivered.setBackgroundResource(R.mipmap.un_arrive);
            binding.imgSignedIn.setBackgroundResource(R.mipmap.un_arrive);

            binding.linTime.setVisibility(View.GONE);
            binding.linStatus.setVisibility(View.VISIBLE);
            binding.rlExpressNumber.setVisibility(View.VISIBLE);
            binding.rlCreatedAt.setVisibility(View.VISIBLE);
            binding.rlSendTime.setVisibility(View.VISIBLE);
            binding.tvPayOrResBuy.setText(getString(R.string.afterDelivery));
            binding.tvPayOrResBuy.setVisibility(View.GONE);
            binding.linStatus.setEnabled(false);

            // Only the button's text changes here; its visibility stays GONE as set above.
            PinLogsBean pinLogsBean = orderDetail.getPin_logs();
            if (pinLogsBean != null) {
                if (pinLogsBean.isPinTuan() && pinLogsBean.getStatus() == 1) {
                    binding.tvPayOrResBuy.setText(getString(R.string.inviteFriends));
                }
            }
        } else if (orderStatus == 2) {
            // Shipped: the first two lines use colorFA, the first node is marked arrived and the
            // delivered node is current; logistics are requested and the status row opens the
            // logistics screen.
            binding.viewToBeDelivered.setBackgroundColor(getResources().getColor(R.color.colorFA));
            binding.viewDeliveredLeft.setBackgroundColor(getResources().getColor(R.color.colorFA));
            binding.viewDeliveredRight.setBackgroundColor(getResources().getColor(R.color.color7B));
            binding.viewSignedIn.setBackgroundColor(getResources().getColor(R.color.color7B));

            binding.imgToBeDelivered.setBackgroundResource(R.mipmap.arrived);
            binding.imgDelivered.setBackgroundResource(R.mipmap.arrive);
            binding.imgSignedIn.setBackgroundResource(R.mipmap.un_arrive);
            binding.linTime.setVisibility(View.GONE);
            binding.linStatus.setVisibility(View.VISIBLE);
            binding.rlExpressNumber.setVisibility(View.VISIBLE);
            binding.rlCreatedAt.setVisibility(View.VISIBLE);
            binding.rlSendTime.setVisibility(View.VISIBLE);
            binding.tvPayOrResBuy.setText(getString(R.string.afterDelivery));
            // Visible with afterDelivery text, so a tap sends the confirm-receipt request.
            binding.tvPayOrResBuy.setVisibility(View.VISIBLE);
            requestLogisticsInfo();
            binding.rlOpeTime.setVisibility(View.VISIBLE);
            binding.tvOpeRemark.setVisibility(View.VISIBLE);
            binding.linStatus.setEnabled(true);
        } else if (orderStatus == 3) {
            // Received: every line uses colorFA, the first two nodes show arrived and the
            // signed-in node shows arrive; the button text is againBuy while its visibility stays
            // GONE.
            binding.tvPayOrResBuy.setVisibility(View.GONE);
            binding.viewToBeDelivered.setBackgroundColor(getResources().getColor(R.color.colorFA));
            binding.viewDeliveredLeft.setBackgroundColor(getResources().getColor(R.color.colorFA));
            binding.viewDeliveredRight.setBackgroundColor(getResources().getColor(R.color.colorFA));
            binding.viewSignedIn.setBackgroundColor(getResources().getColor(R.color.colorFA));

            binding.imgToBeDelivered.setBackgroundResource(R.mipmap.arrived);
            binding.imgDelivered.setBackgroundResource(R.mipmap.arrived);
            binding.imgSignedIn.setBackgroundResource(R.mipmap.arrive);
            binding.linTime.setVisibility(View.GONE);
            binding.linStatus.setVisibility(View.VISIBLE);
            binding.rlExpressNumber.setVisibility(View.VISIBLE);
            binding.rlCreatedAt.setVisibility(View.VISIBLE);
            binding.rlSendTime.setVisibility(View.VISIBLE);
            binding.tvPayOrResBuy.setText(getString(R.string.againBuy));
            requestLogisticsInfo();
            binding.rlOpeTime.setVisibility(View.VISIBLE);
            binding.tvOpeRemark.setVisibility(View.VISIBLE);
            binding.linStatus.setEnabled(true);
        } else if (orderStatus == 4) {
            // Cancelled: the same texts as the payment countdown's onFinish, applied directly.
            binding.linTime.setVisibility(View.VISIBLE);
            binding.linStatus.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(getString(R.string.orderCancel));
            binding.tvMinter.setText(getString(R.string.hint59));
            binding.tvPayOrResBuy.setVisibility(View.GONE);
            binding.tvPayOrResBuy.setText(getString(R.string.resBuy));
            binding.linStatus.setEnabled(false);
        }
    }

    /**
     * Does nothing when the order has no pin logs; otherwise shows the pin panel, with the
     * initiator always filled in and the joiner filled only for status 2.
     */
    private void bindPinInfo() {
        PinLogsBean pinLogsBean = orderDetail.getPin_logs();
        if (pinLogsBean == null) return;
        binding.lyPinUI.setVisibility(View.VISIBLE);
        binding.lyPinUser.tvMainTag.setVisibility(View.GONE);
        if (pinLogsBean.getStatus() == 1) {
            binding.tvPinStatus.setText("拼团中 还差1人");
            long startTime = DataTimeUtils.parseDate(pinLogsBean.getCreated_at(), "yyyy-MM-dd HH:mm:ss");
            long currentTime = System.currentTimeMillis();
            // Remaining group-buy time is start plus the one-day window minus now; a pin created
            // 20 hours ago leaves 14,400,000 ms (4 hours).
            long countDown = (startTime + pinTimeoutMillis - currentTime);
            binding.tvPinCountdownTime.start(countDown);
            binding.lyPinUser.tvPinName.setVisibility(View.GONE);
            // While the pin is open, the empty joiner slot has no name and a tap on it shares the
            // order.
            binding.lyPinUser.ivPinHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareOrder();
                }
            });
        } else if (pinLogsBean.getStatus() == 2) {
            binding.tvPinStatus.setText("拼团成功");
            binding.lyPinTime.setVisibility(View.GONE);
            GlideApp.with(getContext()).load(pinLogsBean.getJ_headimgurl()).circleCrop().into(binding.lyPinUser.ivPinHead);
            binding.lyPinUser.tvPinName.setText(pinLogsBean.getJ_username());
        }
        GlideApp.with(getContext()).load(pinLogsBean.getI_headimgurl()).circleCrop().into(binding.lyPinMainUser.ivPinHead);
        binding.lyPinMainUser.tvPinName.setText(pinLogsBean.getI_username());
    }

    /**
     * 更新底部状态栏
     *
     * @param visibility 底部栏可见性
     * @param px         列表底部边距
     */
    private void updateBottomBar(int visibility, int px) {
        // Code 34 shows the bar with a 50 dp bottom margin on the scroll area, and code 63 hides
        // it with a zero margin, so the margin always matches whether the bar is present.
        binding.linClick.setVisibility(visibility);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.scrollable.getLayoutParams();
        params.bottomMargin = px;
        binding.scrollable.setLayoutParams(params);
    }

    @Override
    public void onDialogButtonClick(int type) {
        switch (type) {
            case 0:
            case 1:
            case 3:
            case 4:
                // Every delete dialog type sends the same delete request; type 2 (shown with the
                // "not deletable" text) opens customer service instead.
                requestDeleteOrder(String.valueOf(orderDetail.getId()));
                break;
            case 2:
                linkService();
                break;
        }
    }

    /**
     * The cast to the type parameter is not checked at run time, so any throwable, checked ones
     * included, leaves unchanged; the RuntimeException return type only lets callers write "throw
     * sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /** Creates and binds the presenter when it is not there yet. */
    private void initPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
            presenter.setView(this);
        }
    }
}
