/*
 * Gives typed access to the item_mywallet layout: four text views under a RelativeLayout root,
 * which is also exposed as rl. inflate creates the tree and calls bind. bind returns a binding
 * only after all four text views are found, and otherwise throws naming the missing ID.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ItemMywalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root. It is assigned from the view passed to bind, not looked up by ID.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvType;

  private ItemMywalletBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvCurrency, @NonNull TextView tvRemarks,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rl = rl;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCurrency = tvCurrency;
    this.tvRemarks = tvRemarks;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMywalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMywalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, returns the item view rather than the
    // parent to bind.
    View root = inflater.inflate(R.layout.item_mywallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMywalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup, so if the root is not a RelativeLayout the cast fails before any
      // child is checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_created_at;
      TextView tvCreatedAt = (TextView) rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = (TextView) rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = (TextView) rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as rl, so both fields point at one view.
      return new ItemMywalletBinding((RelativeLayout) rootView, rl, tvCreatedAt, tvCurrency,
          tvRemarks, tvType);
    }
    // Example: if tv_remarks is missing, the first two lookups succeed and id stays
    // R.id.tv_remarks, which becomes the resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
