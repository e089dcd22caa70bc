/*
 * Looks up the fragment's two required views in the inflated layout and assigns them to its
 * fields, then nulls those fields when unbound.
 */
package com.melvetix.shuke.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

public class ToBeReviewedFragment_ViewBinding implements Unbinder {
  private ToBeReviewedFragment target;

  /**
   * findRequiredViewAsType fails if an id is missing from source or the view has another type.
   */
  public ToBeReviewedFragment_ViewBinding(ToBeReviewedFragment target, View source) {
    this.target = target;

    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.recycler_examinelist = Utils.findRequiredViewAsType(source, R.id.recycler_examinelist, "field 'recycler_examinelist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToBeReviewedFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefresh = null;
    target.recycler_examinelist = null;
  }
}
