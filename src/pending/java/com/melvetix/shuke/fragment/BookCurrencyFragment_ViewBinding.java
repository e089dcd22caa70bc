/*
 * Binds the BookCurrencyFragment layout's views into that fragment's fields and clears them again
 * on unbind. No click listeners are registered, so unbind only has to null the fields. The
 * constructor needs every listed id to be present in the source view tree, and unbind may be
 * called only once.
 */
package com.melvetix.shuke.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

public class BookCurrencyFragment_ViewBinding implements Unbinder {
  private BookCurrencyFragment target;

  public BookCurrencyFragment_ViewBinding(BookCurrencyFragment target, View source) {
    this.target = target;

    target.tv_surplus_currency = Utils.findRequiredViewAsType(source, R.id.tv_surplus_currency, "field 'tv_surplus_currency'", TextView.class);
    target.tv_total_income = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_total_expend = Utils.findRequiredViewAsType(source, R.id.tv_total_expend, "field 'tv_total_expend'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.recycler_mywallet = Utils.findRequiredViewAsType(source, R.id.recycler_mywallet, "field 'recycler_mywallet'", RecyclerView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.lin_bg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'lin_bg'", LinearLayout.class);
    // v is bound as a plain View with no type check because the fragment declares it as View.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  public void unbind() {
    BookCurrencyFragment target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_surplus_currency = null;
    target.tv_total_income = null;
    target.tv_total_expend = null;
    target.smartrefresh = null;
    target.recycler_mywallet = null;
    target.tv_balance = null;
    target.lin_bg = null;
    target.v = null;
  }
}
