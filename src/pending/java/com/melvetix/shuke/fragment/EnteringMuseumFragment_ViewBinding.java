/*
 * Wires the entering-museum fragment's views to its fields through ButterKnife and sends clicks on
 * three views to its single OnClick handler; unbind later detaches them.
 */
package com.melvetix.shuke.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

public class EnteringMuseumFragment_ViewBinding implements Unbinder {
  private EnteringMuseumFragment target;

  private View tvRightView;

  private View tvScanCodeView;

  private View tvMoreRuleView;

  /**
   * Each lookup throws if the id is missing from source, and the quoted text goes into that error;
   * the same view local is reused for each clickable view.
   */
  public EnteringMuseumFragment_ViewBinding(final EnteringMuseumFragment target, View source) {
    this.target = target;

    View view;
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    // tv_right is both a field and a click source, so it is looked up once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recycler_faqlist = Utils.findRequiredViewAsType(source, R.id.recycler_faqlist, "field 'recycler_faqlist'", RecyclerView.class);
    // tv_scanCode and tv_more_rule have no field, so the click-only lookup is used and the view is
    // kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_scanCode, "method 'OnClick'");
    tvScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_rule, "method 'OnClick'");
    tvMoreRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnteringMuseumFragment target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.in_tvTitle = null;
    target.tv_right = null;
    target.recycler_faqlist = null;

    // Listeners are removed so the views no longer hold the anonymous listener, which refers to
    // the fragment.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvScanCodeView.setOnClickListener(null);
    tvScanCodeView = null;
    tvMoreRuleView.setOnClickListener(null);
    tvMoreRuleView = null;
  }
}
