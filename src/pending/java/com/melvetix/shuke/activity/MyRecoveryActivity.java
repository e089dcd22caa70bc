/*
 * Shows the user's book recovery orders as a paged list with pull-to-refresh and load-more, and
 * lets them delete an order, contact support, enter or scan an express tracking number, and apply
 * to have books sent back. Every server call is built the same way: SignBean pairs holding the
 * token and a formatted current time are turned into a parameter map plus a signature and passed
 * to the presenter with a numeric tag. Replies return through onUpdateView under that same tag (30
 * list, 32 delete, 59 shipping fee, 58 send back, 29 express number). Confirmation dialogs answer
 * through onSure with a type code. The fields deletePosition and recovery_id carry the chosen row
 * from the click to those later callbacks.
 */
package com.melvetix.shuke.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.melvetix.shuke.adapter.MyRecoveryAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.CurrencyPopwindowBean;
import com.melvetix.shuke.bean.RecoveryBookSendMoneyBean;
import com.melvetix.shuke.bean.RecoveryPlaceOrderListBean;
import com.melvetix.shuke.bean.RecoveryPlaceOrderListDataBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.db.BookRecoveryBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;
import com.melvetix.shuke.utils.zxing.activity.CaptureActivity;
import com.melvetix.shuke.view.CurrencyPopwindow;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import rx.Subscription;
import rx.functions.Action1;

//我的回收
public class MyRecoveryActivity extends BaseActivity implements OnDialog {

    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.recycler_myrecovery)
    RecyclerView recycler_myrecovery; //我的回收列表
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_go)
    PsqCustomBorderAndRadiusView tv_go;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private MyRecoveryAdapter myRecoveryAdapter;
    /**
     * The adapter is built over this same list object, so adding, removing or clearing rows here
     * changes what the adapter shows once it is notified.
     */
    private List<RecoveryPlaceOrderListDataBean> recoveryPlaceOrderListDataBeanList; //下过的订单列表
    private RecoveryPlaceOrderListBean recoveryPlaceOrderListBean;
    private RecoveryBookSendMoneyBean recoveryBookSendMoneyBean;
    private BaseResponse baseResponse;
    private Bundle bundle;
    /**
     * recovery_id is set when a row's button is tapped. The send-back and express-number requests
     * read it later, after a dialog or a server reply.
     */
    private String time, recovery_id, express_number;
    private String token;
    /**
     * page is the last page whose reply has arrived; requestPage below is the page the request in
     * flight asks for.
     */
    private int page = 1;
    private int requestPage = 1;
    /**
     * Row index saved when "delete" is picked in the popup; onSure reads it both to delete the row
     * and to open the support chat.
     */
    private int deletePosition;
    private CurrencyPopwindow currencyPopwindow;
    /**
     * Popup entries; initPopList matches the tapped index 0 or 1 against this order.
     */
    private String[] texts = {"删除订单", "联系客服"};
    /**
     * PsqUtils.tipDialog reports confirmations to this listener, which is this activity, so onSure
     * receives them.
     */
    private OnDialog onDialog;
    /**
     * Bus subscription opened in initData and released in onDestroy.
     */
    private Subscription rx;
    /**
     * Kept in a field so onActivityResult can write a scanned number into the input dialog that is
     * still open.
     */
    private EditText edit_input;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here. An empty token makes "contact support" open the login screen instead.
        token = PsqSavePreference.getString("token");
        in_tvTitle.setText(getString(R.string.myRecovery));
        // Must run before the refresh listener can fire, because that listener clears the list
        // created there.
        myRecoveryList();

        //上拉加载，下拉刷新
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested; page is raised only when its reply arrives.
                requestPage = page + 1;
                getRecoveryPlaceOrderListImpl();
            }
        });
        // Clearing the rows and resetting both counters to 1 makes the page-1 reply replace the
        // list instead of being appended to old rows.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                recoveryPlaceOrderListDataBeanList.clear();
                page = requestPage = 1;
                getRecoveryPlaceOrderListImpl();
            }
        });

        // Assigned before the tipDialog call below, which needs a non-null listener.
        onDialog = this;
        //本地有待回收的图书时弹窗
        if (LitePal.findAll(BookRecoveryBean.class).size() > 0) {
            //标题    内容    按钮类型
            PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.hint74), getString(R.string.hint75), 4);
        }

        //收到类型为3的事件时关闭当前界面
        rx = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxBusInfo) {
                // Only bus events of type 3 close this screen; all other types are ignored.
                if (rxBusInfo.type == 3) {
                    finish();
                }
            }
        });
        //获取我的回收列表
        getRecoveryPlaceOrderListImpl();
    }

    @OnClick({R.id.rl_back, R.id.rl_tips, R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_tips: //添加图书
                // onResume sets tv_tip to hint47 when local pending books exist and to hint38
                // otherwise. Only the hint38 case stores isJoin=true, and both cases open
                // BookRecoveryActivity.
                if (tv_tip.getText().toString().equals(getString(R.string.hint47))) {
                } else if (tv_tip.getText().toString().equals(getString(R.string.hint38))) {
                    PsqSavePreference.putBoolean("isJoin", true);
                }
                startActivity(BookRecoveryActivity.class, null);
                break;
            case R.id.tv_go://去添加回收
                // Posts an event of type 5 on the bus before closing, so a subscriber elsewhere
                // can react.
                RxBus.getInstance().send(new RxDataEvent(5, ""));
                finish();
                break;
        }
    }

    //获取我的回收列表
    private void getRecoveryPlaceOrderListImpl() {
        // The current time is formatted with the "yyyy-MM-dd HH:mm:ss" pattern, converted by
        // dateTimeStamp, and included in the signed parameters.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        // Sends requestPage, not page. If the reply never arrives, page keeps the last loaded
        // value. Pages hold 10 rows each.
        list.add(new SignBean("page", String.valueOf(requestPage)));
        list.add(new SignBean("page_size", "10"));
        list.add(new SignBean("time", time));
        // Tag 30 routes the reply to the list case of onUpdateView.
        presenter.getRecoveryPlaceOrderList(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 30);
    }

    //删除回收订单
    private void getRecoveryOrderRemoveImpl(String recovery_id) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        // Takes the id as an argument, unlike the send-back and express requests, which read the
        // recovery_id field.
        list.add(new SignBean("recovery_id", recovery_id));
        list.add(new SignBean("time", time));
        // Tag 32 routes the reply to the delete case.
        presenter.getRecoveryOrderRemove(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 32);
    }

    //获取寄回的运费
    private void getRecoveryBookSendMoneyImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        // Only the token and time are sent, with no order id. Tag 59 makes the reply open the fee
        // dialog.
        presenter.getRecoveryBookSendMoney(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 59);
    }

    //图书寄回 申请退款(结果)
    private void getRecoveryBookSendBackImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("recovery_id", recovery_id));
        list.add(new SignBean("time", time));
        // Tag 58; the reply opens ApplyForReturnActivity for the same recovery_id.
        presenter.getRecoveryBookSendBack(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 58);
    }

    //填写快递单号
    private void getrecoveryOrderEditExpressNumberlImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("recovery_id", recovery_id));
        list.add(new SignBean("express_number", express_number));
        // The message parameter is always sent as an empty string.
        list.add(new SignBean("message", ""));
        list.add(new SignBean("time", time));
        // Tag 29; the reply reloads the list from page 1.
        presenter.getRecoveryOrderEditExpressNumber(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 29);
    }

    //我的回收列表
    private void myRecoveryList() {
        // Created here as an ArrayList, which is what lets the adapter constructor cast it.
        recoveryPlaceOrderListDataBeanList = new ArrayList<>();
        myRecoveryAdapter = new MyRecoveryAdapter((ArrayList<RecoveryPlaceOrderListDataBean>) recoveryPlaceOrderListDataBeanList);
        recycler_myrecovery.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_myrecovery.setAdapter(myRecoveryAdapter);
        // Each child view of a row is handled by its id; position indexes the shared list.
        myRecoveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin:  //跳转订单详情
                        bundle = new Bundle();
                        // The order id is passed as a string extra for the detail screen.
                        bundle.putString("recovery_id", String.valueOf(recoveryPlaceOrderListDataBeanList.get(position).getId()));
                        startActivity(OrderDetailBookRecoveryActivity.class, bundle);
                        break;
                    case R.id.btn_status:
                        // Status 1 asks for a tracking number. Status 2 or 3 opens
                        // BookRecoveryActivity with the bundle field as last set elsewhere. Other
                        // statuses do nothing.
                        if (recoveryPlaceOrderListDataBeanList.get(position).getStatus() == 1) {
                            //输入快递单号
                            recovery_id = String.valueOf(recoveryPlaceOrderListDataBeanList.get(position).getId());
                            // Calls the three-argument input dialog below, not PsqUtils.tipDialog.
                            tipDialog(mActivity, mContext, getString(R.string.hint46));
                        } else if (recoveryPlaceOrderListDataBeanList.get(position).getStatus() == 2
                                || recoveryPlaceOrderListDataBeanList.get(position).getStatus() == 3) {
                            startActivity(BookRecoveryActivity.class, bundle);
                        }
                        break;
                    case R.id.img_more://更多弹窗
                    case R.id.img_more1://更多弹窗
                        initPopList(view, position);
                        break;
                    case R.id.tv_type: //申请退款
                        // Stored now because the fee reply (59) opens a dialog whose confirm
                        // button sends this id.
                        recovery_id = String.valueOf(recoveryPlaceOrderListDataBeanList.get(position).getId());
                        getRecoveryBookSendMoneyImpl();
                        break;
                }
            }
        });
    }

    //点击更多的弹窗
    private void initPopList(View view, final int position) {
        // Builds one popup row for each entry in texts, in order.
        List<CurrencyPopwindowBean> list = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            CurrencyPopwindowBean currencyPopwindowBean = new CurrencyPopwindowBean();
            currencyPopwindowBean.setText(texts[i]);
            list.add(currencyPopwindowBean);
        }
        // The popup is 88 dp wide and is anchored to the tapped "more" icon.
        currencyPopwindow = new CurrencyPopwindow(mActivity, list, R.layout.popup_window1, R.layout.popup_window_item1, UIUtils.dp2px(mActivity, 88));
        currencyPopwindow.showPopupWindow(view);
        currencyPopwindow.setOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (pos == 0) {//删除订单
                    // Saved before any dialog is shown, because onSure runs later and only has the
                    // type code.
                    deletePosition = position;
                    // Status 1 or 3 shows a confirm dialog of type 1 or 3, and both delete.
                    // Statuses 2, 4 and 5 show a "cannot delete" dialog of type 2, whose confirm
                    // opens support chat. Other statuses show nothing.
                    if (recoveryPlaceOrderListDataBeanList.get(position).getStatus() == 1) {
                        PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.deleteOrder), getString(R.string.hint48), 1);
                    } else if (recoveryPlaceOrderListDataBeanList.get(position).getStatus() == 2) {
                        PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.notDeleteOrder), getString(R.string.hint49), 2);
                    } else if (recoveryPlaceOrderListDataBeanList.get(position).getStatus() == 3) {
                        PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.deleteOrder), getString(R.string.hint50), 3);
                    } else if (recoveryPlaceOrderListDataBeanList.get(position).getStatus() == 4) {
                        PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.notDeleteOrder), getString(R.string.hint49), 2);
                    } else if (recoveryPlaceOrderListDataBeanList.get(position).getStatus() == 5) {
                        PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.notDeleteOrder), getString(R.string.hint49), 2);
                    }
                } else if (pos == 1) { //联系客服
                    // Without a token the user is sent to login instead of the support chat.
                    if (!TextUtils.isEmpty(token)) {
                        HashMap<String, String> clientInfo = new HashMap<>();
                        // The order's recovery_number is passed as client info so the chat carries
                        // the order reference.
                        clientInfo.put("recovery_number", recoveryPlaceOrderListDataBeanList.get(position).getRecovery_number());
                        Intent intent = new MQIntentBuilder(mContext).setClientInfo(clientInfo).build();
                        startActivity(intent);
                    } else {
                        startActivity(LoginActivity.class, null);
                    }
                }
                // The popup closes after either choice.
                currencyPopwindow.dismiss();
            }
        });
    }


    /**
     * 输入快递单号的弹窗
     */
    public void tipDialog(final Activity mActivity, final Context mContext, String title) {
        // Builds the tracking-number dialog from input_dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.input_dialog, null);
        AlertDialog dialog = builder.create();
        // Shown first; the window content is replaced afterwards, so the custom view takes the
        // place of the builder's layout.
        dialog.show();

        dialog.getWindow().setContentView(view);
        // Fixed size of 270 by 196 dp.
        dialog.getWindow().setLayout(UIUtils.dp2px(mContext, 270), UIUtils.dp2px(mContext, 196));  //设置弹窗大小
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // AlertDialog sets this flag when it has no editable view at build time. Clearing it lets
        // the soft keyboard open for edit_input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        TextView tv_scan = view.findViewById(R.id.tv_scan);
        // Stored in the field so a scan result can be written into it later.
        edit_input = view.findViewById(R.id.edit_input);

        tv_tip.setText(title);

        //扫描
        tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 3 is the one onActivityResult checks before reading the scan
                // result.
                bundle = new Bundle();
                bundle.putInt("clsType", 1);
                bundle.putInt("code", 3);
                PsqUtils.startMe(mActivity, CaptureActivity.class, bundle, 3);
            }
        });

        //确定
        tv_sure.setOnClickListener(v -> {
            // The text is sent as typed; an empty field is sent as an empty number.
            express_number = edit_input.getText().toString();
            //填写快递单号
            getrecoveryOrderEditExpressNumberlImpl();
            // The dialog closes right after the request is sent; the list reloads when reply 29
            // arrives.
            dialog.dismiss();
        });

        tv_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 申请寄回的提示弹窗
     */
    public void tipDialog(final Activity mActivity, final Context mContext, String tip, String content) {
        // Uses the androidx AlertDialog and the tip_dialog layout, 144 dp tall, and shows the fee
        // text built in case 59.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.tip_dialog, null);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout(UIUtils.dp2px(mContext, 270), UIUtils.dp2px(mContext, 144));  //设置弹窗大小
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        TextView tv_hint = view.findViewById(R.id.tv_hint);

        // The confirm button's label is replaced for this dialog.
        tv_sure.setText("好的");
        tv_tip.setText(tip);
        tv_hint.setText(content);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm sends the send-back request for the recovery_id stored when tv_type was tapped.
        tv_sure.setOnClickListener(v -> {
            //图书寄回 申请退款
            getRecoveryBookSendBackImpl();
            dialog.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scan result comes back here under request code 3, set by the scan button.
        super.onActivityResult(requestCode, resultCode, data);
        //扫码获取快递单号
        // Back from the scanner without a scan brings no data.
        if (requestCode == 3 && data != null) {
            // The scanner puts its text under "qr_scan_result".
            Bundle extras = data.getExtras();
            String scanResult = extras.getString("qr_scan_result");
            // Fills the field of the input dialog last opened; the user still has to press
            // confirm.
            edit_input.setText(scanResult);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume so the tip text follows changes made in
        // BookRecoveryActivity to the local LitePal table.
        if (LitePal.findAll(BookRecoveryBean.class).size() > 0) {
            tv_tip.setText(getString(R.string.hint47));
        } else {
            tv_tip.setText(getString(R.string.hint38));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy before initData subscribed.
        if (rx != null) {
            rx.unsubscribe();
        }
    }

    /**
     * Handles replies by the tag given in each request.
     */
    @Override
    public void onUpdateView(int type, Object param) {
        super.onUpdateView(type, param);
        switch (type) {
            case 30: //我的回收列表
                baseResponse = (BaseResponse) param;
                // Both are finished because the reply may answer a refresh or a load-more.
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
                // The page counter moves only now. For example, load-more from page 1 asks for
                // page 2, and page becomes 2 when this reply arrives.
                page = requestPage;
                recoveryPlaceOrderListBean = (RecoveryPlaceOrderListBean) baseResponse.data;
                // With a total above 0 the new rows are appended. For example, 10 rows plus a full
                // second page gives 20. With a total of 0 the empty view is shown and nothing is
                // added.
                if (recoveryPlaceOrderListBean.getTotal() > 0) {
                    smartrefresh.setVisibility(View.VISIBLE);
                    lin_empty.setVisibility(View.GONE);
                    recoveryPlaceOrderListDataBeanList.addAll(recoveryPlaceOrderListBean.getData());
                    // The list handed to the adapter is the same object it already holds.
                    myRecoveryAdapter.setNewData(recoveryPlaceOrderListDataBeanList);
                } else {
                    smartrefresh.setVisibility(View.GONE);
                    lin_empty.setVisibility(View.VISIBLE);
                    img_empty.setBackgroundResource(R.mipmap.myrecovery_empty);
                    tv_hint.setText(getString(R.string.hint62));
                    tv_go.setText(getString(R.string.goRecovery));
                }
                break;
            case 32: //删除回收订单
                // The row was already removed in onSure before the request, so the reply only
                // redraws the list.
                myRecoveryAdapter.notifyDataSetChanged();
                // Once the last visible row is deleted, the page given by page is requested again.
                // For example, after page 2 was loaded and emptied, page 2 is fetched.
                if (recoveryPlaceOrderListDataBeanList.size() == 0) {
                    requestPage = page;
                    getRecoveryPlaceOrderListImpl();
                }
                break;
            case 58: //图书寄回 申请退款
                baseResponse = (BaseResponse) param;
                bundle = new Bundle();
                // The reply's data is passed on as its string form under total_price.
                bundle.putString("total_price", String.valueOf(baseResponse.data));
                bundle.putString("recovery_id", recovery_id);
                startActivity(ApplyForReturnActivity.class, bundle);
                break;
            case 59: //获取寄回的运费
                baseResponse = (BaseResponse) param;
                recoveryBookSendMoneyBean = (RecoveryBookSendMoneyBean) baseResponse.data;
                // The text reads: a base fee of getBasic yuan, plus getCharge yuan per book beyond
                // getNum books.
                String title = "寄回的运费由用户自行承担，基础运费" + recoveryBookSendMoneyBean.getBasic() + "元，超过" + recoveryBookSendMoneyBean.getNum() + "本，每本增加" + recoveryBookSendMoneyBean.getCharge() + "元";
                // Opens the four-argument dialog, whose confirm button sends the send-back
                // request.
                tipDialog(mActivity, mContext, getString(R.string.applyForReturn), title);
                break;
            case 29: //填写快递单号
                // After the express number is saved, the whole list is reloaded from page 1.
                recoveryPlaceOrderListDataBeanList.clear();
                page = requestPage = 1;
                getRecoveryPlaceOrderListImpl();
                break;
        }
    }


    /**
     * Called by PsqUtils.tipDialog confirmations; the type is the last argument passed to it.
     */
    @Override
    public void onSure(int type) {
        switch (type) {
            case 1://type=1 删除订单 弹框
                // The id is read before the row is removed, since removal shifts later indexes.
                getRecoveryOrderRemoveImpl(String.valueOf(recoveryPlaceOrderListDataBeanList.get(deletePosition).getId()));
                recoveryPlaceOrderListDataBeanList.remove(deletePosition);
                break;
            case 2://type=2 联系客服 弹框
                if (!TextUtils.isEmpty(token)) {
                    HashMap<String, String> clientInfo = new HashMap<>();
                    // Reached from the "cannot delete" dialog, so deletePosition still points at
                    // the row chosen in the popup.
                    clientInfo.put("recovery_number", recoveryPlaceOrderListDataBeanList.get(deletePosition).getRecovery_number());
                    Intent intent = new MQIntentBuilder(mContext).setClientInfo(clientInfo).build();
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class, null);
                }
                break;
            case 3://type=3 删除订单 弹框
                getRecoveryOrderRemoveImpl(String.valueOf(recoveryPlaceOrderListDataBeanList.get(deletePosition).getId()));
                recoveryPlaceOrderListDataBeanList.remove(deletePosition);
                break;
            case 4: //添加图书
                // Confirmation of the dialog shown at start when local pending books exist.
                startActivity(BookRecoveryActivity.class, null);
                break;
        }
    }

    /**
     * Layout inflated for this activity.
     */
    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_myrecovery;
    }
}
