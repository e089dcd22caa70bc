/*
 * Binds ApplyForReturnActivity's five text fields to their views and sends clicks on rl_choiceCity
 * and tv_payNow to its one onClick method, which tells them apart by view id. The two click views
 * are kept so unbind can remove their listeners.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

public class ApplyForReturnActivity_ViewBinding implements Unbinder {
  private ApplyForReturnActivity target;

  private View rlChoiceCityView;

  private View tvPayNowView;

  public ApplyForReturnActivity_ViewBinding(ApplyForReturnActivity target) {
    // The decor view is the root searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForReturnActivity_ViewBinding(final ApplyForReturnActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView.
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.tv_addressee = Utils.findRequiredViewAsType(source, R.id.tv_addressee, "field 'tv_addressee'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    // Both clickable views route to the same onClick; the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_choiceCity, "method 'onClick'");
    rlChoiceCityView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the one it
    // forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payNow, "method 'onClick'");
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForReturnActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in_tvTitle = null;
    target.tv_addressee = null;
    target.tv_detail_address = null;
    target.tv_mobile = null;
    target.tv_total_price = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    rlChoiceCityView.setOnClickListener(null);
    rlChoiceCityView = null;
    tvPayNowView.setOnClickListener(null);
    tvPayNowView = null;
  }
}
