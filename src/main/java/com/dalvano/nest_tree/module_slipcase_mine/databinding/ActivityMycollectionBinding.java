/*
 * Binds the activity_mycollection layout, whose root is a RelativeLayout, to typed fields for nine
 * child views. These are two RecyclerViews, a refresh layout, a select-all row with its image,
 * delete controls, a lyLike container and an included layout bound through InNulldataBinding. The
 * inflate methods build the view tree and hand its root to bind, and bind can also wrap a root
 * inflated elsewhere. A binding instance exists only when every one of the nine lookups succeeds,
 * so each public field holds a real view.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMycollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout linDelete;

  @NonNull
  public final LinearLayout lyLike;

  @NonNull
  public final InNulldataBinding nullData;

  @NonNull
  public final RecyclerView recyclerMycartRecommend;

  @NonNull
  public final RecyclerView recyclerMycollection;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final CustomRadiusTextView tvDelete;

  private ActivityMycollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull LinearLayout linDelete, @NonNull LinearLayout lyLike,
      @NonNull InNulldataBinding nullData, @NonNull RecyclerView recyclerMycartRecommend,
      @NonNull RecyclerView recyclerMycollection, @NonNull RelativeLayout rlSelectAll,
      @NonNull SmartRefreshLayout smartrefresh, @NonNull CustomRadiusTextView tvDelete) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.linDelete = linDelete;
    this.lyLike = lyLike;
    this.nullData = nullData;
    this.recyclerMycartRecommend = recyclerMycartRecommend;
    this.recyclerMycollection = recyclerMycollection;
    this.rlSelectAll = rlSelectAll;
    this.smartrefresh = smartrefresh;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching, and the optional addView below
    // attaches once. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mycollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycollectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed, and each one overwrites id before it is tried. When
    // several views are absent, the exception therefore reports only the first one in this order,
    // such as img_select ahead of tv_delete.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.lin_delete;
      LinearLayout linDelete = rootView.findViewById(id);
      if (linDelete == null) {
        break missingId;
      }

      id = R.id.lyLike;
      LinearLayout lyLike = rootView.findViewById(id);
      if (lyLike == null) {
        break missingId;
      }

      // The included layout's root is found as a plain View first, and the null check must come
      // before InNulldataBinding.bind is handed that view.
      id = R.id.nullData;
      View nullData = rootView.findViewById(id);
      if (nullData == null) {
        break missingId;
      }
      // The nested binding is built here, so any failure inside InNulldataBinding.bind surfaces
      // from this call before the remaining views are looked up.
      InNulldataBinding binding_nullData = InNulldataBinding.bind(nullData);

      id = R.id.recycler_mycartRecommend;
      RecyclerView recyclerMycartRecommend = rootView.findViewById(id);
      if (recyclerMycartRecommend == null) {
        break missingId;
      }

      id = R.id.recycler_mycollection;
      RecyclerView recyclerMycollection = rootView.findViewById(id);
      if (recyclerMycollection == null) {
        break missingId;
      }

      id = R.id.rl_selectAll;
      RelativeLayout rlSelectAll = rootView.findViewById(id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      CustomRadiusTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which matches the return type of getRoot. A root of
      // any other type throws ClassCastException instead of the missing-view exception.
      return new ActivityMycollectionBinding((RelativeLayout) rootView, imgSelect, linDelete,
          lyLike, binding_nullData, recyclerMycartRecommend, recyclerMycollection, rlSelectAll,
          smartrefresh, tvDelete);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
