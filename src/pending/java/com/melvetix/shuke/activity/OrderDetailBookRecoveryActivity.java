/*
 * Shows one book-recycling order screen in two modes: confirming a new order from the books stored
 * locally with LitePal, or showing an order already placed, which is fetched by recovery_id.
 * initData picks the mode from the "books" extra and fires the first requests. Each request goes
 * through presenter with an integer code, and onUpdateView fills the screen by that same code.
 * Click handlers, the three dialogs and onActivityResult fill in the shared string fields
 * (address, time slot, express number, cashback). The request helpers then read those fields, so
 * the fields must be set before a helper is called.
 */
package com.melvetix.shuke.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.melvetix.shuke.Interface.OnDialog;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.DateTimeAdapter;
import com.melvetix.shuke.adapter.RecoveryAdapter;
import com.melvetix.shuke.adapter.TimeAdapter;
import com.melvetix.shuke.adapter.ToExaminePassAdapter;
import com.melvetix.shuke.adapter.ToExamineUnPassAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.RecoveryBookSendMoneyBean;
import com.melvetix.shuke.bean.RecoveryComputeProfitBean;
import com.melvetix.shuke.bean.RecoveryLogisticsAddressBean;
import com.melvetix.shuke.bean.RecoveryOrderDetailBean;
import com.melvetix.shuke.bean.RecoveryOrderDetailBookBean;
import com.melvetix.shuke.bean.ReserveTimeBean;
import com.melvetix.shuke.bean.ReserveTimeItemsBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.db.BookRecoveryBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;
import com.melvetix.shuke.utils.zxing.activity.CaptureActivity;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;
import com.melvetix.shuke.view.TestPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Implements OnDialog so that PsqUtils.tipDialog can call onSure back with the option number the
 * popup's delete handler passed in.
 */
public class OrderDetailBookRecoveryActivity extends BaseActivity implements OnDialog{

    @BindView(R.id.tv_expressNumber_delete_type)
    PsqCustomBorderAndRadiusView tv_expressNumber_delete_type;
    @BindView(R.id.tv_expressNumber)
    PsqCustomBorderAndRadiusView tv_expressNumber;
    @BindView(R.id.tv_ownSend)
    PsqCustomBorderAndRadiusView tv_ownSend;
    @BindView(R.id.tv_orderSend)
    PsqCustomBorderAndRadiusView tv_orderSend;
    @BindView(R.id.tv_type)
    PsqCustomBorderAndRadiusView tv_type;
    @BindView(R.id.lin_unPassList)
    LinearLayout lin_unPassList;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.rl_sendTime)
    RelativeLayout rl_sendTime;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.lin_info)
    LinearLayout lin_info;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.lin_inputexNum)
    LinearLayout lin_inputexNum;
    @BindView(R.id.lin_delete_type)
    LinearLayout lin_delete_type;
    @BindView(R.id.lin_type)
    LinearLayout lin_type;
    @BindView(R.id.rl_completeTime)
    RelativeLayout rl_completeTime;
    @BindView(R.id.lin_passList)
    LinearLayout lin_passList;
    @BindView(R.id.recycler_pass)
    RecyclerView recycler_pass;
    @BindView(R.id.tv_sentNow)
    TextView tv_sentNow;
    @BindView(R.id.rl_cashback)
    RelativeLayout rl_cashback;
    @BindView(R.id.rl_unPass)
    RelativeLayout rl_unPass;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.lin_orderSend)
    LinearLayout lin_orderSend;
    @BindView(R.id.lin_ownSend)
    LinearLayout lin_ownSend;
    @BindView(R.id.rl_express_number)
    RelativeLayout rl_express_number;
    @BindView(R.id.edt_messag)
    EditText edt_messag;
    @BindView(R.id.tv_book_num)
    TextView tv_book_num;
    @BindView(R.id.tv_created_at)
    TextView tv_created_at;
    @BindView(R.id.tv_complete_time)
    TextView tv_complete_time;
    @BindView(R.id.tv_recovery_number)
    TextView tv_recovery_number;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_back_address)
    TextView tv_back_address;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_back_address1)
    TextView tv_back_address1;
    @BindView(R.id.tv_mobile1)
    TextView tv_mobile1;
    @BindView(R.id.tv_customer1)
    TextView tv_customer1;
    @BindView(R.id.tv_express_number)
    TextView tv_express_number;
    @BindView(R.id.img_choice)
    ImageView img_choice;
    @BindView(R.id.img_state)
    ImageView img_state;
    @BindView(R.id.tv_estimate_income)
    TextView tv_estimate_income;
    @BindView(R.id.lin_companyInfo)
    LinearLayout lin_companyInfo;
    @BindView(R.id.recycler_recovery)
    RecyclerView recycler_recovery;
    @BindView(R.id.recycler_unPass)
    RecyclerView recycler_unPass;
    @BindView(R.id.tv_hint1)
    TextView tv_hint1;
    @BindView(R.id.tv_hint2)
    TextView tv_hint2;
    @BindView(R.id.lin_addressInfo)
    LinearLayout lin_addressInfo;
    @BindView(R.id.tv_send_name)
    TextView tv_send_name;
    @BindView(R.id.tv_send_phone)
    TextView tv_send_phone;
    @BindView(R.id.tv_send_address)
    TextView tv_send_address;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Latest reply from the presenter, cast and reused by each case in onUpdateView.
     */
    private BaseResponse bs;
    private RecoveryAdapter recoveryAdapter;
    private RecoveryOrderDetailBean recoveryOrderDetailBean;
    /**
     * Rows shown by recoveryAdapter. In confirm mode they are built from the LitePal rows. In
     * detail mode case 57 replaces this list with the books of the fetched order.
     */
    private List<RecoveryOrderDetailBookBean> recoveryOrderDetailBookBeanList;
    private Bundle bundle;
    /**
     * Shared request state. dateTime and timeTime track the date and slot being browsed in the
     * time sheet. dateTimeCopy and timeTimeCopy hold the choice confirmed by tapping a slot, and
     * only the confirmed pair is sent. province through mobile come from the address screen's
     * result.
     */
    private String token, time, dateTime, timeTime, books, recovery_id, message, tips, dateTimeCopy, timeTimeCopy,express_number,
        totalMoney, recovery_currency, recovery_price,province,city,area,street,detail_address,addressee,mobile,
        date;
    /**
     * Comma-joined book ids of the local rows, sent to the profit calculation. It stays empty when
     * there are no rows.
     */
    private String ids = "";
    private List<RecoveryOrderDetailBookBean> recoveryOrderDetailBookBeanUnPassList;
    private ToExamineUnPassAdapter toExamineUnPassAdapter;
    private List<RecoveryOrderDetailBookBean> recoveryOrderDetailBookBeanPassList;
    private ToExaminePassAdapter toExaminePassAdapter;
    /**
     * status and typeBean are copied from the fetched order in case 57 and choose which sections
     * and labels are shown.
     */
    private int status, typeBean;
    /**
     * Payout choice sent as "cashback". Only "1" and "2" are set here, and it starts at "2", which
     * shows the ¥ price. Tapping rl_cashback switches to "1", which shows the 书币 amount.
     */
    private String cashback = "2";
    /**
     * Date entries from the reserve-time reply (code 56). timeDialog does nothing while this list
     * is empty.
     */
    private List<ReserveTimeBean> reserveTimeBeanList;
    /**
     * Slot rows shown in the time sheet. The list is emptied and refilled whenever a date is
     * chosen.
     */
    private List<ReserveTimeItemsBean> reserveTimeItemsBeanList = new ArrayList<>();
    /**
     * Indexes of the last chosen date and slot, kept between openings of the time sheet so the
     * previous pick is shown again.
     */
    private int datePosition = 0, timePosition = 0;
    private DateTimeAdapter dateTimeAdapter;
    private TimeAdapter timeAdapter;
    /**
     * Sending method for a new order: 1 picks the pickup branch and 2 the send-yourself branch in
     * tv_sentNow, and the value is also sent as "type". The tv_orderSend and tv_ownSend taps set
     * it.
     */
    private int type = 1;
    /**
     * Whether lin_companyInfo is expanded. rl_show flips it.
     */
    private boolean isOpen = true;
    /**
     * LitePal rows loaded in confirm mode. They are deleted after an order is placed or when the
     * user deletes from the popup.
     */
    private List<BookRecoveryBean> bookRecoveryBeanList;
    private TestPopupWindow mWindow;
    private RecoveryLogisticsAddressBean recoveryLogisticsAddressBeans;
    private RecoveryBookSendMoneyBean recoveryBookSendMoneyBean;
    /**
     * Points to this activity, so the anonymous popup listener can pass it to PsqUtils.tipDialog.
     */
    private OnDialog onDialog;
    private int recovery_type;
    /**
     * Input field of the most recent express-number dialog. The scanner result in onActivityResult
     * is written into it.
     */
    private EditText edit_input;

    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_orderdetailbookrecovery;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Created before any request goes out so that timeDialog's isEmpty check never meets null.
        reserveTimeBeanList = new ArrayList<>();
        // Stored in date, which no request below reads.
        date = PsqUtils.getmoutianMD(0);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // books only needs to be non-empty to select confirm mode. The same value is also sent
            // unchanged as "books" when an order is placed.
            books = bundle.getString("books");
            recovery_id = bundle.getString("recovery_id");
            if(!TextUtils.isEmpty(recovery_id)){
                // Strips every ".0" from the id, so an extra that arrived as "123.0" becomes "123"
                // before it is sent as recovery_id.
                recovery_id = recovery_id.replace(".0","");
            }

        }

        // The access token is read once and sent with every request made here. An empty token
        // sends the user to login instead of customer service.
        token = PsqSavePreference.getString("token");
        // All three lists and adapters must exist before either mode fills them, because case 57
        // clears and fills the pass and unpass lists.
        initBookRecoveryList();
        initBookRecoveryPassList();
        initBookRecoveryUnPassList();
        if (!TextUtils.isEmpty(books)) {
            in_tvTitle.setText(getString(R.string.orderSure));
            lin_unPassList.setVisibility(View.VISIBLE);
            lin_type.setVisibility(View.VISIBLE);
            lin_delete_type.setVisibility(View.GONE);
            // Confirm mode: every locally saved recycle row becomes one displayed book and adds
            // one id to ids.
            bookRecoveryBeanList = LitePal.findAll(BookRecoveryBean.class);
            for (int i = 0;i<bookRecoveryBeanList.size();i++){
                recoveryOrderDetailBookBeanList.add(new RecoveryOrderDetailBookBean(bookRecoveryBeanList.get(i).getBook_name(),
                    bookRecoveryBeanList.get(i).getImage(),bookRecoveryBeanList.get(i).getAuthor_name(),
                    bookRecoveryBeanList.get(i).getISBN(),bookRecoveryBeanList.get(i).getRecovery_price()));
                // Builds ids without a leading comma. For rows with ids 7, 9 and 12 the loop gives
                // "7", then "7,9", then "7,9,12".
                if(i == 0){
                    ids = bookRecoveryBeanList.get(i).getBookId();
                }else {
                    ids += "," +bookRecoveryBeanList.get(i).getBookId();
                }

            }
            // The profit request (code 77) fills tv_estimate_income and the two price fields that
            // rl_cashback toggles between.
            getRecoveryComputeProfitImpl(ids);
            recoveryAdapter.setNewData(recoveryOrderDetailBookBeanList);
            // Shows the count as 共N本, so four rows read 共4本.
            tv_book_num.setText("共"+recoveryOrderDetailBookBeanList.size() + "本");

        }else {
            in_tvTitle.setText(getString(R.string.orderDetail));
            // Detail mode has no local rows. Everything is filled when the code 57 reply arrives.
            getRecoveryOrderDetailImpl();
        }
        // Fetched in both modes. The reply (code 66) fills both sets of customer, mobile and
        // back-address views.
        getRecoveryLogisticsAddressImpl();
        // Set last, but it is only read later from the popup's delete callback, after initData has
        // returned.
        onDialog = this;
    }

    @OnClick({R.id.rl_back,R.id.tv_more,R.id.tv_copy,R.id.tv_expressNumber,R.id.tv_orderSend,
        R.id.tv_ownSend,R.id.tv_modify,R.id.tv_type,R.id.rl_show,R.id.rl_cashback,
    R.id.tv_sentNow,R.id.rl_visitingTime,R.id.rl_senderInfo,R.id.tv_contactService,R.id.tv_expressNumber_delete_type})
    public void OnClick(View view) {
        // A single click handler for all listed view ids. The view id chooses the action.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
           case R.id.tv_more:
                // A new popup is built on every tap. Its x position is 20dp, and its y is the
                // view's top on screen minus the view's height, so it sits about one view-height
                // above the tapped view.
                mWindow = new TestPopupWindow(mActivity, R.layout.popup_test1);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                mWindow.showAtLocation(view, Gravity.NO_GRAVITY, UIUtils.dp2px(mActivity,20), location[1] - view.getMeasuredHeight());
                mWindow.setDeleteOnClick(new TestPopupWindow.deleteOnClick() {
                    @Override
                    public void deleteOnClick(View view) {

                        // In confirm mode, delete removes every local row and closes the screen.
                        // In detail mode it opens a confirm dialog whose option number reaches
                        // onSure.
                        if (!TextUtils.isEmpty(books)) {
                            // Each pass deletes every LitePal row whose createTime matches the
                            // first entry, then drops that entry, until the in-memory list is
                            // empty.
                            while (bookRecoveryBeanList.size() > 0) {
                                LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", bookRecoveryBeanList.get(0).getCreateTime());
                                bookRecoveryBeanList.remove(0);
                            }
                            finish();
                        }else if (recoveryOrderDetailBean != null) {
                            // Status 1 and 3 offer removal (options 0 and 2). Status 2, 4 and 5
                            // use the notDeleteOrder dialog with option 1, which opens customer
                            // service. Any other status shows nothing.
                            if (recoveryOrderDetailBean.getStatus() == 1) {
                                PsqUtils.tipDialog(mActivity, mContext,onDialog,getString(R.string.deleteOrder),getString(R.string.hint50),0);
                            }else if(recoveryOrderDetailBean.getStatus() == 2){
                                PsqUtils.tipDialog(mActivity, mContext,onDialog,getString(R.string.notDeleteOrder),getString(R.string.hint58),1);
                            }else if(recoveryOrderDetailBean.getStatus() == 3){
                                PsqUtils.tipDialog(mActivity, mContext,onDialog,getString(R.string.deleteOrder),getString(R.string.hint50),2);
                            }else if(recoveryOrderDetailBean.getStatus() == 4){
                                PsqUtils.tipDialog(mActivity, mContext,onDialog,getString(R.string.notDeleteOrder),getString(R.string.hint58),1);
                            }else if(recoveryOrderDetailBean.getStatus() == 5){
                                PsqUtils.tipDialog(mActivity, mContext,onDialog,getString(R.string.notDeleteOrder),getString(R.string.hint58),1);
                            }

                        }

                    }
                });
                break;
            case R.id.tv_copy:
                PsqUtils.copy(tv_recovery_number.getText().toString().trim(), mContext);
                break;
            case R.id.tv_expressNumber:
                // Options 1 and 3 of the express-number dialog: option 1 only fills
                // tv_expressNumber for a new send-yourself order, and option 3 also sends the edit
                // request.
                tipDialog(mActivity, mContext, getString(R.string.hint46), 1);
                break;
            case R.id.tv_expressNumber_delete_type:
                tipDialog(mActivity, mContext, getString(R.string.hint46), 3);
                break;
            case R.id.tv_orderSend:
                // Pickup mode: the tapped button gets the filled colors, the other gets a thin
                // outlined style, and only the pickup section stays visible.
                type = 1;
                tv_orderSend.setTextColor(getResources().getColor(R.color.colorFF1D));
                tv_orderSend.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_ownSend.setTextColor(getResources().getColor(R.color.color18D2));
                tv_ownSend.setWithBackgroundColor(getResources().getColor(R.color.colorFF1D));
                tv_ownSend.setWithStrokeColor(getResources().getColor(R.color.color18D2));
                tv_ownSend.setWithStrokeWidth(0.5f);
                lin_ownSend.setVisibility(View.GONE);
                lin_orderSend.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ownSend:
                // The opposite of the pickup case: switches to send-yourself mode and shows the
                // section for entering an express number.
                type = 2;
                tv_orderSend.setTextColor(getResources().getColor(R.color.color18D2));
                tv_orderSend.setWithBackgroundColor(getResources().getColor(R.color.colorFF1D));
                tv_orderSend.setWithStrokeWidth(0.5f);
                tv_orderSend.setWithStrokeColor(getResources().getColor(R.color.color18D2));
                tv_ownSend.setTextColor(getResources().getColor(R.color.colorFF1D));
                tv_ownSend.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                lin_ownSend.setVisibility(View.VISIBLE);
                lin_orderSend.setVisibility(View.GONE);
                break;
            case R.id.tv_type:
                // Fetches the return-shipping fee (code 59). Its reply opens the dialog whose
                // confirm button asks for the books to be sent back.
                getRecoveryBookSendMoneyImpl();
                break;
            case R.id.tv_contactService:
                if(!TextUtils.isEmpty(token)) {
                    // The chat is opened with recovery_number set to an empty value. onSure option
                    // 1 sends the order's real number instead.
                    Map<String, String> clientInfo = new HashMap<>();
                    clientInfo.put("recovery_number", "");
                    startActivity(new MQIntentBuilder(mContext).setClientInfo(clientInfo).build());
                }else {
                    startActivity(LoginActivity.class,null);
                }
                break;
            case R.id.tv_modify:
                // tv_modify's label is set in case 57: with "复制" the order number is copied, with
                // "修改" the express-number edit dialog opens (option 2). Any other label does
                // nothing.
                if(tv_modify.getText().toString().equals("复制")){
                    PsqUtils.copy(tv_recovery_number.getText().toString().trim(), mContext);
                }else if(tv_modify.getText().toString().equals("修改")){
                    tipDialog(mActivity, mContext, getString(R.string.hint46), 2);
                }

                break;
            case R.id.tv_sentNow:

                // The note is read at submit time, so both order helpers send whatever is in
                // edt_messag then.
                message = edt_messag.getText().toString();
                if(type == 1){
                    // Pickup needs more than three books, an address from the address screen and a
                    // confirmed time slot, checked in that order. With three books only hint96 is
                    // shown, and with four the address is checked next.
                    if(recoveryOrderDetailBookBeanList.size() >3) {
                        if (!TextUtils.isEmpty(province)) {
                            if (!TextUtils.isEmpty(timeTimeCopy)) {
                                getRecoveryPlaceOrderSubImpl();
                            } else {
                                showToast(getString(R.string.hint81));
                            }
                        } else {
                            showToast(getString(R.string.hint80));
                        }
                    }else {
                        showToast(getString(R.string.hint96));
                    }
                }else if(type == 2){
                    // In send-yourself mode the number is read from the button's text, which the
                    // option-1 dialog set, and the order is placed without further checks.
                    express_number = tv_expressNumber.getText().toString();
                    getRecoveryPlaceOrderOwnImpl();
                }

                break;
            case R.id.rl_show:
                // Flips isOpen and sets the section's visibility and arrow image to match.
                if(isOpen){
                    isOpen = false;
                    lin_companyInfo.setVisibility(View.GONE);
                    img_state.setBackgroundResource(R.mipmap.up);
                }else {
                    isOpen = true;
                    lin_companyInfo.setVisibility(View.VISIBLE);
                    img_state.setBackgroundResource(R.mipmap.down);
                }

                break;
            case R.id.rl_cashback:
                // Each tap flips between "2" (¥ recovery_price) and "1" (recovery_currency + 书币).
                // Both values come from the code 77 reply.
                if(cashback.equals("1")){
                    cashback = "2";
                    img_choice.setBackgroundResource(R.mipmap.un_select);
                    tv_estimate_income.setText("￥" + recovery_price);
                }else if(cashback.equals("2")){
                    cashback = "1";
                    img_choice.setBackgroundResource(R.mipmap.nav_check_selected);
                    tv_estimate_income.setText(recovery_currency + "书币");
                }
                break;
            case R.id.rl_visitingTime:

                // The time sheet needs an address, because the slots are requested for that
                // address in onActivityResult. Without one, hint80 is shown.
                if(!TextUtils.isEmpty(province)) {
                    timeDialog(mActivity, mContext);
                }else {
                    showToast(getString(R.string.hint80));
                }
                break;
            case R.id.rl_senderInfo:

                // The bundle field is reused for outgoing extras. Request code 1 sends the chosen
                // address back to onActivityResult.
                bundle = new Bundle();
                bundle.putBoolean("isSender", true);
                startActivityForResult(AddressReceivingGoodsActivity.class, bundle, 1);
                break;
        }
    }




    private void getRecoveryOrderDetailImpl() {

        // Every helper below follows one pattern: a fresh timestamp, a SignBean list holding
        // token, the helper's parameters and time, then the map and the PsqUtils signature of that
        // same list go to the presenter. The last argument is the code that onUpdateView matches.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken",token));
        bookssDetailList.add(new SignBean("recovery_id",recovery_id));
        bookssDetailList.add(new SignBean("time",time));
        // The reply is code 57, which builds the whole detail view.
        presenter.getRecoveryOrderDetail(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 57);
    }

    private void getrecoveryOrderEditExpressNumberlImpl() {

        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken",token));
        bookssDetailList.add(new SignBean("recovery_id",recovery_id));
        // Reads the shared express_number and message, which the dialog and the last detail load
        // set. The reply is code 29, and it reloads the detail.
        bookssDetailList.add(new SignBean("express_number",express_number));
        bookssDetailList.add(new SignBean("message",message));
        bookssDetailList.add(new SignBean("time",time));
        presenter.getRecoveryOrderEditExpressNumber(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 29);
    }

    /**
     * The parameter shadows the recovery_id field. onSure passes the fetched order's id. The reply
     * is code 32, and it closes the screen.
     */
    private void getRecoveryOrderRemoveImpl(String recovery_id) {

        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken",token));
        bookssDetailList.add(new SignBean("recovery_id",recovery_id));
        bookssDetailList.add(new SignBean("time",time));
        presenter.getRecoveryOrderRemove(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 32);
    }

    private void getReserveTimeImpl() {

        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken",token));
        // The address fields come from the address screen's result. The code 56 reply replaces
        // reserveTimeBeanList.
        bookssDetailList.add(new SignBean("province",province));
        bookssDetailList.add(new SignBean("city",city));
        bookssDetailList.add(new SignBean("area",area));
        bookssDetailList.add(new SignBean("street",street));
        bookssDetailList.add(new SignBean("detail_address",detail_address));
        bookssDetailList.add(new SignBean("time",time));
        presenter.getReserveTime(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 56);
    }

    /**
     * 上门揽件下单
     */
    private void getRecoveryPlaceOrderSubImpl() {

        // Sends the confirmed date and slot (the *Copy fields), not the ones still being browsed,
        // together with the sender address and the cashback choice. The reply is code 28.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken",token));
        bookssDetailList.add(new SignBean("books",books));
        bookssDetailList.add(new SignBean("type",String.valueOf(type)));
        bookssDetailList.add(new SignBean("sender_name",addressee));
        bookssDetailList.add(new SignBean("mobile",mobile));
        bookssDetailList.add(new SignBean("province",province));
        bookssDetailList.add(new SignBean("city",city));
        bookssDetailList.add(new SignBean("area",area));
        bookssDetailList.add(new SignBean("street",street));
        bookssDetailList.add(new SignBean("detail_address",detail_address));
        bookssDetailList.add(new SignBean("date",dateTimeCopy));
        bookssDetailList.add(new SignBean("time_slot",timeTimeCopy));
        bookssDetailList.add(new SignBean("message",message));
        bookssDetailList.add(new SignBean("cashback",cashback));
        bookssDetailList.add(new SignBean("time",time));
        presenter.getRecoveryPlaceOrder(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 28);
    }
    /**
     * 自己寄件下单
     */
    private void getRecoveryPlaceOrderOwnImpl() {

        // Uses the same code 28 as the pickup order, so both paths share the cleanup and the
        // result screen in onUpdateView.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken",token));
        bookssDetailList.add(new SignBean("books",books));
        bookssDetailList.add(new SignBean("type",String.valueOf(type)));
        bookssDetailList.add(new SignBean("express_number",express_number));
        bookssDetailList.add(new SignBean("message",message));
        bookssDetailList.add(new SignBean("cashback",cashback));
        bookssDetailList.add(new SignBean("time",time));
        presenter.getRecoveryPlaceOrder(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 28);
    }
    /**
     * 图书寄回申请
     */
    private void getRecoveryBookSendBackImpl() {

        // Sent from the return-fee dialog's confirm button. The code 58 reply opens
        // ApplyForReturnActivity with the returned total.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken",token));
        bookssDetailList.add(new SignBean("recovery_id",recovery_id));
        bookssDetailList.add(new SignBean("time",time));
        presenter.getRecoveryBookSendBack(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 58);
    }




    private void getRecoveryBookSendMoneyImpl() {
        // Only token and time are sent. The reply supplies the fee figures shown before a return
        // is requested.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken", token));
        bookssDetailList.add(new SignBean("time", time));
        presenter.getRecoveryBookSendMoney(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 59);
    }

    private void getRecoveryLogisticsAddressImpl() {
        // The reply (code 66) provides the back address shown in both company info sections.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken", token));
        bookssDetailList.add(new SignBean("time", time));
        presenter.getRecoveryLogisticsAddress(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 66);
    }

    /**
     * ids is the comma-joined book id string built in initData. The reply code is 77.
     */
    private void getRecoveryComputeProfitImpl(String ids) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> bookssDetailList = new ArrayList<>();
        bookssDetailList.add(new SignBean("accesstoken", token));
        bookssDetailList.add(new SignBean("ids", ids));
        bookssDetailList.add(new SignBean("time", time));
        presenter.getRecoveryComputeProfit(PsqUtils.map(bookssDetailList), PsqUtils.signatureParamCode(bookssDetailList), 77);
    }



    /**
     * 回收图书
     */
    private void initBookRecoveryList() {
        // The adapter holds this list object. Confirm mode adds to the list and then hands it back
        // through setNewData. Case 57 hands over a new list, and the image click looks up
        // whichever list the field holds at that time.
        recoveryOrderDetailBookBeanList = new ArrayList<>();
        recoveryAdapter = new RecoveryAdapter(recoveryOrderDetailBookBeanList);
        recycler_recovery.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_recovery.setAdapter(recoveryAdapter);
        recoveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the cover image opens the full-screen preview of that row's image.
                if (view.getId() == R.id.img_image) {
                    ImagePreview.getInstance().setContext(mActivity).setImage(recoveryOrderDetailBookBeanList.get(position).getImage()).start();
                }
            }
        });
    }
    /**
     * 审核通过
     */
    private void initBookRecoveryPassList() {
        // Shows the books that case 57 sorts as approved, meaning any book type other than 4.
        recoveryOrderDetailBookBeanPassList = new ArrayList<>();
        toExaminePassAdapter = new ToExaminePassAdapter(recoveryOrderDetailBookBeanPassList);
        recycler_pass.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_pass.setAdapter(toExaminePassAdapter);
        toExaminePassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_image) {
                    ImagePreview.getInstance().setContext(mActivity).setImage(recoveryOrderDetailBookBeanPassList.get(position).getImage()).start();
                }
            }
        });
    }
    /**
     * 审核不通过
     */
    private void initBookRecoveryUnPassList() {
        // Shows the books whose type is 4, as sorted in case 57.
        recoveryOrderDetailBookBeanUnPassList = new ArrayList<>();
        toExamineUnPassAdapter = new ToExamineUnPassAdapter(recoveryOrderDetailBookBeanUnPassList);
        recycler_unPass.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_unPass.setAdapter(toExamineUnPassAdapter);
        toExamineUnPassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_image) {
                    ImagePreview.getInstance().setContext(mActivity).setImage(recoveryOrderDetailBookBeanUnPassList.get(position).getImage()).start();
                }
            }
        });
    }

    /**
     * Dialog for entering or scanning an express number. option chooses what confirm does: 1
     * stores it for a new order, 2 sends an edit, and 3 shows it and sends an edit.
     */
    public void tipDialog(final Activity context, Context mContext, String tips, final int option) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.input_dialog, null);
        final AlertDialog dialog = builder.create();
        // show() comes before setContentView so the dialog window exists when its content is
        // replaced with the inflated layout.
        dialog.show();
        dialog.getWindow().setContentView(v);
        dialog.getWindow().setLayout(UIUtils.dp2px(mContext, 270), UIUtils.dp2px(mContext, 196));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Clearing this flag lets the EditText inside the custom dialog bring up the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        final TextView sure = (TextView) v.findViewById(R.id.tv_sure);
        final TextView tv_tip = (TextView) v.findViewById(R.id.tv_tip);
        final TextView tv_scan = (TextView) v.findViewById(R.id.tv_scan);
        // Saved in a field so that a scan result arriving later in onActivityResult can fill this
        // dialog's input.
        edit_input = (EditText) v.findViewById(R.id.edit_input);
        tv_tip.setText(tips);

        tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the scanner with request code 3. onActivityResult handles the result by
                // resultCode 3 and fills edit_input.
                bundle = new Bundle();
                bundle.putInt("clsType", 1);
                bundle.putInt("code", 3);
                PsqUtils.startMe(mActivity, CaptureActivity.class, bundle, 3);
            }
        });

        sure.setOnClickListener(v1 -> {
            if(option == 1){
                // Only option 1 trims the text. Options 2 and 3 send it exactly as typed.
                express_number = edit_input.getText().toString().trim();
                tv_expressNumber.setText(express_number);
            }else if(option == 2){
                express_number = edit_input.getText().toString();
                getrecoveryOrderEditExpressNumberlImpl();
            }else if(option == 3){
                express_number = edit_input.getText().toString();
                tv_expressNumber_delete_type.setText(express_number);
                getrecoveryOrderEditExpressNumberlImpl();
            }

            // The dialog closes for every option, even one that matches no branch.
            dialog.dismiss();
        });
        cancel.setOnClickListener(v1 -> {
            dialog.dismiss();
        });

    }

    /**
     * Bottom sheet for choosing a pickup date and slot. It requires reserveTimeBeanList to hold
     * the reply from getReserveTime (code 56). Before that reply arrives, the list is empty and no
     * dialog opens.
     */
    public void timeDialog(final Activity context, Context mContext) {
        if (reserveTimeBeanList.isEmpty()) {
            return;
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.time_dialog, null);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 386));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final ImageView img_delete = (ImageView) v.findViewById(R.id.img_delete);
        final RecyclerView recycler_time = (RecyclerView) v.findViewById(R.id.recycler_time);
        final RecyclerView recycler_date = (RecyclerView) v.findViewById(R.id.recycler_date);

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Restores the previous date choice. On the first opening datePosition is 0, so the first
        // date is marked and becomes dateTime.
        reserveTimeBeanList.get(datePosition).setIsCheck(true);
        dateTime = reserveTimeBeanList.get(datePosition).getTime();
        dateTimeAdapter = new DateTimeAdapter(reserveTimeBeanList);
        recycler_date.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_date.setAdapter(dateTimeAdapter);
        dateTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped date, makes it the browsed dateTime, and rebuilds that
                // date's slot rows as new beans. A slot is checked only if this date equals the
                // confirmed dateTimeCopy and its text equals timeTimeCopy.
                if (view.getId() == R.id.lin) {
                    for (int i = 0; i < reserveTimeBeanList.size(); i++) {
                        if (position == i) {
                            datePosition = position;
                            dateTime = reserveTimeBeanList.get(position).getTime();
                            reserveTimeBeanList.get(position).setIsCheck(true);
                        } else {
                            reserveTimeBeanList.get(i).setIsCheck(false);
                        }
                    }
                    dateTimeAdapter.setNewData(reserveTimeBeanList);
                    reserveTimeItemsBeanList.clear();
                    for (int i = 0; i < reserveTimeBeanList.get(position).getItems().size(); i++) {
                        if (reserveTimeBeanList.get(position).getTime().equals(dateTimeCopy)) {
                            if (reserveTimeBeanList.get(position).getItems().get(i).getTime_str().equals(timeTimeCopy)) {
                                reserveTimeItemsBeanList.add(new ReserveTimeItemsBean(reserveTimeBeanList.get(position).getItems().get(i).getTime_str(), true));
                            } else {
                                reserveTimeItemsBeanList.add(new ReserveTimeItemsBean(reserveTimeBeanList.get(position).getItems().get(i).getTime_str(), false));
                            }
                        } else {
                            reserveTimeItemsBeanList.add(new ReserveTimeItemsBean(reserveTimeBeanList.get(position).getItems().get(i).getTime_str(), false));
                        }
                    }
                    timeAdapter.setNewData(reserveTimeItemsBeanList);
                }
            }
        });

        // addAll puts that date's own item objects into the list, so setting a check here also
        // changes the bean inside reserveTimeBeanList.
        reserveTimeItemsBeanList.clear();
        reserveTimeItemsBeanList.addAll(reserveTimeBeanList.get(datePosition).getItems());
        // Re-checks the last tapped slot when a slot has been picked before and the shown date is
        // the confirmed one.
        if(!TextUtils.isEmpty(timeTime) && reserveTimeBeanList.get(datePosition).getTime().equals(dateTimeCopy)){
            reserveTimeItemsBeanList.get(timePosition).setIsCheck(true);
        }
        timeAdapter = new TimeAdapter(reserveTimeItemsBeanList);
        recycler_time.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_time.setAdapter(timeAdapter);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A slot tap makes the choice final: dateTime and timeTime are copied into the
                // fields the pickup order sends, the summary shows in tv_hint2, and the sheet
                // closes.
                if (view.getId() == R.id.rl) {
                    for (int i = 0; i < reserveTimeItemsBeanList.size(); i++) {
                        if (position == i) {
                            timeTime = reserveTimeItemsBeanList.get(position).getTime_str();
                            timePosition = position;
                            reserveTimeItemsBeanList.get(position).setIsCheck(true);
                        } else {
                            reserveTimeItemsBeanList.get(i).setIsCheck(false);
                        }
                    }
                    timeAdapter.setNewData(reserveTimeItemsBeanList);
                    dateTimeCopy = dateTime;
                    timeTimeCopy = timeTime;
                    tv_hint2.setText("预约 " + dateTimeCopy + "    " + timeTimeCopy);
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Overload used for the return-fee notice. It has no option number, and its confirm button
     * always sends the send-back request.
     */
    public void tipDialog(final Activity context, Context mContext, String tips, String tipMessag) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.tip_dialog, null);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        dialog.getWindow().setLayout(UIUtils.dp2px(mContext, 270), UIUtils.dp2px(mContext, 144));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final TextView sure = (TextView) v.findViewById(R.id.tv_sure);
        final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        final TextView tv_tip = (TextView) v.findViewById(R.id.tv_tip);
        final TextView tv_hint = (TextView) v.findViewById(R.id.tv_hint);

        sure.setText("好的");
        tv_tip.setText(tips);
        tv_hint.setText(tipMessag);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm sends the send-back request (code 58), which then opens the return screen.
        sure.setOnClickListener(view1 -> {
            getRecoveryBookSendBackImpl();
            dialog.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner result: this branch is chosen by resultCode 3, whatever the request code, and it
        // fills the input of the last express-number dialog.
        if (resultCode == 3) {
            String result = data.getExtras().getString("qr_scan_result");
            edit_input.setText(result);
        }else if(requestCode == 1){
            if(data != null) {
                tv_hint1.setText("");
                lin_addressInfo.setVisibility(View.VISIBLE);
                Bundle extras = data.getExtras();
                tv_send_name.setText(extras.getString("addressee"));
                tv_send_phone.setText(extras.getString("mobile"));
                tv_send_address.setText(extras.getString("region") + extras.getString("detail_address"));
                province = extras.getString("province");
                city = extras.getString("city");
                area = extras.getString("area");
                street = extras.getString("street");
                detail_address = extras.getString("detail_address");
                addressee = extras.getString("addressee");
                mobile = extras.getString("mobile");
                // Any earlier slot list stays in place until the code 56 reply replaces it.
                getReserveTimeImpl();
            }
        }
    }

    @Override
    public void onUpdateView(int code, Object response) {
        super.onUpdateView(code, response);
        switch (code){
            // The remove request succeeded, so the screen closes.
            case 32:
                finish();
                break;
            case 56:
                bs = (BaseResponse) response;
                // Replaces the whole list. Positions kept from an earlier address are reused on
                // the next opening of timeDialog.
                reserveTimeBeanList = (List<ReserveTimeBean>) bs.data;
                break;
            case 29:
                // After the express number is edited, the detail is reloaded so the screen shows
                // the saved number.
                getRecoveryOrderDetailImpl();
                break;
            case 59:
                bs = (BaseResponse) response;
                recoveryBookSendMoneyBean = (RecoveryBookSendMoneyBean) bs.data;
                // The notice text is built from getBasic, getNum and getCharge. With the figures
                // 10, 5 and 2 it reads base fee 10 元, more than 5 books, 2 元 more per book.
                tips = "寄回的运费由用户自行承担，基础运费" + recoveryBookSendMoneyBean.getBasic() + "元，超过"+recoveryBookSendMoneyBean.getNum()+"本，每本增加" + recoveryBookSendMoneyBean.getCharge() + "元";
                tipDialog(mActivity,mContext,getString(R.string.applyForReturn),tips);
                break;
            case 58:
                bs = (BaseResponse) response;
                bundle = new Bundle();
                // bs.data is passed on as text with String.valueOf, together with the current
                // recovery_id.
                bundle.putString("total_price", String.valueOf(bs.data));
                bundle.putString("recovery_id", recovery_id);
                startActivity(ApplyForReturnActivity.class, bundle);
                break;
            case 77:
                bs = (BaseResponse) response;
                RecoveryComputeProfitBean recoveryComputeProfitBean = (RecoveryComputeProfitBean) bs.data;
                // totalMoney and recovery_price get the same value. The ¥ text shown at first
                // matches the default cashback of "2".
                totalMoney = recoveryComputeProfitBean.getRecovery_price();
                tv_estimate_income.setText("￥" + totalMoney);
                recovery_currency = recoveryComputeProfitBean.getRecovery_currency();
                recovery_price = recoveryComputeProfitBean.getRecovery_price();

                break;
            case 28:
                bs = (BaseResponse) response;
                // The order went through, so the local rows used to build it are deleted by
                // createTime in the same way as the popup delete. The returned id then opens the
                // result screen and this screen closes.
                while (bookRecoveryBeanList.size() > 0) {
                    LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", bookRecoveryBeanList.get(0).getCreateTime());
                    bookRecoveryBeanList.remove(0);
                }
                bundle = new Bundle();
                bundle.putString("recovery_id",String.valueOf(bs.data));

                startActivity(RecoveryResultActivity.class,bundle);

                finish();

                break;
            case 57:
                bs = (BaseResponse) response;
                // Detail mode: hides the confirm-only controls and shows the order info. The note
                // becomes read-only.
                recoveryOrderDetailBean = (RecoveryOrderDetailBean) bs.data;
                lin_type.setVisibility(View.GONE);
                lin_delete_type.setVisibility(View.VISIBLE);
                lin_info.setVisibility(View.VISIBLE);
                rl_cashback.setVisibility(View.GONE);
                message = recoveryOrderDetailBean.getMessage();
                tv_recovery_number.setText(recoveryOrderDetailBean.getRecovery_number());
                edt_messag.setText(recoveryOrderDetailBean.getMessage());
                tv_created_at.setText(recoveryOrderDetailBean.getCreated_at());
                status = recoveryOrderDetailBean.getStatus();
                typeBean = recoveryOrderDetailBean.getType();
                recoveryOrderDetailBookBeanList = recoveryOrderDetailBean.getBook();
                edt_messag.setFocusable(false);

                // the detail can be reloaded, so rebuild the split lists from scratch
                recoveryOrderDetailBookBeanUnPassList.clear();
                recoveryOrderDetailBookBeanPassList.clear();
                // Books of type 4 go to the unpass list and all others to the pass list. For types
                // [1, 4, 1] the pass list gets 2 rows and the unpass list 1.
                for (int i =0;i<recoveryOrderDetailBookBeanList.size();i++){
                    if(recoveryOrderDetailBookBeanList.get(i).getType() == 4){
                        recoveryOrderDetailBookBeanUnPassList.add(new RecoveryOrderDetailBookBean(recoveryOrderDetailBookBeanList.get(i).getBook_name(),recoveryOrderDetailBookBeanList.get(i).getImage(),
                            recoveryOrderDetailBookBeanList.get(i).getAuthor_name(), recoveryOrderDetailBookBeanList.get(i).getIsbn(),recoveryOrderDetailBookBeanList.get(i).getRecovery_price(),
                            recoveryOrderDetailBookBeanList.get(i).getType()));
                    }else {
                        recoveryOrderDetailBookBeanPassList.add(new RecoveryOrderDetailBookBean(recoveryOrderDetailBookBeanList.get(i).getBook_name(),recoveryOrderDetailBookBeanList.get(i).getImage(),
                            recoveryOrderDetailBookBeanList.get(i).getAuthor_name(), recoveryOrderDetailBookBeanList.get(i).getIsbn(),recoveryOrderDetailBookBeanList.get(i).getRecovery_price(),
                            recoveryOrderDetailBookBeanList.get(i).getType()));
                    }
                }

                recoveryAdapter.setNewData(recoveryOrderDetailBookBeanList);
                tv_book_num.setText("共"+recoveryOrderDetailBookBeanList.size() + "本");
                // When any book is unpassed, the actual figures are shown, otherwise the
                // estimates. Cashback "1" shows 书币, and "0" or "2" show ¥. Any other value leaves
                // the earlier text.
                if(recoveryOrderDetailBookBeanUnPassList.size() > 0){
                    if(recoveryOrderDetailBean.getCashback().equals("0") || recoveryOrderDetailBean.getCashback().equals("2")) {
                        tv_estimate_income.setText("￥" + recoveryOrderDetailBean.getActual_price());
                    }else if(recoveryOrderDetailBean.getCashback().equals("1")){
                        tv_estimate_income.setText(recoveryOrderDetailBean.getActual_income() + "书币");
                    }
                }else {
                    if(recoveryOrderDetailBean.getCashback().equals("0") || recoveryOrderDetailBean.getCashback().equals("2")) {
                        tv_estimate_income.setText("￥" + recoveryOrderDetailBean.getEstimate_price());
                    }else if(recoveryOrderDetailBean.getCashback().equals("1")){
                        tv_estimate_income.setText(recoveryOrderDetailBean.getEstimate_income() + "书币");
                    }
                }
                // Removing the key listener stops edits to the saved note, together with
                // setFocusable(false) above.
                if(!TextUtils.isEmpty(message)){
                    edt_messag.setText(message);
                    edt_messag.clearFocus();
                    edt_messag.setKeyListener(null);
                }
                // The express row and the send-time row appear only when the order has values for
                // them.
                if(!TextUtils.isEmpty(recoveryOrderDetailBean.getExpress_number())){
                    rl_express_number.setVisibility(View.VISIBLE);
                    tv_express_number.setText(recoveryOrderDetailBean.getExpress_number());
                }
                if(!TextUtils.isEmpty(recoveryOrderDetailBean.getSend_time())){
                    rl_sendTime.setVisibility(View.VISIBLE);
                    tv_send_time.setText(recoveryOrderDetailBean.getSend_time());
                }
                recovery_type = recoveryOrderDetailBean.getRecovery_type();
                // Recovery type 2 shows the location row and type 1 hides it. The same value then
                // chooses tv_modify's label, which the tv_modify click reads.
                if (recoveryOrderDetailBean.getRecovery_type() == 1) {
                    rl_location.setVisibility(View.GONE);
                } else if (recoveryOrderDetailBean.getRecovery_type() == 2) {
                    rl_location.setVisibility(View.VISIBLE);
                }
                if(recovery_type == 1){
                    tv_modify.setText("复制");
                }else if(recovery_type == 2){
                    tv_modify.setText("修改");
                }
                // Each status sets the sections and the status text. Status 3 also shows the
                // finish time, the pass and unpass lists and the return-action button. Any other
                // status leaves the layout as it was.
                if(status == 1){
                    lin_unPassList.setVisibility(View.VISIBLE);
                    tv_sentNow.setVisibility(View.GONE);
                    lin_passList.setVisibility(View.GONE);
                    if (recoveryOrderDetailBean.getRecovery_type() == 1) {
                        tv_status.setText(getString(R.string.waitPickUp));
                    } else if (recoveryOrderDetailBean.getRecovery_type() == 2) {
                        tv_status.setText(getString(R.string.notSent));
                    }
                }else if(status == 2){
                    lin_unPassList.setVisibility(View.VISIBLE);
                    tv_sentNow.setVisibility(View.GONE);
                    lin_passList.setVisibility(View.GONE);
                    lin_inputexNum.setVisibility(View.GONE);
                    tv_status.setText(getString(R.string.sent));
                }else if(status == 3){
                    rl_completeTime.setVisibility(View.VISIBLE);
                    lin_unPassList.setVisibility(View.GONE);
                    lin_passList.setVisibility(View.VISIBLE);
                    lin_inputexNum.setVisibility(View.GONE);
                    tv_sentNow.setVisibility(View.GONE);
                    tv_complete_time.setText(recoveryOrderDetailBean.getFinish_time());
                    tv_status.setText(getString(R.string.signedIn));
                    tv_modify.setText("复制");
                    // With no approved books the pass title and list are hidden.
                    if(recoveryOrderDetailBookBeanPassList.size() == 0){
                        recycler_pass.setVisibility(View.GONE);
                        tv_pass.setVisibility(View.GONE);
                    }
                    // typeBean 0 shows approved books only. 1 pops a notice and enables the return
                    // request on tv_type. 2 and 3 show a greyed, unclickable label. 4 hides
                    // tv_type.
                    if(typeBean == 0){
                        rl_unPass.setVisibility(View.GONE);
                        recycler_unPass.setVisibility(View.GONE);
                        toExaminePassAdapter.setNewData(recoveryOrderDetailBookBeanPassList);
                    }else if(typeBean == 1){
                        PsqUtils.tipDialog(mActivity, mContext, getString(R.string.hint84),getString(R.string.hint85));
                        toExaminePassAdapter.setNewData(recoveryOrderDetailBookBeanPassList);
                        toExamineUnPassAdapter.setNewData(recoveryOrderDetailBookBeanUnPassList);
                        tv_type.setText(getString(R.string.applyForReturn));
                    }else if(typeBean == 2){
                        toExaminePassAdapter.setNewData(recoveryOrderDetailBookBeanPassList);
                        toExamineUnPassAdapter.setNewData(recoveryOrderDetailBookBeanUnPassList);
                        tv_type.setText("等待寄回");
                        tv_type.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_type.setTextColor(getResources().getColor(R.color.color7B));
                        tv_type.setClickable(false);
                    }else if(typeBean == 3){
                        toExaminePassAdapter.setNewData(recoveryOrderDetailBookBeanPassList);
                        toExamineUnPassAdapter.setNewData(recoveryOrderDetailBookBeanUnPassList);
                        tv_type.setText("已寄回");
                        tv_type.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_type.setTextColor(getResources().getColor(R.color.color7B));
                        tv_type.setClickable(false);
                    }else if(typeBean == 4){
                        toExaminePassAdapter.setNewData(recoveryOrderDetailBookBeanPassList);
                        toExamineUnPassAdapter.setNewData(recoveryOrderDetailBookBeanUnPassList);
                        tv_type.setVisibility(View.GONE);
                    }
                }else if(status == 4){
                    lin_unPassList.setVisibility(View.VISIBLE);
                    lin_passList.setVisibility(View.GONE);
                    lin_inputexNum.setVisibility(View.GONE);
                    tv_sentNow.setVisibility(View.GONE);
                    tv_status.setText(getString(R.string.hint82));
                }else if(status == 5){
                    lin_unPassList.setVisibility(View.VISIBLE);
                    lin_passList.setVisibility(View.GONE);
                    lin_inputexNum.setVisibility(View.GONE);
                    tv_sentNow.setVisibility(View.GONE);
                    tv_status.setText(getString(R.string.underRreview));
                }
                // Runs after the status branches, so an empty express number shows the input row
                // whatever the status set.
                if(TextUtils.isEmpty(recoveryOrderDetailBean.getExpress_number())){
                    lin_inputexNum.setVisibility(View.VISIBLE);
                }else {
                    lin_inputexNum.setVisibility(View.GONE);
                }
                break;
            case 66:
                bs = (BaseResponse) response;
                recoveryLogisticsAddressBeans = (RecoveryLogisticsAddressBean) bs.data;
                // The same three values fill both copies of the customer and back-address views.
                tv_customer.setText(recoveryLogisticsAddressBeans.getCustomer());
                tv_mobile.setText(recoveryLogisticsAddressBeans.getMobile());
                tv_back_address.setText(recoveryLogisticsAddressBeans.getBack_address());
                tv_customer1.setText(recoveryLogisticsAddressBeans.getCustomer());
                tv_mobile1.setText(recoveryLogisticsAddressBeans.getMobile());
                tv_back_address1.setText(recoveryLogisticsAddressBeans.getBack_address());
                break;

        }

    }

    @Override
    public void onSure(int option) {
        switch (option){
            case 0:
                // The options come from the detail-mode popup, which opens only when
                // recoveryOrderDetailBean is non-null. Options 0 and 2 both remove the order by
                // its id.
                getRecoveryOrderRemoveImpl(String.valueOf(recoveryOrderDetailBean.getId()));
                break;
            case 1:
                // Option 1 opens the customer-service chat with this order's recovery number
                // attached.
                Map<String,String>clientInfo = new HashMap<>() ;
                clientInfo.put("recovery_number",recoveryOrderDetailBean.getRecovery_number());
                startActivity(new MQIntentBuilder(mContext).setClientInfo(clientInfo).build());
                break;
            case 2:
                getRecoveryOrderRemoveImpl(String.valueOf(recoveryOrderDetailBean.getId()));
                break;

        }
    }
}
