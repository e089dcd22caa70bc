/*
 * View binding for the shared pull-to-refresh list layout: a FrameLayout root with a RecyclerView
 * and a SmartRefreshLayout, looked up once by id and kept in final fields. Callers create it
 * through inflate, which always routes into bind, or call bind on a view inflated elsewhere. A
 * missing child ends in an exception.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvano.nest_tree.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for common_recycler_layout: a pull-to-refresh list.
 */
public final class CommonRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  private CommonRecyclerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commonRecy, @NonNull SmartRefreshLayout commonRefreshLayout) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.commonRefreshLayout = commonRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. The explicit addView below
    // attaches only when attachToParent is true, and a null parent there throws.
    View root = inflater.inflate(R.layout.common_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // common_recy is checked first, so when both ids are absent the message names common_recy.
      id = R.id.common_recy;
      RecyclerView commonRecy = ViewBindings.findChildViewById(rootView, id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.common_refresh_layout;
      SmartRefreshLayout commonRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      // Casting to FrameLayout means the root of the layout must be a FrameLayout.
      return new CommonRecyclerLayoutBinding((FrameLayout) rootView, commonRecy,
          commonRefreshLayout);
    }
    // id still holds the failed lookup's id when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
