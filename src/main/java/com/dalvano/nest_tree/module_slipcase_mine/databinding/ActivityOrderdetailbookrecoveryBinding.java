/*
 * Holds typed references to the views of the activity_orderdetailbookrecovery layout, so callers
 * reach them as fields instead of looking each one up. Creation runs one way. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves every id under that root
 * in a fixed order, and only when all of them are found does it call the private constructor,
 * which stores the references in public final fields. A missing id ends bind with an exception
 * that names it before any object exists, so no instance is ever partly filled.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

/**
 * The constructor is private and the class final, so within this code bind is the only path that
 * creates an instance; the ViewBinding contract is met by getRoot alone.
 */
public final class ActivityOrderdetailbookrecoveryBinding implements ViewBinding {
  /**
   * Kept private, unlike the view fields, so the root is read through getRoot; it holds the same
   * object bind received, after its cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, it is bound to the id with the matching snake_case name, and its
   * declared class is a requirement: the element under that id must be this class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText edtMessag;

  @NonNull
  public final ImageView imgChoice;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linAddressInfo;

  @NonNull
  public final LinearLayout linCompanyInfo;

  @NonNull
  public final LinearLayout linCompanyInfoDeleteType;

  @NonNull
  public final LinearLayout linDeleteType;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout linInputexNum;

  @NonNull
  public final LinearLayout linOrderSend;

  @NonNull
  public final LinearLayout linOwnSend;

  @NonNull
  public final LinearLayout linPassList;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final LinearLayout linUnPassList;

  /**
   * bind only finds this and the other two RecyclerViews; it sets no adapter or layout manager on
   * any of them, so what they show depends on what callers or the layout supply.
   */
  @NonNull
  public final RecyclerView recyclerPass;

  @NonNull
  public final RecyclerView recyclerRecovery;

  @NonNull
  public final RecyclerView recyclerUnPass;

  @NonNull
  public final RelativeLayout rlCashback;

  @NonNull
  public final RelativeLayout rlCompleteTime;

  @NonNull
  public final RelativeLayout rlExpressNumber;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlOpeTime;

  /**
   * Typed LinearLayout although the other rl-prefixed fields are RelativeLayout; bind looks this
   * id up as LinearLayout, so the layout element under rl_orderState must be a LinearLayout for
   * the cast to pass.
   */
  @NonNull
  public final LinearLayout rlOrderState;

  @NonNull
  public final RelativeLayout rlSendTime;

  @NonNull
  public final RelativeLayout rlSenderInfo;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final RelativeLayout rlShowDeleteType;

  @NonNull
  public final RelativeLayout rlUnPass;

  @NonNull
  public final RelativeLayout rlVisitingTime;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBackAddress;

  @NonNull
  public final TextView tvBackAddress1;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final TextView tvCompleteTime;

  /**
   * Declared with the widget_ui CustomRadiusTextView class rather than TextView, so a plain
   * TextView under tv_contactService would fail the cast in bind; the same holds for every
   * CustomRadiusTextView field below.
   */
  @NonNull
  public final CustomRadiusTextView tvContactService;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomer1;

  @NonNull
  public final TextView tvEstimateIncome;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final CustomRadiusTextView tvExpressNumberDeleteType;

  @NonNull
  public final CustomRadiusTextView tvExpressNumberHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobile1;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOpeRemark;

  @NonNull
  public final TextView tvOpeTime;

  @NonNull
  public final CustomRadiusTextView tvOrderSend;

  @NonNull
  public final CustomRadiusTextView tvOwnSend;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvRecoveryNumber;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSendPhone;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final CustomRadiusTextView tvSentNow;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final CustomRadiusTextView tvType;

  /**
   * Declared as plain View, so any kind of view with id v is accepted; only its absence can make
   * bind fail here.
   */
  @NonNull
  public final View v;

  private ActivityOrderdetailbookrecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtMessag, @NonNull ImageView imgChoice, @NonNull ImageView imgState,
      @NonNull LinearLayout lin, @NonNull LinearLayout linAddressInfo,
      @NonNull LinearLayout linCompanyInfo, @NonNull LinearLayout linCompanyInfoDeleteType,
      @NonNull LinearLayout linDeleteType, @NonNull LinearLayout linInfo,
      @NonNull LinearLayout linInputexNum, @NonNull LinearLayout linOrderSend,
      @NonNull LinearLayout linOwnSend, @NonNull LinearLayout linPassList,
      @NonNull LinearLayout linType, @NonNull LinearLayout linUnPassList,
      @NonNull RecyclerView recyclerPass, @NonNull RecyclerView recyclerRecovery,
      @NonNull RecyclerView recyclerUnPass, @NonNull RelativeLayout rlCashback,
      @NonNull RelativeLayout rlCompleteTime, @NonNull RelativeLayout rlExpressNumber,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlOpeTime,
      @NonNull LinearLayout rlOrderState, @NonNull RelativeLayout rlSendTime,
      @NonNull RelativeLayout rlSenderInfo, @NonNull RelativeLayout rlShow,
      @NonNull RelativeLayout rlShowDeleteType, @NonNull RelativeLayout rlUnPass,
      @NonNull RelativeLayout rlVisitingTime, @NonNull TextView tv1,
      @NonNull TextView tvBackAddress, @NonNull TextView tvBackAddress1,
      @NonNull TextView tvBookNum, @NonNull TextView tvCompleteTime,
      @NonNull CustomRadiusTextView tvContactService, @NonNull TextView tvCopy,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvCustomer, @NonNull TextView tvCustomer1,
      @NonNull TextView tvEstimateIncome, @NonNull TextView tvExpressNumber,
      @NonNull CustomRadiusTextView tvExpressNumberDeleteType,
      @NonNull CustomRadiusTextView tvExpressNumberHint, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvMobile, @NonNull TextView tvMobile1,
      @NonNull TextView tvModify, @NonNull TextView tvMore, @NonNull TextView tvOpeRemark,
      @NonNull TextView tvOpeTime, @NonNull CustomRadiusTextView tvOrderSend,
      @NonNull CustomRadiusTextView tvOwnSend, @NonNull TextView tvPass,
      @NonNull TextView tvRecoveryNumber, @NonNull TextView tvSendAddress,
      @NonNull TextView tvSendName, @NonNull TextView tvSendPhone, @NonNull TextView tvSendTime,
      @NonNull CustomRadiusTextView tvSentNow, @NonNull TextView tvStatus,
      @NonNull CustomRadiusTextView tvType, @NonNull View v) {
    // Stores references, not copies: each field points at the live view in the tree, so changes
    // made through a field show on screen, and the binding keeps the whole tree reachable for as
    // long as it is held.
    this.rootView = rootView;
    this.edtMessag = edtMessag;
    this.imgChoice = imgChoice;
    this.imgState = imgState;
    this.lin = lin;
    this.linAddressInfo = linAddressInfo;
    this.linCompanyInfo = linCompanyInfo;
    this.linCompanyInfoDeleteType = linCompanyInfoDeleteType;
    this.linDeleteType = linDeleteType;
    this.linInfo = linInfo;
    this.linInputexNum = linInputexNum;
    this.linOrderSend = linOrderSend;
    this.linOwnSend = linOwnSend;
    this.linPassList = linPassList;
    this.linType = linType;
    this.linUnPassList = linUnPassList;
    this.recyclerPass = recyclerPass;
    this.recyclerRecovery = recyclerRecovery;
    this.recyclerUnPass = recyclerUnPass;
    this.rlCashback = rlCashback;
    this.rlCompleteTime = rlCompleteTime;
    this.rlExpressNumber = rlExpressNumber;
    this.rlLocation = rlLocation;
    this.rlOpeTime = rlOpeTime;
    this.rlOrderState = rlOrderState;
    this.rlSendTime = rlSendTime;
    this.rlSenderInfo = rlSenderInfo;
    this.rlShow = rlShow;
    this.rlShowDeleteType = rlShowDeleteType;
    this.rlUnPass = rlUnPass;
    this.rlVisitingTime = rlVisitingTime;
    this.tv1 = tv1;
    this.tvBackAddress = tvBackAddress;
    this.tvBackAddress1 = tvBackAddress1;
    this.tvBookNum = tvBookNum;
    this.tvCompleteTime = tvCompleteTime;
    this.tvContactService = tvContactService;
    this.tvCopy = tvCopy;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCustomer = tvCustomer;
    this.tvCustomer1 = tvCustomer1;
    this.tvEstimateIncome = tvEstimateIncome;
    this.tvExpressNumber = tvExpressNumber;
    this.tvExpressNumberDeleteType = tvExpressNumberDeleteType;
    this.tvExpressNumberHint = tvExpressNumberHint;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvMobile = tvMobile;
    this.tvMobile1 = tvMobile1;
    this.tvModify = tvModify;
    this.tvMore = tvMore;
    this.tvOpeRemark = tvOpeRemark;
    this.tvOpeTime = tvOpeTime;
    this.tvOrderSend = tvOrderSend;
    this.tvOwnSend = tvOwnSend;
    this.tvPass = tvPass;
    this.tvRecoveryNumber = tvRecoveryNumber;
    this.tvSendAddress = tvSendAddress;
    this.tvSendName = tvSendName;
    this.tvSendPhone = tvSendPhone;
    this.tvSendTime = tvSendTime;
    this.tvSentNow = tvSentNow;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.v = v;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // After inflate this is the freshly inflated root, never the parent, because inflate always
    // passes false to the inflater before any attaching.
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_*
   * attributes against and drops them; the caller decides later where the root goes.
   */
  @NonNull
  public static ActivityOrderdetailbookrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static ActivityOrderdetailbookrecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search from the parent and cast it to RelativeLayout.
    // Passing parent still lets the root get layout params generated by that parent, which the
    // null-parent overload does not.
    View root = inflater.inflate(R.layout.activity_orderdetailbookrecovery, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; with attachToParent true and a null parent this throws
      // NullPointerException, so the pair (null, true) is not accepted.
      parent.addView(root);
    }
    // Runs after the optional addView, so the root may already sit in the parent when lookups
    // happen; findViewById searches only the root and its descendants, so the parent's other
    // children are never matched.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderdetailbookrecoveryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as a jump target: each failed check breaks to the code after the block
    // and skips all later lookups. Reaching the end of the block means every view was found, and
    // it returns there, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. Example: if both img_state and
      // tv_copy are absent, id holds R.id.img_state when the block exits, tv_copy is never
      // checked, and only img_state is named in the error.
      id = R.id.edt_messag;
      // findViewById's generic result is cast on assignment, so a view of the wrong class under
      // this id throws ClassCastException here instead of taking the missing-id path.
      EditText edtMessag = rootView.findViewById(id);
      if (edtMessag == null) {
        break missingId;
      }

      id = R.id.img_choice;
      ImageView imgChoice = rootView.findViewById(id);
      if (imgChoice == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      // If the tree holds more than one view with id lin, findViewById returns the first it meets
      // in its depth-first search, and only that one is bound; the same holds for every id here.
      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_addressInfo;
      LinearLayout linAddressInfo = rootView.findViewById(id);
      if (linAddressInfo == null) {
        break missingId;
      }

      id = R.id.lin_companyInfo;
      LinearLayout linCompanyInfo = rootView.findViewById(id);
      if (linCompanyInfo == null) {
        break missingId;
      }

      id = R.id.lin_companyInfo_delete_type;
      LinearLayout linCompanyInfoDeleteType = rootView.findViewById(id);
      if (linCompanyInfoDeleteType == null) {
        break missingId;
      }

      id = R.id.lin_delete_type;
      LinearLayout linDeleteType = rootView.findViewById(id);
      if (linDeleteType == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = rootView.findViewById(id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.lin_inputexNum;
      LinearLayout linInputexNum = rootView.findViewById(id);
      if (linInputexNum == null) {
        break missingId;
      }

      id = R.id.lin_orderSend;
      LinearLayout linOrderSend = rootView.findViewById(id);
      if (linOrderSend == null) {
        break missingId;
      }

      id = R.id.lin_ownSend;
      LinearLayout linOwnSend = rootView.findViewById(id);
      if (linOwnSend == null) {
        break missingId;
      }

      id = R.id.lin_passList;
      LinearLayout linPassList = rootView.findViewById(id);
      if (linPassList == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = rootView.findViewById(id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.lin_unPassList;
      LinearLayout linUnPassList = rootView.findViewById(id);
      if (linUnPassList == null) {
        break missingId;
      }

      // Found only by id; bind does not check that the three RecyclerViews are distinct objects or
      // configure them in any way.
      id = R.id.recycler_pass;
      RecyclerView recyclerPass = rootView.findViewById(id);
      if (recyclerPass == null) {
        break missingId;
      }

      id = R.id.recycler_recovery;
      RecyclerView recyclerRecovery = rootView.findViewById(id);
      if (recyclerRecovery == null) {
        break missingId;
      }

      id = R.id.recycler_unPass;
      RecyclerView recyclerUnPass = rootView.findViewById(id);
      if (recyclerUnPass == null) {
        break missingId;
      }

      id = R.id.rl_cashback;
      RelativeLayout rlCashback = rootView.findViewById(id);
      if (rlCashback == null) {
        break missingId;
      }

      id = R.id.rl_completeTime;
      RelativeLayout rlCompleteTime = rootView.findViewById(id);
      if (rlCompleteTime == null) {
        break missingId;
      }

      id = R.id.rl_express_number;
      RelativeLayout rlExpressNumber = rootView.findViewById(id);
      if (rlExpressNumber == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_opeTime;
      RelativeLayout rlOpeTime = rootView.findViewById(id);
      if (rlOpeTime == null) {
        break missingId;
      }

      // Cast to LinearLayout to match the field type; a RelativeLayout under this id would throw
      // ClassCastException here, even though the neighbouring rl-prefixed lookups expect
      // RelativeLayout.
      id = R.id.rl_orderState;
      LinearLayout rlOrderState = rootView.findViewById(id);
      if (rlOrderState == null) {
        break missingId;
      }

      id = R.id.rl_sendTime;
      RelativeLayout rlSendTime = rootView.findViewById(id);
      if (rlSendTime == null) {
        break missingId;
      }

      id = R.id.rl_senderInfo;
      RelativeLayout rlSenderInfo = rootView.findViewById(id);
      if (rlSenderInfo == null) {
        break missingId;
      }

      id = R.id.rl_show;
      RelativeLayout rlShow = rootView.findViewById(id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.rl_show_delete_type;
      RelativeLayout rlShowDeleteType = rootView.findViewById(id);
      if (rlShowDeleteType == null) {
        break missingId;
      }

      id = R.id.rl_unPass;
      RelativeLayout rlUnPass = rootView.findViewById(id);
      if (rlUnPass == null) {
        break missingId;
      }

      id = R.id.rl_visitingTime;
      RelativeLayout rlVisitingTime = rootView.findViewById(id);
      if (rlVisitingTime == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_back_address;
      TextView tvBackAddress = rootView.findViewById(id);
      if (tvBackAddress == null) {
        break missingId;
      }

      id = R.id.tv_back_address1;
      TextView tvBackAddress1 = rootView.findViewById(id);
      if (tvBackAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_book_num;
      TextView tvBookNum = rootView.findViewById(id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      // The first lookup that expects the widget_ui class; a layout that swaps it for a plain
      // TextView fails at this assignment with ClassCastException, not with the missing-view
      // error.
      id = R.id.tv_contactService;
      CustomRadiusTextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer1;
      TextView tvCustomer1 = rootView.findViewById(id);
      if (tvCustomer1 == null) {
        break missingId;
      }

      id = R.id.tv_estimate_income;
      TextView tvEstimateIncome = rootView.findViewById(id);
      if (tvEstimateIncome == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_expressNumber_delete_type;
      CustomRadiusTextView tvExpressNumberDeleteType = rootView.findViewById(id);
      if (tvExpressNumberDeleteType == null) {
        break missingId;
      }

      id = R.id.tv_expressNumber_hint;
      CustomRadiusTextView tvExpressNumberHint = rootView.findViewById(id);
      if (tvExpressNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile1;
      TextView tvMobile1 = rootView.findViewById(id);
      if (tvMobile1 == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_opeRemark;
      TextView tvOpeRemark = rootView.findViewById(id);
      if (tvOpeRemark == null) {
        break missingId;
      }

      id = R.id.tv_opeTime;
      TextView tvOpeTime = rootView.findViewById(id);
      if (tvOpeTime == null) {
        break missingId;
      }

      id = R.id.tv_orderSend;
      CustomRadiusTextView tvOrderSend = rootView.findViewById(id);
      if (tvOrderSend == null) {
        break missingId;
      }

      id = R.id.tv_ownSend;
      CustomRadiusTextView tvOwnSend = rootView.findViewById(id);
      if (tvOwnSend == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_recovery_number;
      TextView tvRecoveryNumber = rootView.findViewById(id);
      if (tvRecoveryNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = rootView.findViewById(id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = rootView.findViewById(id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_send_phone;
      TextView tvSendPhone = rootView.findViewById(id);
      if (tvSendPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_sentNow;
      CustomRadiusTextView tvSentNow = rootView.findViewById(id);
      if (tvSentNow == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      CustomRadiusTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Looked up as plain View, so this last check can fail only when the id is absent, never
      // because of the view's type.
      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView to RelativeLayout
      // happens here, after all lookups, so a root of another class passes every check and fails
      // only at this point, with ClassCastException rather than the missing-view error.
      return new ActivityOrderdetailbookrecoveryBinding((RelativeLayout) rootView, edtMessag,
          imgChoice, imgState, lin, linAddressInfo, linCompanyInfo, linCompanyInfoDeleteType,
          linDeleteType, linInfo, linInputexNum, linOrderSend, linOwnSend, linPassList, linType,
          linUnPassList, recyclerPass, recyclerRecovery, recyclerUnPass, rlCashback,
          rlCompleteTime, rlExpressNumber, rlLocation, rlOpeTime, rlOrderState, rlSendTime,
          rlSenderInfo, rlShow, rlShowDeleteType, rlUnPass, rlVisitingTime, tv1, tvBackAddress,
          tvBackAddress1, tvBookNum, tvCompleteTime, tvContactService, tvCopy, tvCreatedAt,
          tvCustomer, tvCustomer1, tvEstimateIncome, tvExpressNumber, tvExpressNumberDeleteType,
          tvExpressNumberHint, tvHint1, tvHint2, tvMobile, tvMobile1, tvModify, tvMore,
          tvOpeRemark, tvOpeTime, tvOrderSend, tvOwnSend, tvPass, tvRecoveryNumber, tvSendAddress,
          tvSendName, tvSendPhone, tvSendTime, tvSentNow, tvStatus, tvType, v);
    }
    // Reached only by a break, with id holding the first absent view. getResourceName turns that
    // int into its full package:type/entry form, so the message names the view instead of showing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null; for example, a layout lacking
    // tv_copy yields a message ending in id/tv_copy. No binding is returned, so callers never
    // receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
