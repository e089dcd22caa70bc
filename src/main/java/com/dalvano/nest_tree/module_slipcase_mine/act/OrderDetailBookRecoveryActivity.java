/*
 * Shows one book-recycling order in one of two modes. In the first, the books extra is present:
 * rows saved locally with LitePal are listed, a profit estimate is requested, and the user can
 * submit a home pickup or a self-shipped parcel. In the second, the books extra is absent: the
 * server's order detail is loaded and the screen is laid out by its status and type. Each request
 * method builds a signed key/value list, hands it to the presenter with a numeric flag, and
 * onResponse branches on that flag. Clicks, dialogs and onActivityResult fill shared fields such
 * as expressNumber, province, timeSlot and cashbackType, which the submit methods read later.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.Interface.OnDialogListener;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.LogisticsInfoBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryBookSendMoneyBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryComputeProfitBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryLogisticsAddressBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryOrderDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryOrderDetailBookBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.ReserveTimeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.ReserveTimeItemsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.BooksBean;
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.BookRecoveryBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission;
import com.dalvano.nest_tree.lib_base.utils.PixelUtils;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.DateTimeAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.RecoveryAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.TimeAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.ToExaminePassAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.ToExamineUnPassAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityOrderdetailbookrecoveryBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.MyOrderDetailPresent2;
import com.dalvano.nest_tree.module_slipcase_mine.view.TestPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.melvetix.module_slipcase_zxing.activity.CaptureActivity;

import java.util.Map;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

/**
 * Reachable by router path as well as by an explicit intent. It implements OnDialogListener so
 * that confirm dialogs built by PsqUtils can call back into onDialogButtonClick. Every presenter
 * reply arrives in onResponse, together with the flag its request was sent under.
 */
@Route(path = "/mine/OrderDetailBookRecoveryActivity")
public class OrderDetailBookRecoveryActivity extends AppActivity<ActivityOrderdetailbookrecoveryBinding,
        MyOrderDetailPresent2> implements OnDialogListener, CommonViewImpl {

    /**
     * Read once in initData as the launch extras. Afterwards it is reused as a scratch Bundle for
     * each screen this activity starts, so launch values cannot be read from it again.
     */
    private Bundle intentExtras;
    private RecoveryAdapter recoveryAdapter;
    private ToExaminePassAdapter passAdapter;
    private DateTimeAdapter dateTimeAdapter;
    private TimeAdapter timeAdapter;
    private ToExamineUnPassAdapter unPassAdapter;
    /**
     * Holds the books with type 4, split out of the order detail in the flag 57 branch. The
     * unpassed adapter is given this same list instance in initUnPassList.
     */
    private List<RecoveryOrderDetailBookBean> unPassBooks;
    /**
     * Holds the order books whose type is not 4. The passed adapter shares this instance, and its
     * data is pushed with setList only in the signed-in status branch.
     */
    private List<RecoveryOrderDetailBookBean> passBooks;
    /**
     * Holds every book of the order. In local mode it is built from LitePal rows; a flag 57 reply
     * replaces it with the server's list. The item click listeners read this field at click time,
     * so they see whichever list is current.
     */
    private List<RecoveryOrderDetailBookBean> recoveryBooks;
    /**
     * expressNumber is written by the input dialog, by the self-ship submit path and by the order
     * detail. It is read by the self-ship submit, by submitExpressNumber, by requestLogisticsInfo
     * and when the logistics screen is opened.
     */
    private String expressNumber, systemInfo;
    private int status;
    private String recoveryId;
    private String accessToken;
    private String timestamp;
    /**
     * All BookRecoveryBean rows, loaded only in local mode. They are deleted from the database and
     * removed from this list one by one after a successful submit, or when the user deletes the
     * draft.
     */
    private List<BookRecoveryBean> localBooks;
    /**
     * The raw books extra. A non-empty value selects local (pre-order) mode in initData, and the
     * value is sent unchanged as the books field of both submit requests. The local list itself
     * comes from the database, not from parsing this string.
     */
    private String books;
    private String estimatePrice;
    private List<LogisticsInfoBean> logisticsInfos;
    /**
     * recoveryCurrency and recoveryPrice are filled only by the flag 77 reply. The cashback toggle
     * then switches the estimate text between them.
     */
    private String recoveryCurrency;
    private String recoveryPrice;
    private RecoveryOrderDetailBean orderDetail;
    private int recoveryType;
    private String shippingFeeTip;
    private RecoveryBookSendMoneyBean sendMoneyInfo;
    /**
     * Starts empty, so the reserve-time dialog returns early until a flag 56 reply replaces this
     * list.
     */
    private List<ReserveTimeBean> reserveTimes = new ArrayList<>();
    private List<ReserveTimeItemsBean> reserveTimeItems = new ArrayList<>();
    /**
     * Filled only when the address screen returns (request code 1). An empty province means no
     * sender address has been chosen yet; both the time dialog and the pickup submit check for
     * that.
     */
    private String province, city, area, street, detailAddress, senderName, mobile;
    private String cashbackType = "2";//1-书币 2-现金
    /**
     * Both indexes persist across openings of the time dialog, so reopening it preselects the last
     * date and slot.
     */
    private int selectedDateIndex = 0;
    private int selectedTimeIndex = 0;
    /**
     * selectedDate and selectedTime are working values inside the dialog. selectedDay and timeSlot
     * are committed only when a slot is tapped, and they are what the pickup submit sends.
     */
    private String selectedDate;
    private String selectedTime;
    /**
     * 1 means pickup at the door and 2 means self-shipped, as set by the two toggle buttons.
     * onClick checks this value to choose a submit path, and the submit requests send it as the
     * type field.
     */
    private int sendType = 1;
    private String message;
    private String selectedDay;
    private String timeSlot;
    private TestPopupWindow morePopup;
    /**
     * Set to this activity at the end of initData and passed into PsqUtils.showConfirmDialog.
     * Button presses in those dialogs therefore reach onDialogButtonClick.
     */
    private OnDialogListener dialogListener;
    /**
     * Flipped by rl_show. True means the company info block is shown with the down icon.
     */
    private boolean companyInfoVisible = true;
    private RecoveryLogisticsAddressBean logisticsAddress;
    /**
     * The edit field of the most recently opened input dialog. Scan results are written into it
     * and applyInputResult reads from it, so showInputDialog must have run first.
     */
    private EditText inputEdit;
    /**
     * The order type from the detail reply. It is consulted only when the status is 3, to decide
     * the state of the return button and lists.
     */
    private int orderType;

    /**
     * 初始化未通过审核的书籍列表
     */
    private void initUnPassList() {
        // The list is created before the adapter is given it, so later clear and add calls in the
        // flag 57 branch act on the adapter's own data instance.
        unPassBooks = new ArrayList<>();
        unPassAdapter = new ToExamineUnPassAdapter();
        binding.recyclerUnPass.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerUnPass.setAdapter(unPassAdapter);

        unPassAdapter.setNewInstance(unPassBooks);
        unPassAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Only taps on the cover image open a full-screen preview of that row's image.
                if (view.getId() == R.id.img_image) {
                    ImagePreview.getInstance().setContext(getActivity())
                            .setImage(unPassBooks.get(position).getImage()) //设置图片
                            .start();
                }
            }
        });
    }

    /**
     * 初始化回收书籍列表
     */
    private void initRecoveryList() {
        recoveryBooks = new ArrayList<>();
        recoveryAdapter = new RecoveryAdapter();

        binding.recyclerRecovery.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerRecovery.setAdapter(recoveryAdapter);

        // The initial list is empty in both modes. Local rows are added right after in initData,
        // and the server list arrives later with flag 57.
        recoveryAdapter.setNewInstance(recoveryBooks);
        recoveryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.img_image) {
                    ImagePreview.getInstance().setContext(getActivity())
                            .setImage(recoveryBooks.get(position).getImage()) //设置图片
                            .start();
                }
            }
        });
    }

    /**
     * 初始化通过审核的书籍列表
     */
    private void initPassList() {
        passBooks = new ArrayList<>();
        passAdapter = new ToExaminePassAdapter();
        binding.recyclerPass.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerPass.setAdapter(passAdapter);
        // Like the other two lists, this must run before any reply arrives, because the flag 57
        // branch calls clear on passBooks.
        passAdapter.setNewInstance(passBooks);
        passAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.img_image) {
                    ImagePreview.getInstance().setContext(getActivity())
                            .setImage(passBooks.get(position).getImage()) //设置图片
                            .start();
                }
            }
        });
    }

    /**
     * Opens the service chat with an empty recovery_number, so it can be used before an order
     * exists. onDialogButtonClick instead passes the real order number.
     */
    @CheckLogin
    private void contactService() {
        //访客系统
        HashMap<String, String> clientInfo = new HashMap<>();
        clientInfo.put("recovery_number", "");
        Intent intent = new MQIntentBuilder(getContext()).setClientInfo(clientInfo).build();
        startActivity(intent);
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registers for the event bus exactly when the base class default would not.
        return !super.isRegisterEventBus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetailbookrecovery;
    }

    @Override
    public void initData() {
        // Loading is hidden 1.5 s after any reply in onResponse. If no reply arrives, the
        // indicator stays.
        showLoading();
        setTitle("订单详情");
        systemInfo = PsqUtils.getSystemInfo(0);
        intentExtras = getIntent().getExtras();
        // Routed launches may carry their arguments in the base class bundle rather than in the
        // intent extras, so that bundle is the fallback.
        if (intentExtras == null) {
            intentExtras = getBundle();
        }
        if (intentExtras != null) {
            books = intentExtras.getString("books");
            recoveryId = intentExtras.getString("recovery_id");
            // Strips a float-style suffix: for example, "57.0" becomes "57". replace removes every
            // occurrence of ".0", not just a trailing one.
            if (!TextUtils.isEmpty(recoveryId)) {
                recoveryId = recoveryId.replace(".0", "");
            }
        }
        // If no login bean is stored, accessToken stays null and is sent that way in every
        // request.
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        // All three lists and adapters must exist before the mode branches below and before any
        // reply can be handled.
        initRecoveryList();
        initPassList();
        initUnPassList();
        // A non-empty books extra means no order exists yet. The screen shows the type selector
        // and the draft books, and hides the delete-type block.
        if (!TextUtils.isEmpty(books)) {
            setTitle(getString(R.string.orderSure));
            binding.linUnPassList.setVisibility(View.VISIBLE);
            //生成订单之前
            binding.linType.setVisibility(View.VISIBLE);
            binding.linDeleteType.setVisibility(View.GONE);
            // Every stored row is loaded, regardless of the content of the books string.
            localBooks = LitePal.findAll(BookRecoveryBean.class);
            List<BooksBean> booksBeans = new ArrayList<>();
            for (int i = 0; i < localBooks.size(); i++) {
                recoveryBooks.add(new RecoveryOrderDetailBookBean(localBooks.get(i).getBook_name(), localBooks.get(i).getImage(),
                        localBooks.get(i).getAuthor_name(), localBooks.get(i).getISBN(), localBooks.get(i).getRecovery_price(), 0, Integer.parseInt(recoveryId)));
                // Each book is reduced to its id and activity id. Gson serialises the list into
                // the JSON array sent for price calculation.
                booksBeans.add(new BooksBean(localBooks.get(i).getBookId(), localBooks.get(i).getActivity_id()));
            }
            // The reply comes back as flag 77 and fills the estimated income and both cashback
            // amounts.
            requestComputeProfit((new Gson()).toJson(booksBeans));
            recoveryAdapter.setList(recoveryBooks);
            binding.tvBookNum.setText("共" + recoveryBooks.size() + "本");
        } else {
            //生成订单之后
            setTitle(getString(R.string.orderDetail));
            requestOrderDetail();
        }
        // The return address is fetched in both modes. Its flag 66 reply fills two parallel sets
        // of address views.
        requestLogisticsAddress();
        dialogListener = this;
    }

    @Override
    public void initView() {
        // Kept hidden until the flag 57 branch decides, from the express number, whether the input
        // row is needed.
        binding.linInputexNum.setVisibility(View.GONE);
        // Each listed id is routed to onClick below. A view missing from this list gets no click
        // handling there.
        bindClickIds(R.id.tv_expressNumber_hint, R.id.tv_sentNow, R.id.tv_modify, R.id.tv_copy, R.id.tv_more, R.id.tv_contactService,
                R.id.tv_orderSend, R.id.tv_ownSend, R.id.rl_senderInfo, R.id.rl_visitingTime, R.id.tv_expressNumber_delete_type
                , R.id.tv_type, R.id.rl_cashback, R.id.rl_show, R.id.rl_orderState);
    }

    @Override
    public MyOrderDetailPresent2 createPresenter() {
        return new MyOrderDetailPresent2(getActivity());
    }

    /**
     * Sent under flag 84; its reply fills the latest-operation row. It relies on expressNumber
     * having just been set by the flag 57 branch.
     */
    private void requestLogisticsInfo() {
        // Every request method follows this pattern: a fresh timestamp, a list of named values,
        // then getParams and getSign computed from the same list.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("time", timestamp));
        signBeans.add(new SignBean("express_number", expressNumber));
        ((MyOrderDetailPresent2) presenter).loadOrderDetail(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 84);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_expressNumber_hint) {
            // Type 1 only records the number for a later self-ship submit. Type 3, used from the
            // delete-type block, submits it at once.
            showInputDialog(getActivity(), getContext(), getString(R.string.hint46), 1);
        } else if (viewId == R.id.tv_expressNumber_delete_type) {
            showInputDialog(getActivity(), getContext(), getString(R.string.hint46), 3);

        } else if (viewId == R.id.tv_sentNow) {
            //预约上门和自寄订单的提交
            message = binding.edtMessag.getText().toString();
            // Pickup checks run in order: more than three books, then an address, then a committed
            // time slot. The first failure shows its own toast; with three books, for example,
            // hint96 is shown.
            if (sendType == 1) {
                if (recoveryBooks.size() > 3) {
                    if (!TextUtils.isEmpty(province)) {
                        if (!TextUtils.isEmpty(timeSlot)) {
                            submitAddressSend();
                        } else {
                            ToastUtils.s(getContext(), getString(R.string.hint81));
                        }
                    } else {
                        ToastUtils.s(getContext(), getString(R.string.hint80));
                    }
                } else {
                    ToastUtils.s(getContext(), getString(R.string.hint96));
                }

            } else if (sendType == 2) {
                // The self-ship number is read back from the text view filled by input dialog type
                // 1. Nothing here checks it for emptiness before submitting.
                expressNumber = binding.tvExpressNumber.getText().toString();
                submitExpressSend();
            }
        } else if (viewId == R.id.tv_modify) {
            // The label set in the flag 57 branch selects the action. "复制" copies the recovery
            // number; "修改" opens dialog type 2, which resubmits the express number.
            if (binding.tvModify.getText().toString().equals("复制")) {
                //点击复制，将编号复制到剪贴板
                PsqUtils.copyText(binding.tvRecoveryNumber.getText().toString().trim(), getContext());
            } else if (binding.tvModify.getText().toString().equals("修改")) {
                //修改快递单号
                showInputDialog(getActivity(), getContext(), getString(R.string.hint46), 2);
            }
        } else if (viewId == R.id.tv_copy) {
            //复制
            PsqUtils.copyText(binding.tvRecoveryNumber.getText().toString().trim(), getContext());
        } else if (viewId == R.id.tv_more) {
            //更多
            morePopup = new TestPopupWindow(getActivity(), R.layout.popup_test1);
            //设置popupWindow在控件上方显示
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // x is fixed at 20 dp. y is the button's top on screen minus its measured height,
            // which places the popup one button-height above it.
            morePopup.showAtLocation(view, Gravity.NO_GRAVITY, PixelUtils.dp2px(getActivity(), 20), location[1] - view.getMeasuredHeight());
            morePopup.setDeleteOnClick(new TestPopupWindow.deleteOnClick() {
                @Override
                public void onDelete(View v) {

                    // In local mode, deleting removes the draft's rows, matched by createTime,
                    // from the database, then closes the screen without any server call.
                    if (!TextUtils.isEmpty(books)) {
                        while (localBooks.size() > 0) {
                            LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", localBooks.get(0).getCreateTime());
                            localBooks.remove(0);
                        }
                        finish();
                    } else if (orderDetail != null) {
                        // orderDetail is set only by a flag 57 response. Opening delete before
                        // that response arrives shows no dialog. Status 6 and
                        // unknown statuses show no dialog.
                        if (orderDetail.getStatus() == 1) {
                            //待揽件
                            PsqUtils.showConfirmDialog(getActivity(), getContext(), dialogListener, getString(R.string.deleteOrder), getString(R.string.hint58), 1);
                        } else if (orderDetail.getStatus() == 2) {
                            //已寄出
                            PsqUtils.showConfirmDialog(getActivity(), getContext(), dialogListener, getString(R.string.notDeleteOrder), getString(R.string.hint58), 1);

                        } else if (orderDetail.getStatus() == 3) {
                            //已签收
                            PsqUtils.showConfirmDialog(getActivity(), getContext(), dialogListener, getString(R.string.deleteOrder), getString(R.string.hint50), 2);

                        } else if (orderDetail.getStatus() == 4) {
                            PsqUtils.showConfirmDialog(getActivity(), getContext(), dialogListener, getString(R.string.notDeleteOrder), getString(R.string.hint58), 1);

                        } else if (orderDetail.getStatus() == 5) {
                            //审核中
                            PsqUtils.showConfirmDialog(getActivity(), getContext(), dialogListener, getString(R.string.notDeleteOrder), getString(R.string.hint58), 1);
                        }
                    }
                }
            });
        } else if (viewId == R.id.tv_contactService) {
            //联系客服，访客系统
            contactService();
        } else if (viewId == R.id.tv_orderSend) {
            //预约上门
            sendType = 1;
            // Both buttons are restyled on every switch, with fill and text colours swapped, so
            // that only the chosen mode looks selected.
            binding.tvOrderSend.setTextColor(getResources().getColor(R.color.colorFF1D));
            binding.tvOrderSend.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
            binding.tvOwnSend.setTextColor(getResources().getColor(R.color.color18D2));
            binding.tvOwnSend.setWithBackgroundColor(getResources().getColor(R.color.colorFF1D));
            binding.tvOwnSend.setWithStrokeColor(getResources().getColor(R.color.color18D2));
            binding.tvOwnSend.setWithStrokeWidth(0.5f);
            // Only the block for the chosen mode stays visible. The hidden block's fields keep
            // their values but are not submitted.
            binding.linOwnSend.setVisibility(View.GONE);
            binding.linOrderSend.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.tv_ownSend) {
            //自寄
            sendType = 2;
            binding.tvOrderSend.setTextColor(getResources().getColor(R.color.color18D2));
            binding.tvOrderSend.setWithBackgroundColor(getResources().getColor(R.color.colorFF1D));
            binding.tvOrderSend.setWithStrokeWidth(0.5f);
            binding.tvOrderSend.setWithStrokeColor(getResources().getColor(R.color.color18D2));
            binding.tvOwnSend.setTextColor(getResources().getColor(R.color.colorFF1D));
            binding.tvOwnSend.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
            binding.linOwnSend.setVisibility(View.VISIBLE);
            binding.linOrderSend.setVisibility(View.GONE);
        } else if (viewId == R.id.rl_senderInfo) {
            //修改寄件人信息
            Intent intent = new Intent(getContext(), AddressReceivingGoodsActivity.class);
            intentExtras = new Bundle();
            intentExtras.putBoolean("isSender", true);
            intent.putExtras(intentExtras);
            startActivityForResult(intent, 1);
        } else if (viewId == R.id.rl_visitingTime) {
            //修改预约时间
            if (!TextUtils.isEmpty(province)) {
                showReserveTimeDialog(getActivity(), getContext());

            } else {
                ToastUtils.s(getContext(), getString(R.string.hint80));
            }
        } else if (viewId == R.id.tv_type) {
            //获取寄回运费
            requestSendMoneyInfo();
        } else if (viewId == R.id.rl_cashback) {
            // Switches only the display and the value sent as cashback. Both amounts come from the
            // flag 77 reply.
            if (cashbackType.equals("1")) {
                //选择现金
                cashbackType = "2";
                binding.imgChoice.setBackgroundResource(R.mipmap.un_select);
                binding.tvEstimateIncome.setText("￥" + recoveryPrice);
            } else if (cashbackType.equals("2")) {
                //选择书币
                cashbackType = "1";
                binding.imgChoice.setBackgroundResource(R.mipmap.nav_check_selected);
                binding.tvEstimateIncome.setText(recoveryCurrency + "书币");
            }
        } else if (viewId == R.id.rl_show) {
            // The icon shows up while the block is collapsed and down while it is expanded.
            if (companyInfoVisible) {
                companyInfoVisible = false;
                binding.linCompanyInfo.setVisibility(View.GONE);
                binding.imgState.setBackgroundResource(R.mipmap.up);

            } else {
                companyInfoVisible = true;
                binding.linCompanyInfo.setVisibility(View.VISIBLE);
                binding.imgState.setBackgroundResource(R.mipmap.down);
            }
        } else if (viewId == R.id.rl_orderState) {
            //物流详情页面
            Intent intent = new Intent(getContext(), LogisticsInfoActivity.class);
            intentExtras = new Bundle();
            intentExtras.putString("express_number", expressNumber);
            intent.putExtras(intentExtras);
            startActivity(intent);
        }
    }

    @Override
    public void onResponse(@NotNull Object o, int flag) {
        // The hide is posted on a view with a 1500 ms delay on every reply, whatever its flag.
        binding.linType.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 1500);
        // A cancel request succeeded (sent from onDialogButtonClick), so the detail screen closes.
        if (flag == 32) {
            finish();
        } else if (flag == 77) {
            // The price string is stored twice: estimatePrice keeps it, and recoveryPrice is the
            // one the cashback toggle shows.
            RecoveryComputeProfitBean computeProfitBean = JsonUtils.Companion.parseObject(o.toString(), RecoveryComputeProfitBean.class);
            estimatePrice = computeProfitBean.getRecovery_price();
            binding.tvEstimateIncome.setText("￥" + estimatePrice);
            recoveryCurrency = computeProfitBean.getRecovery_currency();
            recoveryPrice = computeProfitBean.getRecovery_price();
        } else if (flag == 28) {
            //预约上门或者自寄后跳转到结果页
            while (localBooks.size() > 0) {
                LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", localBooks.get(0).getCreateTime());
                localBooks.remove(0);
            }
            intentExtras = new Bundle();
            intentExtras.putString("recovery_id", String.valueOf(o));
            openActivity(RecoveryResultActivity.class, intentExtras);
            finish();
        } else if (flag == 57) {
            orderDetail = JsonUtils.Companion.parseObject(o.toString(), RecoveryOrderDetailBean.class);
            //获取订单详情成功
            binding.linType.setVisibility(View.GONE);
            binding.linDeleteType.setVisibility(View.VISIBLE);
            binding.linInfo.setVisibility(View.VISIBLE);
            binding.rlCashback.setVisibility(View.GONE);
            message = orderDetail.getMessage();
            binding.tvRecoveryNumber.setText(orderDetail.getRecovery_number());
            binding.edtMessag.setText(orderDetail.getMessage());
            binding.tvCreatedAt.setText(orderDetail.getCreated_at());
            //订单状态 1-待揽件 2-已寄出 3-已签收 5-审核中 6-已取消
            status = orderDetail.getStatus();
            orderType = orderDetail.getType();
            recoveryBooks = orderDetail.getBook();
            // The message becomes read-only; when it is non-empty, its key listener is also
            // removed below.
            binding.edtMessag.setFocusable(false);
            // Books are split into two lists by type. Type 4 goes to the not-passed list and every
            // other type goes to the passed list. Both lists are cleared first, so a second flag 57
            // response (for example after flag 29) rebuilds them.
            unPassBooks.clear();
            passBooks.clear();
            for (int i = 0; i < recoveryBooks.size(); i++) {
                if (recoveryBooks.get(i).getType() == 4) {
                    unPassBooks.add(recoveryBooks.get(i));
                } else {
                    passBooks.add(recoveryBooks.get(i));
                }
            }
            recoveryAdapter.setList(recoveryBooks);
            binding.tvBookNum.setText("共" + recoveryBooks.size() + "本");
            // Any rejected book changes which price is shown. With at least one, the actual price
            // or income is used; otherwise the estimate. Cashback "0" or "2" shows yuan and "1"
            // shows book coins; for example, cashback "1" with no rejected books shows the
            // estimate income followed by 书币.
            if (unPassBooks.size() > 0) {
                if (orderDetail.getCashback().equals("0") || orderDetail.getCashback().equals("2")) {
                    binding.tvEstimateIncome.setText("￥" + orderDetail.getActual_price());
                } else if (orderDetail.getCashback().equals("1")) {
                    binding.tvEstimateIncome.setText(orderDetail.getActual_income() + "书币");
                }
            } else {
                if (orderDetail.getCashback().equals("0") || orderDetail.getCashback().equals("2")) {
                    binding.tvEstimateIncome.setText("￥" + orderDetail.getEstimate_price());
                } else if (orderDetail.getCashback().equals("1")) {
                    binding.tvEstimateIncome.setText(orderDetail.getEstimate_income() + "书币");
                }
            }
            if (!TextUtils.isEmpty(message)) {
                binding.edtMessag.setText(message);
                binding.edtMessag.clearFocus();
                binding.edtMessag.setKeyListener(null);
            }
            // With an express number, the latest logistics step is fetched under flag 84 and the
            // order-state row becomes tappable.
            if (!TextUtils.isEmpty(orderDetail.getExpress_number())) {
                expressNumber = orderDetail.getExpress_number();//物流编号
                requestLogisticsInfo();
                binding.rlExpressNumber.setVisibility(View.VISIBLE);
                binding.tvExpressNumber.setText(orderDetail.getExpress_number());
                binding.rlOrderState.setEnabled(true);
            } else {
                binding.rlOrderState.setEnabled(false);

            }
            if (!TextUtils.isEmpty(orderDetail.getSend_time())) {
                binding.rlSendTime.setVisibility(View.VISIBLE);
                binding.tvSendTime.setText(orderDetail.getSend_time());
            }
            recoveryType = orderDetail.getRecovery_type();
            // Recovery types 1 and 2 both show the location row; any other type leaves its
            // visibility unchanged.
            if (orderDetail.getRecovery_type() == 1) {
                binding.rlLocation.setVisibility(View.VISIBLE);
            } else if (orderDetail.getRecovery_type() == 2) {
                binding.rlLocation.setVisibility(View.VISIBLE);
            }
            // Type 1 (pickup) gets a copy action and type 2 (self-ship) a modify action. Status 3
            // below resets the label to copy.
            if (recoveryType == 1) {
                //系统取件
                binding.tvModify.setText("复制");

            } else if (recoveryType == 2) {
                //自主寄件
                binding.tvModify.setText("修改");
            }
            // Statuses 1, 2, 4, 5 and 6 all hide the submit button and the passed list while
            // showing the unpassed block. They differ only in status text and in which extra rows
            // they hide.
            if (status == 1) {
                binding.linUnPassList.setVisibility(View.VISIBLE);
                binding.tvSentNow.setVisibility(View.GONE);
                binding.linPassList.setVisibility(View.GONE);
                if (orderDetail.getRecovery_type() == 1) {
                    binding.tvStatus.setText(getString(R.string.waitPickUp));
                } else if (orderDetail.getRecovery_type() == 2) {
                    binding.tvStatus.setText(getString(R.string.notSent));
                }
            } else if (status == 2) {
                binding.linUnPassList.setVisibility(View.VISIBLE);
                binding.tvSentNow.setVisibility(View.GONE);
                binding.linPassList.setVisibility(View.GONE);
                binding.linInputexNum.setVisibility(View.GONE);
                binding.tvStatus.setText(getString(R.string.sent));
            } else if (status == 3) {
                // Only the signed-in status shows the completion time and the passed list. Its
                // sub-branches on orderType decide the return button.
                binding.rlCompleteTime.setVisibility(View.VISIBLE);
                binding.linUnPassList.setVisibility(View.GONE);
                binding.linPassList.setVisibility(View.VISIBLE);
                binding.linInputexNum.setVisibility(View.GONE);
                binding.tvSentNow.setVisibility(View.GONE);
                binding.tvCompleteTime.setText(orderDetail.getFinish_time());
                binding.tvStatus.setText(getString(R.string.signedIn));
                binding.tvModify.setText("复制");
                // An empty passed list hides both its title and its recycler.
                if (passBooks.size() == 0) {
                    binding.recyclerPass.setVisibility(View.GONE);
                    binding.tvPass.setVisibility(View.GONE);
                }
                // Order type 0 hides the rejected section and fills only the passed adapter.
                if (orderType == 0) {
                    binding.rlUnPass.setVisibility(View.GONE);
                    binding.recyclerUnPass.setVisibility(View.GONE);
                    passAdapter.setList(passBooks);
                } else if (orderType == 1) {
                    // Order type 1 shows a one-off hint dialog and labels tv_type as the
                    // apply-for-return button, which leads to requestSendMoneyInfo.
                    PsqUtils.showHintDialog(getActivity(), getContext(), getString(R.string.hint84),
                            getString(R.string.hint85));
                    passAdapter.setList(passBooks);
                    unPassAdapter.setList(unPassBooks);
                    binding.tvType.setText(getString(R.string.applyForReturn));
                } else if (orderType == 2) {
                    passAdapter.setList(passBooks);
                    unPassAdapter.setList(unPassBooks);
                    // Order types 2 and 3 grey out the button and make it unclickable, because the
                    // return is already pending or done.
                    binding.tvType.setText("等待寄回");
                    binding.tvType.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                    binding.tvType.setTextColor(getResources().getColor(R.color.color7B));
                    binding.tvType.setClickable(false);
                } else if (orderType == 3) {
                    passAdapter.setList(passBooks);
                    unPassAdapter.setList(unPassBooks);
                    binding.tvType.setText("已寄回");
                    binding.tvType.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                    binding.tvType.setTextColor(getResources().getColor(R.color.color7B));
                    binding.tvType.setClickable(false);
                } else if (orderType == 4) {
                    passAdapter.setList(passBooks);
                    unPassAdapter.setList(unPassBooks);
                    // Order type 4 hides the return button altogether.
                    binding.tvType.setVisibility(View.GONE);
                }
            } else if (status == 4) {
                binding.linUnPassList.setVisibility(View.VISIBLE);
                binding.linPassList.setVisibility(View.GONE);
                binding.linInputexNum.setVisibility(View.GONE);
                binding.tvSentNow.setVisibility(View.GONE);
                binding.tvStatus.setText(getString(R.string.hint82));
            } else if (status == 5) {
                binding.linUnPassList.setVisibility(View.VISIBLE);
                binding.linPassList.setVisibility(View.GONE);
                binding.linInputexNum.setVisibility(View.GONE);
                binding.tvSentNow.setVisibility(View.GONE);
                binding.tvStatus.setText(getString(R.string.underRreview));
            } else if (status == 6) {
                binding.linUnPassList.setVisibility(View.VISIBLE);
                binding.tvSentNow.setVisibility(View.GONE);
                binding.linPassList.setVisibility(View.GONE);
                binding.tvStatus.setText(getString(R.string.cancelled));
            }
            // This runs after every status branch, so an order without an express number shows the
            // input row even where a branch above hid it.
            if (TextUtils.isEmpty(orderDetail.getExpress_number())) {
                binding.linInputexNum.setVisibility(View.VISIBLE);
            } else {
                binding.linInputexNum.setVisibility(View.GONE);
            }
        } else if (flag == 66) {
            //获取收件地址成功
            logisticsAddress = JsonUtils.Companion.parseObject(o.toString(), RecoveryLogisticsAddressBean.class);
            // The same address fills two parallel view sets, one in each layout block.
            binding.tvCustomer.setText(logisticsAddress.getCustomer());
            binding.tvMobile.setText(logisticsAddress.getMobile());
            binding.tvBackAddress.setText(logisticsAddress.getBack_address());
            binding.tvCustomer1.setText(logisticsAddress.getCustomer());
            binding.tvMobile1.setText(logisticsAddress.getMobile());
            binding.tvBackAddress1.setText(logisticsAddress.getBack_address());
        } else if (flag == 29) {
            // Flag 29 follows submitExpressNumber. The whole detail is reloaded, and the flag 57
            // branch rebuilds the lists and labels.
            requestOrderDetail();
        } else if (flag == 58) {
            intentExtras = new Bundle();
            // The reply value is passed on as total_price, together with the current recoveryId.
            intentExtras.putString("total_price", String.valueOf(o));
            intentExtras.putString("recovery_id", recoveryId);
            openActivity(ApplyForReturnActivity.class, intentExtras);
        } else if (flag == 59) {
            sendMoneyInfo = JsonUtils.Companion.parseObject(o.toString(), RecoveryBookSendMoneyBean.class);
            // Builds the fee sentence from the three reply fields. For example, basic 10, num 5
            // and charge 1 give "基础运费10元，超过5本，每本增加1元".
            shippingFeeTip = "寄回的运费由用户自行承担，基础运费" + sendMoneyInfo.getBasic() + "元，超过" + sendMoneyInfo.getNum() + "本，每本增加" + sendMoneyInfo.getCharge() + "元";
            showTipDialog(getActivity(), getContext(), getString(R.string.applyForReturn), shippingFeeTip);
        } else if (flag == 84) {
            // Only the first entry of the returned list is shown, and only when the list is
            // non-empty.
            logisticsInfos = JsonUtils.Companion.parseList(o.toString(), LogisticsInfoBean.class);
            if (logisticsInfos != null && logisticsInfos.size() > 0) {
                binding.tvOpeRemark.setText(logisticsInfos.get(0).getOpeRemark());
                binding.tvOpeTime.setText(logisticsInfos.get(0).getOpeTime());
                binding.rlOpeTime.setVisibility(View.VISIBLE);
                binding.tvOpeRemark.setVisibility(View.VISIBLE);
                binding.v.setVisibility(View.VISIBLE);
            }
        } else if (flag == 56) {
            //可预约时间
            reserveTimes = JsonUtils.Companion.parseList(o.toString(), ReserveTimeBean.class);
        }
    }

    /**
     * 请求算价
     *
     * @param books
     */
    private void requestComputeProfit(String books) {
        // The books argument is the JSON array built in initData, not the books extra. The reply
        // is handled under flag 77.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("books", books));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).confirmOrder(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 77);
    }

    /**
     * 获取回收的收件地址
     */
    private void requestLogisticsAddress() {
        // Carries only the token and time. The reply is handled under flag 66.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).deleteOrder(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 66);
    }

    /**
     * 获取订单详情
     */
    private void requestOrderDetail() {
        // Uses the cleaned recoveryId from the launch extras; the reply is handled under flag 57.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("recovery_id", recoveryId));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).remindShipment(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 57);
    }

    /**
     * 请求取消订单
     *
     * @param recovery_id 回收订单id
     */
    private void requestCancelOrder(String recovery_id) {
        // Called with the id from the loaded order detail rather than with the recoveryId field. A
        // flag 32 reply closes the screen.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("recovery_id", recovery_id));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).loadOrderLogistics(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 32);
    }

    /**
     * 快递收件提交
     */
    private void submitExpressSend() {
        // Self-ship submission. The type is 2, the number comes from the text view, and the
        // cashback choice and message come from shared fields. The reply is handled under flag 28.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("books", books));
        signBeans.add(new SignBean("type", String.valueOf(sendType)));
        signBeans.add(new SignBean("express_number", expressNumber));
        signBeans.add(new SignBean("message", message));
        signBeans.add(new SignBean("cashback", cashbackType));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).commentOrder(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 28);
    }

    /**
     * 上门提交
     */
    private void submitAddressSend() {
        // Pickup submission. It sends the sender address from onActivityResult and the committed
        // day and slot from the time dialog. Validation has already run in onClick.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("books", books));
        signBeans.add(new SignBean("type", String.valueOf(sendType)));
        signBeans.add(new SignBean("sender_name", senderName));
        signBeans.add(new SignBean("mobile", mobile));
        signBeans.add(new SignBean("province", province));
        signBeans.add(new SignBean("city", city));
        signBeans.add(new SignBean("area", area));
        signBeans.add(new SignBean("street", street));
        signBeans.add(new SignBean("detail_address", detailAddress));
        signBeans.add(new SignBean("date", selectedDay));
        signBeans.add(new SignBean("time_slot", timeSlot));
        signBeans.add(new SignBean("message", message));
        signBeans.add(new SignBean("cashback", cashbackType));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).commentOrder(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 28);
    }
    /**
     * 请求可预约时间
     */
    private void requestReserveTimes(){
        // Needs the address fields filled by onActivityResult, which is the only caller. The reply
        // fills reserveTimes under flag 56.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("province", province));
        signBeans.add(new SignBean("city", city));
        signBeans.add(new SignBean("area", area));
        signBeans.add(new SignBean("street", street));
        signBeans.add(new SignBean("detail_address", detailAddress));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).loadOrderCoupon(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 56);
    }
    /**
     * 提交快递单号
     */
    private void submitExpressNumber() {
        // Sends the current expressNumber and message for the existing order. A flag 29 reply
        // triggers a full reload of the detail.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("recovery_id", recoveryId));
        signBeans.add(new SignBean("express_number", expressNumber));
        signBeans.add(new SignBean("message", message));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).applyRefund(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 29);
    }

    /**
     * 需要调用startActivityForResult的方式才能回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 3 is handled as a scan result before the request code is looked at. The
        // scanned text goes into the open input dialog, where the user still has to confirm it.
        if (resultCode == 3) {
            //从扫码界面
            Bundle bundle = data.getExtras();
            String result = bundle.getString("qr_scan_result");
            inputEdit.setText(result);
        } else if (requestCode == 1) {
            //从地址管理界面，并且是可以回调的
            if (data != null) {
                // Clears the placeholder hint and shows the chosen sender; region and detail are
                // joined without a separator.
                binding.tvHint1.setText("");
                binding.linAddressInfo.setVisibility(View.VISIBLE);
                Bundle bun = data.getExtras();
                binding.tvSendName.setText(bun.getString("addressee"));
                binding.tvSendPhone.setText(bun.getString("mobile"));
                binding.tvSendAddress.setText(bun.getString("region") + bun.getString("detail_address"));
                province = bun.getString("province");
                city = bun.getString("city");
                area = bun.getString("area");
                street = bun.getString("street");
                detailAddress = bun.getString("detail_address");
                senderName = bun.getString("addressee");
                mobile = bun.getString("mobile");
                //请求可预约时间
                requestReserveTimes();
            }

        }
    }

    /**
     * 显示预约时间的dialog
     */
    public void showReserveTimeDialog(Activity context, Context mContext) {
        // No dates loaded means no dialog, and no toast either.
        if (reserveTimes == null || reserveTimes.isEmpty()) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.time_dialog, null);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // 注意此处要放在show之后 否则会报异常
        alertDialog.getWindow().setContentView(view);
        // The sheet spans the full width, is 386 dp tall and sits at the bottom, with a
        // transparent window background so the layout's own shape shows.
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.dp2px(getContext(), 386));
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.setCancelable(true);// 设置可被取消
        alertDialog.setCanceledOnTouchOutside(true);

        ImageView delete = view.findViewById(R.id.img_delete);
        RecyclerView timeRecycler = view.findViewById(R.id.recycler_time);
        RecyclerView dateRecycler = view.findViewById(R.id.recycler_date);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击delete按钮
                alertDialog.dismiss();
            }
        });
        //初始化接收时间的ischeck
        reserveTimes.get(selectedDateIndex).setIsCheck(true);
        selectedDate = reserveTimes.get(selectedDateIndex).getTime();
        dateTimeAdapter = new DateTimeAdapter(reserveTimes);
        dateRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        dateRecycler.setAdapter(dateTimeAdapter);
        dateTimeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.lin) {
                    // Single selection: the tapped date is checked and every other date unchecked,
                    // and the tap also moves selectedDateIndex.
                    for (int i = 0; i < reserveTimes.size(); i++) {
                        if (position == i) {
                            selectedDateIndex = position;
                            selectedDate = reserveTimes.get(position).getTime();
                            reserveTimes.get(position).setIsCheck(true);
                        } else {
                            //把其他的设置为未选中
                            reserveTimes.get(i).setIsCheck(false);
                        }
                    }
                    dateTimeAdapter.setList(reserveTimes);
                    reserveTimeItems.clear();

                    // Rebuilds the slot list for the tapped date as new item beans. A slot starts
                    // checked only if this date is the committed day and its text equals the
                    // committed timeSlot.
                    for (int j=0;j<reserveTimes.get(position).getItems().size();j++){
                        if (reserveTimes.get(position).getTime().equals(selectedDay)){
                            if (reserveTimes.get(position).getItems().get(j).getTime_str().equals(timeSlot)){
                                reserveTimeItems.add(new ReserveTimeItemsBean(reserveTimes.get(position).getItems().get(j).getTime_str(),true));
                            }else {
                                reserveTimeItems.add(new ReserveTimeItemsBean(reserveTimes.get(position).getItems().get(j).getTime_str(),false));
                            }
                        }else {
                            reserveTimeItems.add(new ReserveTimeItemsBean(reserveTimes.get(position).getItems().get(j).getTime_str(),false));
                        }
                    }

                    // timeAdapter is assigned further down in this method, before any tap can
                    // reach this listener.
                    timeAdapter.setList(reserveTimeItems);
                }
            }
        });
        reserveTimeItems.clear();
        // The initial slots are the date's own item objects, added by reference, so setIsCheck
        // below changes the stored reserve-time data too.
        reserveTimeItems.addAll(reserveTimes.get(selectedDateIndex).getItems());
        //初始化接收时间的ischeck
        if (!TextUtils.isEmpty(selectedTime) && reserveTimes.get(selectedDateIndex).getTime().equals(selectedDay)){
            reserveTimeItems.get(selectedTimeIndex).setIsCheck(true);
        }

        timeAdapter = new TimeAdapter();
        timeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeRecycler.setAdapter(timeAdapter);
        timeAdapter.setNewInstance(reserveTimeItems);
        timeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.rl) {
                    //点击每个时间段
                    for (int i = 0; i < reserveTimeItems.size(); i++) {
                        if (position == i) {
                            selectedTime = reserveTimeItems.get(position).getTime_str();
                            selectedTimeIndex=position;
                            reserveTimeItems.get(position).setIsCheck(true);
                        } else {
                            //把其他的设置为未选中
                            reserveTimeItems.get(i).setIsCheck(false);
                        }
                    }
                    timeAdapter.setList(reserveTimeItems);
                    // The commit happens only here: closing the sheet with the delete icon keeps
                    // the previous day and slot, even if another date was tapped.
                    selectedDay = selectedDate;
                    timeSlot = selectedTime;
                    binding.tvHint2.setText("预约 " + selectedDay + "    " + timeSlot);
                    alertDialog.dismiss();
                }
            }
        });
    }

    /**
     * 展示输入框的dialog
     *
     * @param context
     * @param mContext
     * @param tip      提示内容
     */
    public void showInputDialog(Activity context, Context mContext, String tip, int type) {
        // Uses the platform AlertDialog with a fixed 270 by 196 dp window. The type decides what
        // confirming does, in applyInputResult.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.input_dialog, null);
        AlertDialog inputDialog = builder.create();
        inputDialog.show();
        // 注意此处要放在show之后 否则会报异常
        inputDialog.getWindow().setContentView(view);
        inputDialog.getWindow().setLayout(PixelUtils.dp2px(getContext(), 270), PixelUtils.dp2px(getContext(), 196));
        inputDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inputDialog.setCancelable(true);// 设置可被取消
        inputDialog.setCanceledOnTouchOutside(true);// 点击空白处关闭
        // Clearing this flag lets the soft keyboard appear for the edit field inside the dialog.
        inputDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        TextView tipTv = view.findViewById(R.id.tv_tip);
        TextView scan = view.findViewById(R.id.tv_scan);
        // Overwritten by each dialog, so scan results and applyInputResult always target the
        // newest one.
        inputEdit = view.findViewById(R.id.edit_input);
        tipTv.setText(tip);
        scan.setOnClickListener(new View.OnClickListener() {
            // The aspect annotation gates the click on camera and storage permissions. The scanner
            // is started with request code 3, and its result comes back through the resultCode 3
            // branch of onActivityResult.
            @CheckPermission(permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE})
            @Override
            public void onClick(View v) {
                intentExtras = new Bundle();
                intentExtras.putInt("clsType", 1);
                intentExtras.putInt("code", 3);
                PsqUtils.startActivityForResult(getActivity(), CaptureActivity.class, intentExtras, 3);
            }
        });
        sure.setOnClickListener(v -> applyInputResult(type, inputDialog, v));
        cancel.setOnClickListener(v -> inputDialog.dismiss());
    }

    private void applyInputResult(int type, AlertDialog inputDialog, View v) {
        // Type 1 stores the trimmed number and shows it, with no request; the self-ship submit
        // sends it later. Types 2 and 3 submit the untrimmed text at once.
        if (type == 1) {
            //自寄，输入快递单号
            expressNumber = inputEdit.getText().toString().trim();
            binding.tvExpressNumber.setText(expressNumber);
        } else if (type == 2) {
            //修改快递单号
            expressNumber = inputEdit.getText().toString();
            submitExpressNumber();
        } else if (type == 3) {
            //输入物流单号
            expressNumber = inputEdit.getText().toString();
            // Type 3 also echoes the number into the delete-type block before submitting.
            binding.tvExpressNumberDeleteType.setText(expressNumber);
            submitExpressNumber();
        }
        inputDialog.dismiss();
    }

    /**
     * 展示提醒的dialog
     *
     * @param context
     * @param mContext
     * @param tip
     * @param hint
     */
    public void showTipDialog(Activity context, Context mContext, String tip, String hint) {
        // Uses the appcompat AlertDialog with a 270 by 144 dp window. The confirm button is
        // relabelled 好的.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.tip_dialog, null);
        androidx.appcompat.app.AlertDialog tipDialog = builder.create();
        tipDialog.show();
        // 注意此处要放在show之后 否则会报异常
        tipDialog.getWindow().setContentView(view);
        tipDialog.getWindow().setLayout(PixelUtils.dp2px(getContext(), 270), PixelUtils.dp2px(getContext(), 144));
        tipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tipDialog.setCancelable(true);// 设置可被取消
        tipDialog.setCanceledOnTouchOutside(true);// 点击空白处关闭

        TextView sure = view.findViewById(R.id.tv_sure);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView tipTv = view.findViewById(R.id.tv_tip);
        TextView hintTv = view.findViewById(R.id.tv_hint);
        sure.setText("好的");
        tipTv.setText(tip);
        hintTv.setText(hint);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击取消
                tipDialog.dismiss();
            }
        });
        // Confirming sends the return request. The dialog is dismissed only after that request has
        // been issued.
        sure.setOnClickListener(v -> onApplyReturnConfirm(tipDialog, v));
    }

    private void onApplyReturnConfirm(androidx.appcompat.app.AlertDialog tipDialog, View v) {
        //点击好的，请求接口
        requestApplyForReturn();
        tipDialog.dismiss();
    }

    /**
     * 申请退回
     */
    private void requestApplyForReturn() {
        // The reply is handled under flag 58, which opens the return screen with the returned
        // total.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("recovery_id", recoveryId));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).payOrder(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 58);
    }

    /**
     * 寄件费用
     */
    private void requestSendMoneyInfo() {
        // Carries only the token and time. The flag 59 reply supplies the basic fee, the free book
        // count and the per-book charge.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("time", timestamp));
        ((MyOrderDetailPresent2) presenter).cancelOrder(PsqUtils.getParams(signBeans), PsqUtils.getSign(signBeans), 59);
    }

    @Override
    public void onDialogButtonClick(int dataId) {
        // Ids 0 and 2 both cancel the loaded order by its detail id, and id 1 opens the service
        // chat with its recovery number. Each branch needs orderDetail, which the delete popup
        // checks before showing a dialog.
        if (dataId == 0) {
            requestCancelOrder(String.valueOf(orderDetail.getId()));
        } else if (dataId == 1) {
            HashMap<String, String> clientInfo = new HashMap<>();
            clientInfo.put("recovery_number", orderDetail.getRecovery_number());
            Intent intent = new MQIntentBuilder(getContext()).setClientInfo(clientInfo).build();
            startActivity(intent);
        } else if (dataId == 2) {
            requestCancelOrder(String.valueOf(orderDetail.getId()));
        }

    }
}
