/*
 * Connects MyBuyActivity's annotated fields and click handler to views in its layout, and detaches
 * them again. The constructor looks up each required view by id and casts it into the matching
 * field. It also installs debouncing click listeners on rl_back and tv_go that forward to the
 * activity's OnClick. Those two views are kept in fields so unbind can clear their listeners;
 * unbind nulls every field it set and may run only once.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

public class MyBuyActivity_ViewBinding implements Unbinder {
  private MyBuyActivity target;

  private View view7f08029f;

  private View view7f0803b4;

  public MyBuyActivity_ViewBinding(MyBuyActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyBuyActivity_ViewBinding(final MyBuyActivity target, View source) {
    this.target = target;

    View view;
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.recycler_orderlist = Utils.findRequiredViewAsType(source, R.id.recycler_orderlist, "field 'recycler_orderlist'", RecyclerView.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // Both click views share the activity's single OnClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
    view7f08029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'OnClick'");
    view7f0803b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyBuyActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in_tvTitle = null;
    target.smartrefresh = null;
    target.recycler_orderlist = null;
    target.lin_empty = null;
    target.tv_hint = null;

    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
    view7f0803b4.setOnClickListener(null);
    view7f0803b4 = null;
  }
}
