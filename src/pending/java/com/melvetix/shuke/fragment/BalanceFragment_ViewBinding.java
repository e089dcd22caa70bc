/*
 * Binds the views of a BalanceFragment layout into that fragment's fields and sends clicks on the
 * withdraw view to the fragment's onClick. unbind later reverses both. The constructor needs an
 * inflated view tree that holds every id it looks up. unbind may run only once per binding.
 */
package com.melvetix.shuke.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the same view the constructor
   * registered it on.
   */
  private View view7f080434;

  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    this.target = target;

    View view;
    target.tv_surplus_currency = Utils.findRequiredViewAsType(source, R.id.tv_surplus_currency, "field 'tv_surplus_currency'", TextView.class);
    target.tv_total_income = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_total_expend = Utils.findRequiredViewAsType(source, R.id.tv_total_expend, "field 'tv_total_expend'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.recycler_mywallet = Utils.findRequiredViewAsType(source, R.id.recycler_mywallet, "field 'recycler_mywallet'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // Looked up as a plain View first because the same instance serves both as the cast field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.tv_withdrawalNow, "field 'tv_withdrawalNow' and method 'onClick'");
    target.tv_withdrawalNow = Utils.castView(view, R.id.tv_withdrawalNow, "field 'tv_withdrawalNow'", PsqCustomBorderAndRadiusView.class);
    view7f080434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    // A second unbind call throws here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_surplus_currency = null;
    target.tv_total_income = null;
    target.tv_total_expend = null;
    target.smartrefresh = null;
    target.recycler_mywallet = null;
    target.tv_hint = null;
    target.tv_withdrawalNow = null;

    // The listener is removed through the stored view because the fragment's field was already
    // nulled above.
    view7f080434.setOnClickListener(null);
    view7f080434 = null;
  }
}
