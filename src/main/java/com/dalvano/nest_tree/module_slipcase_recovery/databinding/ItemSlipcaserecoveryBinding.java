/*
 * Binds the item_slipcaserecovery layout, a LinearLayout root with a nested RecyclerView and a
 * TextView. inflate builds the tree and passes it to bind, which finds recycler_str first and
 * tv_title second. It returns the binding only when both exist and otherwise throws a
 * NullPointerException with the missing id.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class ItemSlipcaserecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A list nested inside each inflated tree; binding only finds it, so its adapter and layout
   * manager are set by whoever uses this field.
   */
  @NonNull
  public final RecyclerView recyclerStr;

  @NonNull
  public final TextView tvTitle;

  private ItemSlipcaserecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerStr, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerStr = recyclerStr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlipcaserecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlipcaserecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slipcaserecovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlipcaserecoveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.recycler_str;
      RecyclerView recyclerStr = rootView.findViewById(id);
      if (recyclerStr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The id tv_title also appears in item_father; the search stays within this rootView's
      // subtree, so only this layout's view can match.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSlipcaserecoveryBinding((LinearLayout) rootView, recyclerStr, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
