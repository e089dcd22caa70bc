/*
 * Wraps the activity_ordersurebookrecovery layout in a ViewBinding that exposes thirty-two child
 * views as final fields: an EditText, two ImageViews, six LinearLayouts, a RecyclerView, four
 * RelativeLayouts, a NestedScrollView and seventeen TextViews. The inflate overloads build the
 * view tree and pass its root to bind, and bind can also be used on a tree inflated elsewhere.
 * bind looks up the children in the same order as the constructor parameters and stops at the
 * first one that is absent. It throws a NullPointerException naming that ID, so a binding exists
 * only when all thirty-two views were found. The root is exposed through getRoot as a
 * RelativeLayout.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class ActivityOrdersurebookrecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout linOrderSend;

  @NonNull
  public final LinearLayout linOwnSend;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final RecyclerView recyclerRecovery;

  @NonNull
  public final RelativeLayout rlCashback;

  @NonNull
  public final RelativeLayout rlSenderInfo;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final RelativeLayout rlVisitingTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBackAddress;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvEstimateIncome;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrderSend;

  @NonNull
  public final TextView tvOwnSend;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSendPhone;

  @NonNull
  public final TextView tvSentNow;

  /**
   * Private, so bind is the only source of instances, and it calls this only after all thirty-two
   * lookups have returned non-null views. The parameter order must match the argument list in
   * bind, because many adjacent parameters share a type and a swap would compile without error.
   */
  private ActivityOrdersurebookrecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtMessag, @NonNull ImageView imgChoice, @NonNull ImageView imgState,
      @NonNull LinearLayout lin, @NonNull LinearLayout linAddressInfo,
      @NonNull LinearLayout linCompanyInfo, @NonNull LinearLayout linOrderSend,
      @NonNull LinearLayout linOwnSend, @NonNull LinearLayout linType,
      @NonNull RecyclerView recyclerRecovery, @NonNull RelativeLayout rlCashback,
      @NonNull RelativeLayout rlSenderInfo, @NonNull RelativeLayout rlShow,
      @NonNull RelativeLayout rlVisitingTime, @NonNull NestedScrollView scrollView,
      @NonNull TextView tv1, @NonNull TextView tvBackAddress, @NonNull TextView tvBookNum,
      @NonNull TextView tvContactService, @NonNull TextView tvCustomer,
      @NonNull TextView tvEstimateIncome, @NonNull TextView tvExpressNumber,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvMobile,
      @NonNull TextView tvMore, @NonNull TextView tvOrderSend, @NonNull TextView tvOwnSend,
      @NonNull TextView tvSendAddress, @NonNull TextView tvSendName, @NonNull TextView tvSendPhone,
      @NonNull TextView tvSentNow) {
    this.rootView = rootView;
    this.edtMessag = edtMessag;
    this.imgChoice = imgChoice;
    this.imgState = imgState;
    this.lin = lin;
    this.linAddressInfo = linAddressInfo;
    this.linCompanyInfo = linCompanyInfo;
    this.linOrderSend = linOrderSend;
    this.linOwnSend = linOwnSend;
    this.linType = linType;
    this.recyclerRecovery = recyclerRecovery;
    this.rlCashback = rlCashback;
    this.rlSenderInfo = rlSenderInfo;
    this.rlShow = rlShow;
    this.rlVisitingTime = rlVisitingTime;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tvBackAddress = tvBackAddress;
    this.tvBookNum = tvBookNum;
    this.tvContactService = tvContactService;
    this.tvCustomer = tvCustomer;
    this.tvEstimateIncome = tvEstimateIncome;
    this.tvExpressNumber = tvExpressNumber;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvMobile = tvMobile;
    this.tvMore = tvMore;
    this.tvOrderSend = tvOrderSend;
    this.tvOwnSend = tvOwnSend;
    this.tvSendAddress = tvSendAddress;
    this.tvSendName = tvSendName;
    this.tvSendPhone = tvSendPhone;
    this.tvSentNow = tvSentNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored, not a copy, so changes made
    // through it affect the shown layout.
    return rootView;
  }

  @NonNull
  public static ActivityOrdersurebookrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersurebookrecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make layout params that suit it; the root is
    // never attached here, whatever the flag says.
    View root = inflater.inflate(R.layout.activity_ordersurebookrecovery, parent, false);
    // Attaching is done by hand after inflating, so a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersurebookrecoveryBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the missing view's ID.
    int id;
    missingId: {
      // The EditText comes first in the lookup order; if it is absent, it is reported even when
      // later views are missing too.
      id = R.id.edt_messag;
      EditText edtMessag = (EditText) rootView.findViewById(id);
      if (edtMessag == null) {
        break missingId;
      }

      // The two ImageView lookups follow; each cast assumes the view with that ID is an ImageView,
      // and a different type fails with a ClassCastException, not the missing-view error.
      id = R.id.img_choice;
      ImageView imgChoice = (ImageView) rootView.findViewById(id);
      if (imgChoice == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = (ImageView) rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      // Start of the six LinearLayout lookups, which run in field order from lin to lin_type.
      id = R.id.lin;
      LinearLayout lin = (LinearLayout) rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_addressInfo;
      LinearLayout linAddressInfo = (LinearLayout) rootView.findViewById(id);
      if (linAddressInfo == null) {
        break missingId;
      }

      id = R.id.lin_companyInfo;
      LinearLayout linCompanyInfo = (LinearLayout) rootView.findViewById(id);
      if (linCompanyInfo == null) {
        break missingId;
      }

      id = R.id.lin_orderSend;
      LinearLayout linOrderSend = (LinearLayout) rootView.findViewById(id);
      if (linOrderSend == null) {
        break missingId;
      }

      id = R.id.lin_ownSend;
      LinearLayout linOwnSend = (LinearLayout) rootView.findViewById(id);
      if (linOwnSend == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = (LinearLayout) rootView.findViewById(id);
      if (linType == null) {
        break missingId;
      }

      // A single RecyclerView lookup sits between the LinearLayout and RelativeLayout groups,
      // matching its place in the constructor.
      id = R.id.recycler_recovery;
      RecyclerView recyclerRecovery = (RecyclerView) rootView.findViewById(id);
      if (recyclerRecovery == null) {
        break missingId;
      }

      // Start of the four RelativeLayout lookups; these are child views, separate from the
      // RelativeLayout root that is cast at the end.
      id = R.id.rl_cashback;
      RelativeLayout rlCashback = (RelativeLayout) rootView.findViewById(id);
      if (rlCashback == null) {
        break missingId;
      }

      id = R.id.rl_senderInfo;
      RelativeLayout rlSenderInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlSenderInfo == null) {
        break missingId;
      }

      id = R.id.rl_show;
      RelativeLayout rlShow = (RelativeLayout) rootView.findViewById(id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.rl_visitingTime;
      RelativeLayout rlVisitingTime = (RelativeLayout) rootView.findViewById(id);
      if (rlVisitingTime == null) {
        break missingId;
      }

      // The NestedScrollView lookup comes before all the TextViews, so if it is missing, none of
      // the TextView IDs are checked.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Start of the seventeen TextView lookups. Example: if every view before tv_mobile is found
      // and tv_mobile is absent, id holds R.id.tv_mobile when the block is left, and tv_more
      // through tv_sentNow are never searched.
      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_back_address;
      TextView tvBackAddress = (TextView) rootView.findViewById(id);
      if (tvBackAddress == null) {
        break missingId;
      }

      id = R.id.tv_book_num;
      TextView tvBookNum = (TextView) rootView.findViewById(id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.tv_contactService;
      TextView tvContactService = (TextView) rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = (TextView) rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_estimate_income;
      TextView tvEstimateIncome = (TextView) rootView.findViewById(id);
      if (tvEstimateIncome == null) {
        break missingId;
      }

      id = R.id.tv_expressNumber;
      TextView tvExpressNumber = (TextView) rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = (TextView) rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = (TextView) rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_orderSend;
      TextView tvOrderSend = (TextView) rootView.findViewById(id);
      if (tvOrderSend == null) {
        break missingId;
      }

      id = R.id.tv_ownSend;
      TextView tvOwnSend = (TextView) rootView.findViewById(id);
      if (tvOwnSend == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = (TextView) rootView.findViewById(id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = (TextView) rootView.findViewById(id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_send_phone;
      TextView tvSendPhone = (TextView) rootView.findViewById(id);
      if (tvSendPhone == null) {
        break missingId;
      }

      // The last lookup; only when this one succeeds does control reach the constructor call.
      id = R.id.tv_sentNow;
      TextView tvSentNow = (TextView) rootView.findViewById(id);
      if (tvSentNow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and the arguments must stay in
      // constructor order.
      return new ActivityOrdersurebookrecoveryBinding((RelativeLayout) rootView, edtMessag,
          imgChoice, imgState, lin, linAddressInfo, linCompanyInfo, linOrderSend, linOwnSend,
          linType, recyclerRecovery, rlCashback, rlSenderInfo, rlShow, rlVisitingTime, scrollView,
          tv1, tvBackAddress, tvBookNum, tvContactService, tvCustomer, tvEstimateIncome,
          tvExpressNumber, tvHint1, tvHint2, tvMobile, tvMore, tvOrderSend, tvOwnSend,
          tvSendAddress, tvSendName, tvSendPhone, tvSentNow);
    }
    // Converts the ID left in id into its full resource name, so the message names the one view
    // that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
