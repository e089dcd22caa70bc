/*
 * Confirms a book-recovery order. initView loads the user's locally saved books from LitePal into
 * the list and reads the access token, and initData asks the presenter for unsupported regions,
 * the door-pickup logistics address and the estimated profit. The presenter answers through the
 * show* callbacks, which store results in fields that later clicks read. The user picks door
 * pickup (sendType 1) or self shipping (sendType 2). A sender address returned under request code
 * 100 triggers a reserve-time request that feeds the pickup-time dialog. Submitting sends a
 * delivery order or a plain order, and on success showOrderMessage clears the local books and
 * opens the order detail.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryComputeProfitBean;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryLogisticsAddressBean;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryOrderDetailBookBean;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.ReserveTimeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.ReserveTimeItemsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.DisableAddressBean;
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.BookRecoveryBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_aop.aspect.CheckLoginAspect;
import com.dalvano.nest_tree.lib_base.utils.CommonUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.dalvano.nest_tree.module_slipcase_recovery.adpter.DateTimeAdapter;
import com.dalvano.nest_tree.module_slipcase_recovery.adpter.RecoveryAdapter;
import com.dalvano.nest_tree.module_slipcase_recovery.adpter.TimeAdapter;
import com.dalvano.nest_tree.module_slipcase_recovery.databinding.ActivityOrdersurebookrecoveryBinding;
import com.dalvano.nest_tree.module_slipcase_recovery.impl.OrderSureBookRecoveryViewImpl;
import com.dalvano.nest_tree.module_slipcase_recovery.presenter.OrderSureBookRecoveryPresent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.melvetix.module_slipcase_zxing.activity.CaptureActivity;
import com.melvetix.module_slipcase_zxing.qrdode.Utils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

/**
 * Registers this screen under an ARouter path so other modules can open it by path rather than by
 * class.
 */
@Route(path = "/recovery/OrderSureBookRecoveryActivity")
public class OrderSureBookRecoveryActivity extends AppActivity<ActivityOrdersurebookrecoveryBinding, OrderSureBookRecoveryPresent> implements OrderSureBookRecoveryViewImpl {
    /**
     * Created in initRecyclerView and shared by reference with recoveryAdapter, so its size drives
     * both the book count text and the more-than-three rule in onClick.
     */
    private List<RecoveryOrderDetailBookBean> bookList;
    private RecoveryAdapter recoveryAdapter;
    private EditText editInput;
    private Bundle bundle;
    /**
     * 1 means door pickup and 2 means self shipping; it is also sent to the presenter as a string.
     */
    private int sendType = 1;
    public String expressNumber = "";//单号
    public String remark = "";
    /**
     * Whether the company info panel is expanded; it starts true and rlShow flips it.
     */
    private boolean isStateShow = true;
    /**
     * Set in initView only when stored user info exists, otherwise it stays null;
     * openCustomerService opens nothing when it is empty.
     */
    private String accessToken;
    /**
     * Raw string from the "books" intent extra, passed unchanged to computeProfit and to both
     * submit calls.
     */
    private String books;
    /**
     * Rows loaded in initView; showOrderMessage deletes each of them by createTime after a
     * successful order.
     */
    private List<BookRecoveryBean> localBooks;
    //寄件人地区
    private String province;
    /**
     * These sender fields are filled only from the address picker result; a non-empty province is
     * what every "sender chosen" check tests.
     */
    private String city;
    private String area;
    private String street;
    private String detailAddress;
    private String addressee;
    private String mobile;
    //返现选择
    private String cashbackChoice="2";

    private DisableAddressBean disableAddress;//不支持地区

    //日期 时间
    private int selectedDateIndex=0;
    /**
     * Index of the committed time within the committed date's time list; it is set only when a
     * time row is tapped.
     */
    private int selectedTimeIndex=0;
    /**
     * Replaced wholesale by showReserveTimes; while it is empty the pickup-time dialog does
     * nothing.
     */
    private List<ReserveTimeBean> reserveTimes = new ArrayList<>();
    private DateTimeAdapter dateAdapter;
    private TimeAdapter timeAdapter;
    private final List<ReserveTimeItemsBean> reserveTimeItems = new ArrayList<>();
    /**
     * pendingDate follows the date tapped in the dialog, and selectedDate takes its value only
     * when a time is tapped, so picking a date and closing the dialog leaves the committed choice
     * unchanged.
     */
    private String pendingDate, selectedDate;
    /**
     * selectedTimeStr is set on each time tap and copied into selectedTime at commit; selectedTime
     * is the value that is submitted.
     */
    private String selectedTime, selectedTimeStr;
    /**
     * Shown when cash cashback is chosen; recoveryCurrency is shown with 书币 when coin cashback is
     * chosen.
     */
    private String cashPrice;
    private String recoveryCurrency;
    private String recoveryPrice;
    /**
     * 缓存的CheckLogin注解实例
     */
    private static Annotation checkLoginAnnotation;
    /**
     * Built once in the static block and reused by every call to linkService to create the join point
     * passed to the login-check aspect.
     */
    private static JoinPoint.StaticPart linkServiceJoinPoint;
    static {
        // Runs once when the class loads, so linkServiceJoinPoint is already set before any call
        // to linkService.
        initJoinPoints();
    }
    /**
     * 静态方法来初始化joinpoint，主要是把方法和方法名称关联起来
     */
    private static void initJoinPoints() {
        // The factory is given the source file name and the class so the join point it builds can
        // describe where it comes from.
        Factory factory = new Factory("OrderSureBookRecoveryActivity.java", OrderSureBookRecoveryActivity.class);
        // Describes the execution of the no-argument void method linkService in this class.
        linkServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "linkService", "com.dalvano.nest_tree.module_slipcase_recovery.act.OrderSureBookRecoveryActivity", "", "", "", "void"), 250);
    }

    public boolean isToolbarHidden() {
        // No base class asks this; the screen's own layout carries its bar.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ordersurebookrecovery;
    }

    @Override
    public void initData() {
        // Relies on accessToken and books having been set by initView; if either is still null,
        // null is what reaches the presenter.
        presenter.loadDisableAddress(accessToken);
        presenter.loadLogisticsAddress(accessToken);
        presenter.computeProfit(accessToken,books);
    }

    @Override
    public OrderSureBookRecoveryPresent createPresenter() {
        // The presenter gets this activity as its view, which is how the show* callbacks below are
        // reached.
        return new OrderSureBookRecoveryPresent(this);
    }

    @Override
    public void showDisabledAddress(DisableAddressBean disableAddressBean) {
        // Stored only; until this callback runs the field is null, and both region checks test for
        // null before using it.
        this.disableAddress=disableAddressBean;
    }

    @Override
    public void showLogisticsAddress(RecoveryLogisticsAddressBean recoveryLogisticsAddressBean) {
        //上门物流
        binding.tvCustomer.setText(recoveryLogisticsAddressBean.getCustomer());
        binding.tvMobile.setText(recoveryLogisticsAddressBean.getMobile());
        binding.tvBackAddress.setText(recoveryLogisticsAddressBean.getBack_address());
    }


    @Override
    public void initView() {
        // The cashback row starts hidden, so cashbackChoice keeps its default of "2" unless the
        // row is tapped.
        binding.rlCashback.setVisibility(View.GONE);
        titleBar.setTitle("订单确认");
        // The bundle field is later overwritten with the scanner and navigation extras, so the
        // books extra is read here while it is still the intent's.
        bundle = getIntent().getExtras();
        initRecyclerView();
        // Without extras no books are loaded, the list stays empty and the count text is not set.
        if (bundle != null) {
            //订单详情
            books = bundle.getString("books");
            //查找LitePal本地数据，勾选中订单信息
            localBooks = LitePal.findAll(BookRecoveryBean.class);
            // Each local row becomes a detail bean carrying name, image, author, ISBN and recovery
            // price, in the order findAll returns them.
            for (int i = 0; i < localBooks.size(); i++) {
                bookList.add(new RecoveryOrderDetailBookBean(localBooks.get(i).getBook_name(), localBooks.get(i).getImage(),
                        localBooks.get(i).getAuthor_name(), localBooks.get(i).getISBN(), localBooks.get(i).getRecovery_price()));
            }
            recoveryAdapter.setList(bookList);
            // For example, four stored rows give "共4本".
            binding.tvBookNum.setText("共" + bookList.size() + "本");
        }
        if (KVUtils.getInstance().getUserInfo() != null) {
            accessToken = KVUtils.getInstance().getUserInfoBean("").getUser_access_token();
        }
        // These views send their clicks to onClick below, which tells them apart by identity.
        setClickViews(binding.tvOrderSend, binding.tvOwnSend, binding.rlShow,binding.tvExpressNumber,binding.rlCashback,binding.tvSentNow,binding.rlSenderInfo,binding.rlVisitingTime,binding.tvContactService);
    }

    private void initRecyclerView() {
        // This must run before initView fills the list, because bookList is created here and the
        // loop appends to it.
        bookList = new ArrayList<>();
        recoveryAdapter = new RecoveryAdapter(bookList);
        binding.recyclerRecovery.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerRecovery.setAdapter(recoveryAdapter);
        // Only taps on the image child reach the listener; the listener still checks the id before
        // acting.
        recoveryAdapter.addChildClickViewIds(R.id.img_image);
        recoveryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                //查看大图
                if (view.getId() == R.id.img_image) {
                    // position indexes bookList, which is the adapter's own list, so the preview
                    // shows the image of the tapped row.
                    ImagePreview.getInstance().setContext(getActivity())
                            .setImage(bookList.get(position).getImage())
                            .start();
                }
            }
        });
    }

    /**
     * 切换下单发件 / 自行发件按钮的选中样式
     */
    private void updateSendTabs(boolean isOrderSend, boolean isOwnSend) {
        // 下单发件按钮：选中 / 未选中样式
        if (isOrderSend) {
            // Each caller passes one true and one false, so exactly one tab shows the filled
            // style; the drawables round the left tab's left corners and the right tab's right
            // corners.
            binding.tvOrderSend.setTextColor(getResources().getColor(R.color.white));
            binding.tvOrderSend.setBackgroundResource(R.drawable.tvbg_leftradius4_solid18);
        } else {
            binding.tvOrderSend.setTextColor(getResources().getColor(R.color.common_text_color));
            binding.tvOrderSend.setBackgroundResource(R.drawable.tvbg_leftradius4_stroke1dp);
        }
        // 自行发件按钮：选中 / 未选中样式
        if (isOwnSend) {
            binding.tvOwnSend.setTextColor(getResources().getColor(R.color.white));
            binding.tvOwnSend.setBackgroundResource(R.drawable.tvbg_rightradius4_solid18);
        } else {
            binding.tvOwnSend.setTextColor(getResources().getColor(R.color.common_text_color));
            binding.tvOwnSend.setBackgroundResource(R.drawable.tvbg_rightradius4_stroke1dp);
        }
    }

    /**
     *上门取件时间
     */
    public void showVisitingTimeDialog(Activity context) {
        // Returns silently when no times are stored, which is the case until showReserveTimes
        // delivers a non-empty list.
        if (reserveTimes.isEmpty()) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View dialog = LayoutInflater.from(context).inflate(R.layout.time_dialog, null);
        androidx.appcompat.app.AlertDialog dialog1 = builder.create();
        // show() comes first so the window exists; the inflated layout then replaces the dialog's
        // content, and the size and background apply to that window.
        dialog1.show();
        dialog1.getWindow().setContentView(dialog);
        // -1 is MATCH_PARENT, so the sheet spans the full width and is 386dp tall.
        dialog1.getWindow().setLayout(-1, CommonUtils.dp2px(386));//设置弹窗大小
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));//透明背景
        // Pinned to the bottom so the dialog opens as a bottom sheet.
        dialog1.getWindow().setGravity(Gravity.BOTTOM);
        dialog1.setCancelable(true);//点击返回键可关闭
        dialog1.setCanceledOnTouchOutside(true);//点击外部可关闭

        ImageView delete = dialog.findViewById(R.id.img_delete);
        RecyclerView recyclerTime = dialog.findViewById(R.id.recycler_time);
        RecyclerView recyclerDate = dialog.findViewById(R.id.recycler_date);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        //日期 时间
        reserveTimes.get(selectedDateIndex).setIsCheck(true);
        // The dialog opens on the last committed date index and marks it checked; these flags live
        // on the shared beans, so they persist to the next opening.
        pendingDate=reserveTimes.get(selectedDateIndex).getTime();
         // A new adapter is built on every opening, but it wraps the same reserveTimes list.
         dateAdapter = new DateTimeAdapter(reserveTimes);
        recyclerDate.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerDate.setAdapter(dateAdapter);
        dateAdapter.addChildClickViewIds(R.id.lin);
        // This listener uses the timeAdapter field, which is assigned further down in this method;
        // a tap can only arrive after the method returns, so the field is set by then.
        dateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.lin) {
                    //选择日期
                    for (int i = 0; i < reserveTimes.size(); i++) {
                        // Leaves exactly one date checked and records it as pending; nothing is
                        // committed until a time is tapped.
                        if (position == i) {
                            //记录当前选中的日期下标
                            selectedDateIndex = position;
                            pendingDate = reserveTimes.get(position).getTime();
                            reserveTimes.get(position).setIsCheck(true);
                        } else {
                            reserveTimes.get(i).setIsCheck(false);
                        }
                    }
                    dateAdapter.setList(reserveTimes);
                    //重建时间集合：当前日期与已选时间的日期一致时保留已选时间的选中状态
                    reserveTimeItems.clear();
                    // The time list is rebuilt from fresh beans each time. If the tapped date is
                    // committed date A and selectedTime matches one slot, that slot shows checked;
                    // tapping another date B shows no slot checked.
                    for (int j = 0; j < reserveTimes.get(position).getItems().size(); j++) {
                        //如果当前选中的日期和选中时间的日期一致
                        if (reserveTimes.get(position).getTime().equals(selectedDate)) {
                            //选择的时间和当前集合时间一致
                            if (reserveTimes.get(position).getItems().get(j).getTime_str().equals(selectedTime)) {
                                // Before any commit selectedDate is null and equals(null) is
                                // false, so every slot starts unchecked.
                                reserveTimeItems.add(new ReserveTimeItemsBean(reserveTimes.get(position).getItems().get(j).getTime_str(), true));
                            } else {
                                reserveTimeItems.add(new ReserveTimeItemsBean(reserveTimes.get(position).getItems().get(j).getTime_str(), false));
                            }
                        } else {
                            reserveTimeItems.add(new ReserveTimeItemsBean(reserveTimes.get(position).getItems().get(j).getTime_str(), false));
                        }
                    }
                    //刷新到我们的时间适配器的recyclerView中
                    timeAdapter.setList(reserveTimeItems);
                }
            }
        });

        //时间集合
        reserveTimeItems.clear();
        // These are the stored item objects themselves, not copies, so the check flag set just
        // below stays on them after the dialog closes.
        reserveTimeItems.addAll(reserveTimes.get(selectedDateIndex).getItems());
        // For example, a committed selectedTimeIndex of 2 with three slots marks the third slot,
        // while with only two slots the mark is skipped.
        if(!TextUtils.isEmpty(selectedTimeStr) && reserveTimes.get(selectedDateIndex).getTime().equals(selectedDate)
                && selectedTimeIndex < reserveTimeItems.size()) {
            // selectedTimeIndex belongs to the committed date's list, so it is applied only when
            // that date is the one showing.
            reserveTimeItems.get(selectedTimeIndex).setIsCheck(true);
        }
        // A new adapter over reserveTimeItems is built each time, and the date listener above
        // refreshes it with setList.
        timeAdapter = new TimeAdapter(reserveTimeItems);
        recyclerTime.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerTime.setAdapter(timeAdapter);
        timeAdapter.addChildClickViewIds(R.id.rl);
        timeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.rl) {
                    // Leaves exactly one slot checked and records both its string and its index.
                    for (int i = 0; i < reserveTimeItems.size(); i++) {
                        if (position == i) {
                            selectedTimeStr = reserveTimeItems.get(position).getTime_str();
                            selectedTimeIndex = position;
                            reserveTimeItems.get(position).setIsCheck(true);
                        }else {
                            reserveTimeItems.get(i).setIsCheck(false);
                        }
                    }
                    //刷新到我们的时间适配器的recyclerView中
                    timeAdapter.setList(reserveTimeItems);
                    // A time tap is the only commit point: the pending date and the tapped time
                    // become the committed pair, the hint shows them, and the dialog closes.
                    selectedDate = pendingDate;
                    selectedTime = selectedTimeStr;
                    binding.tvHint2.setText("预约 " + selectedDate + "    " + selectedTime);
                    dialog1.dismiss();
                }
            }
        });
    }

    /**
     *物流单号 弹窗
     */
    public void showExpressInputDialog(Activity context, String hintText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialog = LayoutInflater.from(context).inflate(R.layout.input_dialog, null);
        AlertDialog dialog1 = builder.create();//创建dialog
        dialog1.show();
        dialog1.getWindow().setContentView(dialog);
        // The dialog has a fixed size of 270 by 196dp, converted to pixels.
        dialog1.getWindow().setLayout(CommonUtils.dp2px(270), CommonUtils.dp2px(196));//设置弹窗大小
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));//透明背景
        dialog1.setCancelable(true);//点击返回键可关闭
        dialog1.setCanceledOnTouchOutside(true);//点击外部可关闭
        dialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//输入框自动弹起
        TextView cancel = dialog.findViewById(R.id.tv_cancel);//取消
        TextView sure = dialog.findViewById(R.id.tv_sure);//确定
        TextView tvTip = dialog.findViewById(R.id.tv_tip);//标题
        TextView tvScan = dialog.findViewById(R.id.tv_scan);//扫码
        // The field always points at the input of the latest dialog, because onActivityResult for
        // code 3 and onExpressInputConfirm reach the input through it.
        editInput = dialog.findViewById(R.id.edit_input);//单号输入框

        tvTip.setText(hintText);
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the activity's bundle field with the scanner extras clsType 1 and code
                // 3.
                bundle = new Bundle();
                bundle.putInt("clsType", 1);
                bundle.putInt("code", 3);
                // The scanned number comes back with request code 3 and goes into the input.
                Utils.startActivityForResult(getActivity(), CaptureActivity.class, bundle, 3);
            }
        });
        // Confirm writes the trimmed text into tvExpressNumber, and the self-shipping submit later
        // reads the number back from that view.
        sure.setOnClickListener(view -> onExpressInputConfirm(dialog1, view));
        cancel.setOnClickListener(view -> dialog1.dismiss());
    }

    private void onExpressInputConfirm(AlertDialog dialog1, View view) {
        // Surrounding whitespace is dropped; an empty input leaves an empty number displayed.
        expressNumber = editInput.getText().toString().trim();
        binding.tvExpressNumber.setText(expressNumber);
        dialog1.dismiss();
    }

    //登录校验后联系客服（方法名供注解反射查找）
    @CheckLogin
    private void linkService() {
        // Builds the join point for this call, wraps the activity and the join point in the
        // closure, and hands both to the aspect's around advice with the CheckLogin annotation.
        // Proceeding through the closure is what calls openCustomerService.
        try {
            JoinPoint joinPoint = Factory.makeJP(linkServiceJoinPoint, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The closure reads state[0] as the activity and state[1] as the join point, so this
            // order must not change.
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OrderSureBookRecoveryActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection once and cached in a static field. If the
            // method name and the string "linkService" stop matching, the lookup throws, and the
            // catch below rethrows it.
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                annotation = OrderSureBookRecoveryActivity.class.getDeclaredMethod("linkService").getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // rethrow always throws, and writing throw here only satisfies the compiler; checked
            // exceptions escape unchanged without being declared.
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it with an explicit instance; the join point is not used. The
     * chat screen built by MQIntentBuilder opens only when a token is present.
     */
    public static final void openCustomerService(OrderSureBookRecoveryActivity orderSureBookRecoveryActivity, JoinPoint joinPoint) {
        if (!TextUtils.isEmpty(orderSureBookRecoveryActivity.accessToken)) {
            orderSureBookRecoveryActivity.startActivity(new MQIntentBuilder(orderSureBookRecoveryActivity.getContext()).build());
        }
    }

    //估计收益
    @Override
    public void showComputedProfit(RecoveryComputeProfitBean recoveryComputeProfitBean) {
        // recoveryPrice and cashPrice both take recovery_price, and the label starts on the cash
        // amount to match the default cashbackChoice "2"; for example, "12.5" shows as "￥12.5".
        recoveryPrice=recoveryComputeProfitBean.getRecovery_price();
        binding.tvEstimateIncome.setText("￥"+recoveryPrice);
        recoveryCurrency=recoveryComputeProfitBean.getRecovery_currency();
        cashPrice=recoveryComputeProfitBean.getRecovery_price();
    }

    //返回预约时间集合
    @Override
    public void showReserveTimes(ArrayList<ReserveTimeBean> reserveTimeList) {
        // Replaces the list reference; the dialog still indexes the new list with the
        // selectedDateIndex kept from earlier selections.
        this.reserveTimes=reserveTimeList;
    }

    //寄件
    @Override
    public void showOrderMessage(String rec_id) {
        // Deletes each submitted book's local rows by their createTime, so every row sharing that
        // createTime goes too; then it opens the order detail with recovery_id.
        for (BookRecoveryBean localBook : localBooks) {
            LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", localBook.getCreateTime());
        }
        bundle = new Bundle();
        bundle.putString("recovery_id",rec_id);
        NAV.INSTANCE.navigateWithBundle("/mine/OrderDetailBookRecoveryActivity",bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code from the sender address picker in onClick; bundle1 is used as
        // is, so the result must carry extras. 3 is the scanner opened from the express input.
        if (requestCode == 100 && data != null) {
            // Clears the placeholder hint and reveals the sender block filled in just below.
            binding.tvHint1.setText("");
            binding.linAddressInfo.setVisibility(View.VISIBLE);
            Bundle bundle1 = data.getExtras();
            binding.tvSendName.setText(bundle1.getString("addressee"));
            binding.tvSendPhone.setText(bundle1.getString("mobile"));
            // The shown address is region and detail address joined with no separator.
            binding.tvSendAddress.setText(bundle1.getString("region") + bundle1.getString("detail_address"));
            //下单信息
            province=bundle1.getString("province");
            city = bundle1.getString("city");
            area = bundle1.getString("area");
            street = bundle1.getString("street");
            detailAddress = bundle1.getString("detail_address");
            addressee = bundle1.getString("addressee");
            mobile = bundle1.getString("mobile");

            //获取预约时间集合
            presenter.reserveTime(accessToken, province, city, area, street, detailAddress);
            // The reserve-time request has already been sent whatever the region is; this toast
            // only warns, and the submit path in onClick is what blocks an unsupported province.
            if (!TextUtils.isEmpty(province)&&disableAddress!=null&&disableAddress.getRecovery().contains(province)){
                ToastUtils.show("暂不支持该地区");
            }

        } else if (requestCode == 3 && data != null) {
            // The scanner is launched only from the express input dialog, so editInput already
            // points at that dialog's field.
            editInput.setText(data.getStringExtra("qr_scan_result"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvOrderSend) {
            // Switching modes only swaps which panel is visible; sender, time and express data
            // already entered are kept.
            sendType = 1;
            updateSendTabs(true, false);
            binding.linOrderSend.setVisibility(View.VISIBLE);
            binding.linOwnSend.setVisibility(View.GONE);
        } else if (v == binding.tvOwnSend) {
            sendType = 2;
            updateSendTabs(false, true);
            binding.linOrderSend.setVisibility(View.GONE);
            binding.linOwnSend.setVisibility(View.VISIBLE);
        } else if (v == binding.rlShow){
            // Collapses or expands the company info panel and swaps the arrow icon to match.
            if (isStateShow) {
                isStateShow = false;
                binding.linCompanyInfo.setVisibility(View.GONE);
                binding.imgState.setBackgroundResource(R.mipmap.other_unfold_b);
            } else {
                isStateShow = true;
                binding.linCompanyInfo.setVisibility(View.VISIBLE);
                binding.imgState.setBackgroundResource(R.mipmap.other_shrink_b);
            }
        } else if (v == binding.tvExpressNumber){
            showExpressInputDialog(getActivity(), "填写");
        } else if (v == binding.rlCashback){
            // "2" means cash and "1" means coins; each tap flips the choice and relabels the
            // estimate, for example currency "30" shows as "30书币".
            if(cashbackChoice.equals("1")){
                //选择金额返现
                cashbackChoice = "2";
                binding.imgChoice.setBackgroundResource(R.mipmap.search_check_default);
                binding.tvEstimateIncome.setText("￥"+cashPrice);
            }else if(cashbackChoice.equals("2")){
                //选择书币返现
                cashbackChoice = "1";
                binding.imgChoice.setBackgroundResource(R.mipmap.nav_check_selected);
                binding.tvEstimateIncome.setText(recoveryCurrency+"书币");
            }
        } else if (v == binding.tvSentNow){
            //不支持地区
            if(!TextUtils.isEmpty(province)&&disableAddress!=null&&disableAddress.getRecovery().contains(province)){
                ToastUtils.show("暂不支持该地区");
                return;
            }
            //备注
            remark = binding.edtMessag.getText().toString();
            // Door pickup checks, in this order: more than three books, a chosen sender (non-empty
            // province) and a committed time. For example, three books only shows hint96 and
            // nothing is submitted. Self shipping submits whatever number tvExpressNumber holds,
            // even an empty one.
            if(sendType==1){
                //下单发件
                if(bookList.size()>3) {
                    if (!TextUtils.isEmpty(province)) {
                        if (!TextUtils.isEmpty(selectedTime)) {
                            //提交上门订单
                            presenter.submitDeliveryOrder(getAccessToken(), books, String.valueOf(sendType), addressee, mobile, province, city, area, street, detailAddress, selectedDate, selectedTime, remark, cashbackChoice);
                        } else {
                            ToastUtils.show("请预约上门取件时间");
                        }
                    } else {
                        ToastUtils.show("请选择寄件人信息");
                        // Scrolls to the top so the sender section, which still needs filling, is
                        // in view.
                        binding.scrollView.fullScroll(View.FOCUS_UP);
                        binding.scrollView.fullScroll(View.FOCUS_UP);
                    }
                }else {
                    ToastUtils.show(getString(R.string.hint96));
                }
            } else if(sendType==2){
                //自行发件
                expressNumber = binding.tvExpressNumber.getText().toString().trim();
                ToastUtils.show(expressNumber);
                //提交订单
                presenter.submitOrder(getAccessToken(), books, String.valueOf(sendType), expressNumber, remark,cashbackChoice);
            }
        } else if (v == binding.rlSenderInfo){
            // Opens the address picker as a sender picker under request code 100, which
            // onActivityResult matches to fill the sender fields.
            ARouter.getInstance().build("/mine/AddressReceivingGoodsActivity").withBoolean("isSender", true).navigation(getActivity(), 100);
        } else if (v == binding.rlVisitingTime){
            // The time dialog needs a chosen sender, because reserve times are requested only
            // after an address returns.
            if(!TextUtils.isEmpty(province)) {
                //显示上门取件时间
                showVisitingTimeDialog(getActivity());
            }else {
                ToastUtils.show("请选择寄件人信息");
                binding.scrollView.fullScroll(View.FOCUS_UP);
                binding.scrollView.fullScroll(View.FOCUS_UP);
            }
        } else if (v == binding.tvContactService){
            // Goes through the login-check wrapper instead of calling openCustomerService
            // directly.
            linkService();
        }
    }

    @Override
    public int getMenuId() {
        // 0 means this screen supplies no options menu.
        return 0;
    }

    public void initListener() {
    }

    //将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
