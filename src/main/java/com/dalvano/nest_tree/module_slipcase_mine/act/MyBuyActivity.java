/*
 * Shows the signed-in user's purchase orders in a paged, pull-to-refresh list and sends order
 * actions (cancel, delete, remind shipment, confirm, pay, contact support) through MyBuyPresent.
 * Every request is built the same way: a SignBean list goes through PsqUtils into a parameter map
 * and a sign, and is sent with an integer code that comes back as the from argument of onResponse,
 * which picks the follow-up. Paging is split between page, the last page answered, and
 * requestPage, the page in flight. Cancel and customer-service calls go through AspectJ
 * around-advice: the public method packs its state into a closure, and the aspect's proceed runs
 * the static body.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.Interface.OnDialogListener;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderListDataBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick;
import com.dalvano.nest_tree.lib_aop.aspect.CheckLoginAspect;
import com.dalvano.nest_tree.lib_aop.aspect.SingleClickAspect;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.PixelUtils;
import com.dalvano.nest_tree.lib_dialog.MessageDialog;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.MyBuyAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityMybuyBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.MyBuyPresent;
import com.dalvano.nest_tree.module_slipcase_mine.view.TestPopupWindow;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

/**
 * 描述 : 我购买的
 */
@Route(path = "/mine/MyBuyActivity")
public class MyBuyActivity extends AppActivity<ActivityMybuyBinding, MyBuyPresent> implements OnDialogListener, CommonViewImpl {
    /**
     * Static join-point part for linkService; filled once by initJoinPoints before any instance
     * exists.
     */
    private static JoinPoint.StaticPart linkServiceJoinPoint = null;
    /**
     * Cached SingleClick or CheckLogin annotation, looked up by reflection on the first call and
     * reused by later calls.
     */
    private static Annotation linkServiceAnnotation;
    /**
     * Static join-point part for cancelOrder.
     */
    private static JoinPoint.StaticPart cancelOrderJoinPoint = null;
    private static Annotation cancelOrderAnnotation;
    /**
     * Replaced by a new TestPopupWindow each time a row's more button is tapped.
     */
    private TestPopupWindow popupWindow;
    private OnDialogListener dialogListener;
    /**
     * accessToken stays null when KVUtils holds no login bean; timestamp is overwritten at the
     * start of every request builder.
     */
    private String accessToken, timestamp;
    private MyBuyAdapter adapter;
    /**
     * page is the last page the list holds, requestPage the page asked for, selectedIndex the row
     * whose more button was tapped most recently.
     */
    private int page = 1, requestPage = 1, selectedIndex;
    /**
     * initRecyclerView swaps this for a new list that the adapter shares, so later additions and
     * removals here are what the adapter shows.
     */
    private List<OrderListDataBean> orders = new ArrayList<>();
    private Bundle bundle;
    /**
     * Last ACTION_DOWN position, recorded in dispatchTouchEvent and read when placing the
     * more-button popup.
     */
    private float touchX = 0;
    private float touchY = 0;

    static {
        // Must run at class load so the join-point parts are non-null when linkService or
        // cancelOrder first builds a join point.
        initJoinPoints();
    }

    // Static join point descriptions used by the woven aspect calls
    private static void initJoinPoints() {
        // Each static part records the join-point kind and the method signature: name, declaring
        // class, parameter types and names, and return type.
        Factory factory = new Factory("MyBuyActivity.java", MyBuyActivity.class);
        linkServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "linkService", "com.dalvano.nest_tree.module_slipcase_mine.act.MyBuyActivity", "", "",
                "", "void"), 156);
        cancelOrderJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "cancelOrder", "com.dalvano.nest_tree.module_slipcase_mine.act.MyBuyActivity",
                "java.lang.String", "order_id", "", "void"), 334);
    }

    /**
     * Inverts whatever the base class reports.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public MyBuyPresent createPresenter() {
        return new MyBuyPresent(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mybuy;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The order matters: initRecyclerView must run before resetAndLoad, because resetAndLoad calls
     * adapter.notifyDataSetChanged and would fail on a null adapter.
     */
    @Override
    public void initData() {
        setTitle(getString(R.string.myBuy));
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        initRecyclerView();
        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getActivityContext()).setShowBezierWave(false));
        binding.smartrefresh.setOnLoadMoreListener(this::loadMoreOrders);
        binding.smartrefresh.setOnRefreshListener(this::refreshOrders);
        dialogListener = this;
        resetAndLoad();
    }

    /**
     * Stores the down position before passing the event on, so the position is already set when
     * the row's child click handler runs later in the same gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = ev.getX();
            touchY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView() {
        bindClickIds(R.id.tv_go);
    }

    /**
     * Posting a type 3 event reaches every registered screen that handles type 3, including this
     * one, whose onEventBus also calls finish.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_go) {
            EventBusUtils.post(new RxDataEvent(3, ""));
            finish();
        }
    }

    /**
     * The adapter's countdown is stopped so it does not keep running after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelCountdown();
        }
    }

    @Override
    public void onEventBus(Object data) {
        super.onEventBus(data);
        if (data instanceof RxDataEvent) {
            RxDataEvent dataEvent = (RxDataEvent) data;
            if (dataEvent.type == 3) {
                finish();
            }
        }
    }

    /**
     * Each case matches the code passed by one request builder: 33 list page, 22001 cancel, 35
     * delete, 36 remind, 42 confirm.
     */
    @Override
    public void onResponse(@NotNull Object data, int from) {
        switch (from) {
            case 22001:
                showCenterToast("已取消");
                resetAndLoad();
                break;
            case 33:
                binding.smartrefresh.finishLoadMore();
                binding.smartrefresh.finishRefresh();
                // page moves forward only here. For example, with page 2, a load-more sets
                // requestPage 3, and this reply makes page 3. Until a reply arrives, a new
                // load-more asks for page 3 again.
                page = requestPage;
                OrderListBean orderListBean = JsonUtils.Companion.fromJson(data.toString(), OrderListBean.class);
                // getTotal decides the empty state. A positive total appends this page's rows to
                // the shared list and hands it back to the adapter.
                if (orderListBean.getTotal() > 0) {
                    binding.smartrefresh.setVisibility(View.VISIBLE);
                    binding.nullData.linEmpty.setVisibility(View.GONE);
                    orders.addAll(orderListBean.getData());
                    adapter.setList(orders);
                } else {
                    binding.smartrefresh.setVisibility(View.GONE);
                    binding.nullData.linEmpty.setVisibility(View.VISIBLE);
                    binding.nullData.tvHint.setText(getString(R.string.hint36));
                }
                break;
            case 35:
                // Removes by selectedIndex, the row whose more button was tapped last.
                orders.remove(selectedIndex);
                adapter.setList(orders);
                break;
            case 36:
                resetAndLoad();
                break;
            case 42:
                NAV.INSTANCE.navigate("/mine/MyBuyActivity");
                break;
        }
    }

    /**
     * Works on the order at selectedIndex, so it relies on a more-button tap having set that index
     * first.
     */
    @Override
    public void onDialogButtonClick(int action) {
        switch (action) {
            case 0:
            case 1:
            case 3:
            case 4:
                deleteOrder(String.valueOf(orders.get(selectedIndex).getId()));
                break;
            case 2:
                linkService();
                break;
        }
    }

    //重新加载
    private void resetAndLoad() {
        // Clearing the shared list and notifying the adapter empties the screen before the first
        // page is fetched again with both counters back at 1.
        orders.clear();
        adapter.notifyDataSetChanged();
        page = requestPage = 1;
        loadOrderList();
    }

    //刷新
    private void refreshOrders(RefreshLayout refreshLayout) {
        resetAndLoad();
    }

    //加载更多
    private void loadMoreOrders(RefreshLayout refreshLayout) {
        // The next page is requested; page is advanced only when its reply arrives.
        requestPage = page + 1;
        loadOrderList();
    }

    //查看订单
    private void loadOrderList() {
        // Asks for requestPage in pages of 10. The SignBean order given here is the order passed
        // to both PsqUtils builders.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> data = new ArrayList<>();
        data.add(new SignBean("accesstoken", accessToken));
        data.add(new SignBean("time", timestamp));
        data.add(new SignBean("page", String.valueOf(requestPage)));
        data.add(new SignBean("page_size", "10"));
        Map<String, Object> thisBeforeStr = PsqUtils.buildParamString(data);
        String thisSign = PsqUtils.buildSign(data);
        presenter.loadBuyList(thisBeforeStr, thisSign, 33);
    }

    //初始化列表
    private void initRecyclerView() {
        // The adapter and this field share one list, so orders.get(position) in the listeners
        // below matches the tapped row.
        orders = new ArrayList<>();
        adapter = new MyBuyAdapter(orders);
        binding.recyclerOrderlist.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.recyclerOrderlist.setAdapter(adapter);
        // A row tap opens the detail screen with the integer order id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            bundle = new Bundle();
            bundle.putInt("order_id", orders.get(position).getId());
            openActivity(OrderDetailBuyActivity.class, bundle);
        });
        // Only these three child ids reach the child click listener below.
        adapter.addChildClickViewIds(R.id.img_more, R.id.btnStatus, R.id.btn_lookInfo);
        adapter.setOnItemChildClickListener((baseQuickAdapter, v, i) -> {
            int viewId = v.getId();
            if (viewId == R.id.btnStatus) {
                // The status button acts on order_status. With 0 it opens the pay screen, but only
                // when pay_status is 1. With 1 or 2 it sends a shipment reminder, and with 3 it
                // confirms the order. Any other value does nothing.
                if (orders.get(i).getOrder_status() == 0) {
                    if (orders.get(i).getPay_status() == 1) {
                        bundle = new Bundle();
                        bundle.putBoolean("isOrder", true);
                        bundle.putInt("order_id", orders.get(i).getId());
                        bundle.putString("total_price", orders.get(i).getPrice());
                        bundle.putString("total_currency", orders.get(i).getCurrency());
                        NAV.INSTANCE.navigateWithBundle("/shoppingcart/PayOrderActivity", bundle);
                    }
                } else if (orders.get(i).getOrder_status() == 1) {
                    //提醒发货
                    remindShipment(String.valueOf(orders.get(i).getId()));
                } else if (orders.get(i).getOrder_status() == 2) {
                    //提醒发货
                    remindShipment(String.valueOf(orders.get(i).getId()));
                } else if (orders.get(i).getOrder_status() == 3) {
                    confirmOrder(String.valueOf(orders.get(i).getId()));
                }
            } else if (viewId == R.id.img_more) {
                // Set before the popup opens, so a later delete, cancel-follow-up or
                // customer-service call works on this row.
                selectedIndex = i;
                Display display = getWindowManager().getDefaultDisplay();
                // A tap that began within 100 px of the left edge and within 100 px of the
                // display's bottom uses the popup_test1 layout placed above the button. Any other
                // tap uses a drop-down below it.
                if (touchX < 100 && touchY > (display.getHeight() - 100)) {
                    popupWindow = new TestPopupWindow(
                            getActivityContext(), R.layout.popup_test1);
                    // 计算弹窗的位置
                    int[] pos = new int[2];
                    v.getLocationOnScreen(pos);
                    int w = v.getMeasuredWidth();
                    int h = v.getMeasuredHeight();
                    // The x term reduces to pos[0] when getWidth equals the measured width. For y,
                    // a button at screen y 1800 with height 60 and 30 dp equal to 90 px places the
                    // popup at 1650.
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, pos[0] + v.getWidth() / 2 - w / 2, pos[1] - h - PixelUtils.dp2px(getActivityContext(), 30));
                } else {
                    popupWindow = new TestPopupWindow(
                            getActivityContext(), R.layout.popup_test);
                    // Anchored with Gravity.BOTTOM under the tapped button, with no offset.
                    PopupWindowCompat.showAsDropDown(popupWindow, v, 0, 0, Gravity.BOTTOM);
                }
                // The row index i is captured here, so the dialog later cancels this row even if
                // selectedIndex has changed meanwhile.
                popupWindow.setOnClickListener(v1 -> showCancelDialog(i, v1));
            } else if (viewId == R.id.btn_lookInfo) {
                bundle = new Bundle();
                bundle.putString("express_number", orders.get(i).getExpress_number());
                openActivity(LogisticsInfoActivity.class, bundle);
            }
        });
    }

    /**
     * setAutoDismiss(true) closes the dialog on its own. The listener only forwards the row index.
     */
    private void showCancelDialog(int i, View v1) {
        new MessageDialog.Builder(getContext())
                .setMessage("确定取消订单吗?")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.cancel)
                .setAutoDismiss(true)
                .setListener(dialog -> onCancelDialogConfirmed(i, dialog)).show();
    }

    /**
     * Resolves the order id at confirm time through cancelOrderAt, using the row index captured
     * when the popup was opened.
     */
    public void onCancelDialogConfirmed(int i, BaseDialog dialog) {
        cancelOrderAt(i, dialog);
    }

    /**
     * Runs SingleClickAspect.aroundJoinPoint around sendCancelOrderRequest. The actual request is
     * sent only if the aspect calls proceed on the join point, which runs AjcClosure3.
     */
    @SingleClick
    private void cancelOrder(String order_id) {
        try {
            // The join point carries this as both this and target, and order_id as its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(cancelOrderJoinPoint, this, this, order_id);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, order_id, joinPoint};
            // The state array's order must match what AjcClosure3.run reads: activity, order id,
            // join point.
            ProceedingJoinPoint proceedingJoinPoint = new MyBuyActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = cancelOrderAnnotation;
            // A null cache triggers one reflective lookup of the private method, and the result is
            // stored for later calls.
            if (annotation == null) {
                annotation = MyBuyActivity.class.getDeclaredMethod("cancelOrder", String.class).getAnnotation(SingleClick.class);
                cancelOrderAnnotation = annotation;
            }
            // Any throwable from the aspect or from proceed is rethrown unchanged by sneakyThrow
            // rather than wrapped.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The dialog argument is unused here. The id comes from the shared list at p1, so p1 must
     * still be in range when the user confirms.
     */
    private void cancelOrderAt(int p1, BaseDialog bd) {
        String orderId = String.valueOf(orders.get(p1).getId());
        cancelOrder(orderId);
    }

    /**
     * Body of cancelOrder. It is static, so it reaches state through the activity argument. Its
     * reply arrives as code 22001, which shows a toast and reloads from page 1.
     */
    public static final void sendCancelOrderRequest(MyBuyActivity activity, String order_id, JoinPoint point) {
        activity.timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> data = new ArrayList<>();
        data.add(new SignBean("accesstoken", activity.accessToken));
        data.add(new SignBean("time", activity.timestamp));
        data.add(new SignBean("order_id", order_id));
        Map<String, Object> thisBeforeStr = PsqUtils.buildParamString(data);
        String thisSign = PsqUtils.buildSign(data);
        activity.presenter.loadBuyCount(thisBeforeStr, thisSign, 22001);
    }

    //提醒发货
    private void remindShipment(String order_id) {
        // Sends a shipment reminder for one order. Its reply, code 36, reloads the list from page
        // 1.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> data = new ArrayList<>();
        data.add(new SignBean("accesstoken", accessToken));
        data.add(new SignBean("time", timestamp));
        data.add(new SignBean("order_id", order_id));
        Map<String, Object> thisBeforeStr = PsqUtils.buildParamString(data);
        String thisSign = PsqUtils.buildSign(data);
        presenter.loadBuyStatus(thisBeforeStr, thisSign, 36);
    }

    //确认订单
    private void confirmOrder(String order_id) {
        // Confirms one order. Its reply, code 42, navigates to this screen's own route.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> data = new ArrayList<>();
        data.add(new SignBean("accesstoken", accessToken));
        data.add(new SignBean("time", timestamp));
        data.add(new SignBean("order_id", order_id));
        Map<String, Object> thisBeforeStr = PsqUtils.buildParamString(data);
        String thisSign = PsqUtils.buildSign(data);
        presenter.loadBuyRecords(thisBeforeStr, thisSign, 42);

    }

    //删除订单
    private void deleteOrder(String order_id) {
        // Deletes one order. Its reply, code 35, removes the row at selectedIndex, which matches
        // only while selectedIndex still points to the order sent here.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> data = new ArrayList<>();
        data.add(new SignBean("accesstoken", accessToken));
        data.add(new SignBean("time", timestamp));
        data.add(new SignBean("order_id", order_id));
        Map<String, Object> thisBeforeStr = PsqUtils.buildParamString(data);
        String thisSign = PsqUtils.buildSign(data);
        presenter.loadBuyOrders(thisBeforeStr, thisSign, 35);
    }

    //打开客服
    @CheckLogin
    private void linkService() {
        // Mirrors cancelOrder, but CheckLoginAspect.aroundCheckLogin decides whether proceed runs
        // openCustomerService through AjcClosure1.
        try {
            JoinPoint joinPoint = Factory.makeJP(linkServiceJoinPoint, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MyBuyActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = linkServiceAnnotation;
            // Same one-time reflective lookup as in cancelOrder, cached in its own static field.
            if (annotation == null) {
                annotation = MyBuyActivity.class.getDeclaredMethod("linkService").getAnnotation(CheckLogin.class);
                linkServiceAnnotation = annotation;
            }
            // Any throwable from the aspect or from proceed is passed up unchanged through
            // sneakyThrow.
            aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Body of linkService, run through AjcClosure1. It returns quietly when no access token is held.
     */
    public static final void openCustomerService(MyBuyActivity activity, JoinPoint point) {
        // The token check happens inside the body as well, after the aspect has let the call
        // through.
        if (TextUtils.isEmpty(activity.accessToken)) return;
        HashMap<String, String> clientInfo = new HashMap<>();
        // Sends the order number of the row at selectedIndex as client info to the MQIntentBuilder
        // chat screen.
        clientInfo.put("order_number", activity.orders.get(activity.selectedIndex).getOrder_number());
        activity.startActivity(new MQIntentBuilder(activity.getContext()).setClientInfo(clientInfo).build());
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable, checked ones included, leave a method that
        // declares none. The RuntimeException return type only lets callers write throw; the
        // method always throws before returning.
        throw (T) thrown;
    }
}
