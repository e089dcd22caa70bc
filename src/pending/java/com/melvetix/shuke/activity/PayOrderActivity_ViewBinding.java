/*
 * Connects PayOrderActivity's views and click handling to a root view and undoes that in unbind.
 * The constructor looks up each required view by id, assigns it to the activity's fields, and
 * gives rl_back, rl_balance, rl_weichat, rl_alipay and tv_payNow each a DebouncingOnClickListener
 * that forwards to target.onClick. The five clickable views are kept in fields so unbind can
 * detach their listeners after clearing the activity's fields; unbind works once, and a second
 * call throws.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind nulls it, and that null is what marks the bindings as cleared.
   */
  private PayOrderActivity target;

  private View payNowView;

  private View rlBalanceView;

  private View rlWeichatView;

  private View rlAlipayView;

  private View rlBackView;

  /**
   * Uses the window's decor view as the root, so every id must be present in the activity's
   * inflated layout.
   */
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view is not of the requested class.
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.tv_total_book_currency = Utils.findRequiredViewAsType(source, R.id.tv_total_book_currency, "field 'tv_total_book_currency'", TextView.class);
    target.tv_total_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_price, "field 'tv_total_discount_price'", TextView.class);
    // The description names both the field and the click method so a lookup failure says which
    // binding caused it.
    view = Utils.findRequiredView(source, R.id.tv_payNow, "field 'tv_payNow' and method 'onClick'");
    target.tv_payNow = Utils.castView(view, R.id.tv_payNow, "field 'tv_payNow'", TextView.class);
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_balance = Utils.findRequiredViewAsType(source, R.id.img_balance, "field 'img_balance'", ImageView.class);
    target.img_weichatpay = Utils.findRequiredViewAsType(source, R.id.img_weichatpay, "field 'img_weichatpay'", ImageView.class);
    target.img_alipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'img_alipay'", ImageView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_surplus_price = Utils.findRequiredViewAsType(source, R.id.tv_surplus_price, "field 'tv_surplus_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_balance, "field 'rl_balance' and method 'onClick'");
    target.rl_balance = Utils.castView(view, R.id.rl_balance, "field 'rl_balance'", RelativeLayout.class);
    rlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row, like the Alipay and back rows, has no field of its own and is looked up only to
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.rl_weichat, "method 'onClick'");
    rlWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three rows are listed in the order balance, WeChat, Alipay, which payMode's indices
    // depend on; the required lookups never return null, so the list always has three entries.
    target.pays = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'pays'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_weichat, "field 'pays'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'pays'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in_tvTitle = null;
    target.tv_total_book_currency = null;
    target.tv_total_discount_price = null;
    target.tv_payNow = null;
    target.img_balance = null;
    target.img_weichatpay = null;
    target.img_alipay = null;
    target.tv_balance = null;
    target.tv_surplus_price = null;
    target.rl_balance = null;
    target.pays = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click handlers.
    payNowView.setOnClickListener(null);
    payNowView = null;
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
    rlWeichatView.setOnClickListener(null);
    rlWeichatView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
