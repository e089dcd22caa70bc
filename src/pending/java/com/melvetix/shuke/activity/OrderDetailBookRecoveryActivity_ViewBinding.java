/*
 * Binds the recovery order detail activity's views and clicks. The constructor finds each required
 * view by resource id under a root view and stores most of them in the activity's fields. It also
 * gives fifteen of them a debounced click listener that sends every click to the activity's single
 * OnClick method. Those fifteen views are kept here as well, so that unbind() can clear the
 * activity's fields and remove the listeners. unbind() may run only once per binding; a second
 * call throws.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

/**
 * 回收（卖）订单订单详情适配
 */
public class OrderDetailBookRecoveryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; null once unbind() has run.
   */
  private OrderDetailBookRecoveryActivity target;

  /**
   * Each clickable view is held here, apart from any field on the activity, so unbind() can still
   * reach it to remove its listener.
   */
  private View tvExpressNumberView;
  private View tvExpressNumberDeleteTypeView;
  private View tvMoreView;
  private View tvSentNowView;
  private View tvOrderSendView;
  private View tvOwnSendView;
  private View tvTypeView;
  private View rlCashbackView;
  private View tvModifyView;
  private View tvCopyView;
  private View rlBackView;
  private View tvContactServiceView;
  private View rlSenderInfoView;
  private View rlVisitingTimeView;
  private View rlShowView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the first required lookup throws.
   */
  public OrderDetailBookRecoveryActivity_ViewBinding(OrderDetailBookRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it; source is the root under which
   * all ids are looked up, so it must contain the whole layout.
   */
  public OrderDetailBookRecoveryActivity_ViewBinding(final OrderDetailBookRecoveryActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts it to the given class;
    // a missing view or a wrong type throws IllegalStateException naming the quoted field, so the
    // layout ids and these classes must stay in step.
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.tv_recovery_number = Utils.findRequiredViewAsType(source, R.id.tv_recovery_number, "field 'tv_recovery_number'", TextView.class);
    target.tv_estimate_income = Utils.findRequiredViewAsType(source, R.id.tv_estimate_income, "field 'tv_estimate_income'", TextView.class);
    target.edt_messag = Utils.findRequiredViewAsType(source, R.id.edt_messag, "field 'edt_messag'", EditText.class);
    target.tv_express_number = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tv_express_number'", TextView.class);
    target.tv_created_at = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
    target.recycler_recovery = Utils.findRequiredViewAsType(source, R.id.recycler_recovery, "field 'recycler_recovery'", RecyclerView.class);
    target.rl_express_number = Utils.findRequiredViewAsType(source, R.id.rl_express_number, "field 'rl_express_number'", RelativeLayout.class);
    target.rl_sendTime = Utils.findRequiredViewAsType(source, R.id.rl_sendTime, "field 'rl_sendTime'", RelativeLayout.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // view is reused for each clickable view: found untyped, cast into the activity's field when
    // it has one, kept in a private field here, then given a listener.
    View view;
    // The description string only feeds the error message; it names both the field and the OnClick
    // method because this id serves both.
    view = Utils.findRequiredView(source, R.id.tv_expressNumber, "field 'tv_expressNumber' and method 'OnClick'");
    // castView checks the view already found against PsqCustomBorderAndRadiusView; the same object
    // goes to the activity field and to tvExpressNumberView below.
    target.tv_expressNumber = Utils.castView(view, R.id.tv_expressNumber, "field 'tv_expressNumber'", PsqCustomBorderAndRadiusView.class);
    // Kept so unbind() can remove the listener even after the activity's field has been nulled.
    tvExpressNumberView = view;
    // DebouncingOnClickListener drops any further click, on this or another such listener, until
    // the re-enable step posted by the previous click has run on the main thread, so a double tap
    // does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.OnClick with the clicked view, so OnClick can only
        // tell them apart by the view passed in; a new clickable id needs handling there.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expressNumber_delete_type, "field 'tv_expressNumber_delete_type' and method 'OnClick'");
    target.tv_expressNumber_delete_type = Utils.castView(view, R.id.tv_expressNumber_delete_type, "field 'tv_expressNumber_delete_type'", PsqCustomBorderAndRadiusView.class);
    tvExpressNumberDeleteTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'OnClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sentNow, "field 'tv_sentNow' and method 'OnClick'");
    target.tv_sentNow = Utils.castView(view, R.id.tv_sentNow, "field 'tv_sentNow'", TextView.class);
    tvSentNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_orderSend and tv_ownSend take clicks, while the lin_orderSend and lin_ownSend containers
    // bound below are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.tv_orderSend, "field 'tv_orderSend' and method 'OnClick'");
    target.tv_orderSend = Utils.castView(view, R.id.tv_orderSend, "field 'tv_orderSend'", PsqCustomBorderAndRadiusView.class);
    tvOrderSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ownSend, "field 'tv_ownSend' and method 'OnClick'");
    target.tv_ownSend = Utils.castView(view, R.id.tv_ownSend, "field 'tv_ownSend'", PsqCustomBorderAndRadiusView.class);
    tvOwnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The plain lookups that follow get no listener; they are only assigned here and nulled again
    // in unbind().
    target.lin_ownSend = Utils.findRequiredViewAsType(source, R.id.lin_ownSend, "field 'lin_ownSend'", LinearLayout.class);
    target.lin_orderSend = Utils.findRequiredViewAsType(source, R.id.lin_orderSend, "field 'lin_orderSend'", LinearLayout.class);
    target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    target.tv_send_phone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tv_send_phone'", TextView.class);
    target.tv_send_address = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
    target.lin_addressInfo = Utils.findRequiredViewAsType(source, R.id.lin_addressInfo, "field 'lin_addressInfo'", LinearLayout.class);
    target.tv_hint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tv_hint1'", TextView.class);
    target.tv_hint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tv_hint2'", TextView.class);
    target.lin_info = Utils.findRequiredViewAsType(source, R.id.lin_info, "field 'lin_info'", LinearLayout.class);
    target.lin_type = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'lin_type'", LinearLayout.class);
    target.lin_delete_type = Utils.findRequiredViewAsType(source, R.id.lin_delete_type, "field 'lin_delete_type'", LinearLayout.class);
    target.lin_inputexNum = Utils.findRequiredViewAsType(source, R.id.lin_inputexNum, "field 'lin_inputexNum'", LinearLayout.class);
    target.lin_unPassList = Utils.findRequiredViewAsType(source, R.id.lin_unPassList, "field 'lin_unPassList'", LinearLayout.class);
    target.lin_passList = Utils.findRequiredViewAsType(source, R.id.lin_passList, "field 'lin_passList'", LinearLayout.class);
    target.rl_completeTime = Utils.findRequiredViewAsType(source, R.id.rl_completeTime, "field 'rl_completeTime'", RelativeLayout.class);
    target.tv_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tv_complete_time'", TextView.class);
    target.rl_unPass = Utils.findRequiredViewAsType(source, R.id.rl_unPass, "field 'rl_unPass'", RelativeLayout.class);
    target.recycler_pass = Utils.findRequiredViewAsType(source, R.id.recycler_pass, "field 'recycler_pass'", RecyclerView.class);
    target.recycler_unPass = Utils.findRequiredViewAsType(source, R.id.recycler_unPass, "field 'recycler_unPass'", RecyclerView.class);
    // tv_type is bound between plain lookups. Lookup order matters only when one throws: the
    // constructor stops part-way, and the fields and listeners set before that point stay in
    // place.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'OnClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", PsqCustomBorderAndRadiusView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.rl_location = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_back_address = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tv_back_address'", TextView.class);
    target.tv_customer1 = Utils.findRequiredViewAsType(source, R.id.tv_customer1, "field 'tv_customer1'", TextView.class);
    target.tv_mobile1 = Utils.findRequiredViewAsType(source, R.id.tv_mobile1, "field 'tv_mobile1'", TextView.class);
    target.tv_back_address1 = Utils.findRequiredViewAsType(source, R.id.tv_back_address1, "field 'tv_back_address1'", TextView.class);
    target.img_choice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'img_choice'", ImageView.class);
    target.tv_book_num = Utils.findRequiredViewAsType(source, R.id.tv_book_num, "field 'tv_book_num'", TextView.class);
    // A RelativeLayout row takes clicks too; the row itself, not a child, is the view passed to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.rl_cashback, "field 'rl_cashback' and method 'OnClick'");
    target.rl_cashback = Utils.castView(view, R.id.rl_cashback, "field 'rl_cashback'", RelativeLayout.class);
    rlCashbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
    target.lin_companyInfo = Utils.findRequiredViewAsType(source, R.id.lin_companyInfo, "field 'lin_companyInfo'", LinearLayout.class);
    // This is the last view that both fills an activity field and takes clicks.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'OnClick'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here to the end, each view gets a listener but no field on the activity, so the
    // description names only the method; six of the fifteen clickable views are held only in this
    // class.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contactService, "method 'OnClick'");
    tvContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_senderInfo, "method 'OnClick'");
    rlSenderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_visitingTime, "method 'OnClick'");
    rlVisitingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This is the last lookup. If the layout lacks rl_show, the constructor throws after all
    // earlier fields and listeners are set, and the caller never receives this binding, so it
    // cannot call unbind() to clear them.
    view = Utils.findRequiredView(source, R.id.rl_show, "method 'OnClick'");
    rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: nulls every view field it set on the activity, then detaches and drops
   * each listener view held here.
   */
  @Override
  public void unbind() {
    // A local copy is taken before the field is cleared, so the nulling below still reaches the
    // activity.
    OrderDetailBookRecoveryActivity target = this.target;
    // this.target doubles as the bound flag: a second unbind() finds it null and throws instead of
    // running again on listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call fails fast and this binding no longer refers to the activity.
    this.target = null;

    // Only views the constructor stored on the activity are nulled here; the six listener-only ids
    // have no field there.
    target.in_tvTitle = null;
    target.tv_recovery_number = null;
    target.tv_estimate_income = null;
    target.edt_messag = null;
    target.tv_express_number = null;
    target.tv_created_at = null;
    target.recycler_recovery = null;
    target.rl_express_number = null;
    target.rl_sendTime = null;
    target.tv_send_time = null;
    target.tv_status = null;
    target.lin = null;
    target.tv_expressNumber = null;
    target.tv_expressNumber_delete_type = null;
    target.tv_more = null;
    target.tv_sentNow = null;
    target.tv_orderSend = null;
    target.tv_ownSend = null;
    target.lin_ownSend = null;
    target.lin_orderSend = null;
    target.tv_send_name = null;
    target.tv_send_phone = null;
    target.tv_send_address = null;
    target.lin_addressInfo = null;
    target.tv_hint1 = null;
    target.tv_hint2 = null;
    target.lin_info = null;
    target.lin_type = null;
    target.lin_delete_type = null;
    target.lin_inputexNum = null;
    target.lin_unPassList = null;
    target.lin_passList = null;
    target.rl_completeTime = null;
    target.tv_complete_time = null;
    target.rl_unPass = null;
    target.recycler_pass = null;
    target.recycler_unPass = null;
    target.tv_type = null;
    target.tv_pass = null;
    target.rl_location = null;
    target.tv_customer = null;
    target.tv_mobile = null;
    target.tv_back_address = null;
    target.tv_customer1 = null;
    target.tv_mobile1 = null;
    target.tv_back_address1 = null;
    target.img_choice = null;
    target.tv_book_num = null;
    target.rl_cashback = null;
    target.img_state = null;
    target.lin_companyInfo = null;
    target.tv_modify = null;

    // Removing the listener matters beyond nulling the field: each anonymous listener captures
    // target, so a view that outlives this binding would otherwise still call OnClick on the
    // activity.
    tvExpressNumberView.setOnClickListener(null);
    tvExpressNumberView = null;
    tvExpressNumberDeleteTypeView.setOnClickListener(null);
    tvExpressNumberDeleteTypeView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvSentNowView.setOnClickListener(null);
    tvSentNowView = null;
    tvOrderSendView.setOnClickListener(null);
    tvOrderSendView = null;
    tvOwnSendView.setOnClickListener(null);
    tvOwnSendView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    rlCashbackView.setOnClickListener(null);
    rlCashbackView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
    rlSenderInfoView.setOnClickListener(null);
    rlSenderInfoView = null;
    rlVisitingTimeView.setOnClickListener(null);
    rlVisitingTimeView = null;
    // Fifteen views are detached, matching the fifteen setOnClickListener calls in the
    // constructor; a clickable view added there needs a matching pair here, or its listener stays
    // attached.
    rlShowView.setOnClickListener(null);
    rlShowView = null;
  }
}
