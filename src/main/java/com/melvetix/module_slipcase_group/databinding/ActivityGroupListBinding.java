/*
 * Binds the group list layout. inflate loads it and bind looks up the RecyclerView and the
 * SmartRefreshLayout by id, keeping them in final fields, while getRoot hands back the root
 * LinearLayout. A caller inflates once and then reaches the views through the fields instead of
 * repeated lookups.
 */
package com.melvetix.module_slipcase_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvetix.module_slipcase_group.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_group_list: the group-buy book list under pull-to-refresh.
 */
public final class ActivityGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRecommendDetail;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  private ActivityGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRecommendDetail, @NonNull SmartRefreshLayout smartrefresh) {
    this.rootView = rootView;
    this.recyclerRecommendDetail = recyclerRecommendDetail;
    this.smartrefresh = smartrefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller adds the root itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind receives the
    // layout's own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves the id of
    // the first missing view for the error message.
    missingId: {
      id = R.id.recycler_recommendDetail;
      RecyclerView recyclerRecommendDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommendDetail == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartrefresh == null) {
        break missingId;
      }

      // The cast holds only when the root passed in is a LinearLayout; any other view type throws
      // ClassCastException.
      return new ActivityGroupListBinding((LinearLayout) rootView, recyclerRecommendDetail,
          smartrefresh);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
