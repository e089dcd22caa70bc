/*
 * Holds the RelativeLayout root of the ly_order_detail_pin_user layout and its three child views,
 * each found once by ID. Both inflate overloads end in bind, which checks that every child exists
 * before it builds the instance.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class LyOrderDetailPinUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPinHead;

  @NonNull
  public final TextView tvMainTag;

  @NonNull
  public final TextView tvPinName;

  private LyOrderDetailPinUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPinHead, @NonNull TextView tvMainTag, @NonNull TextView tvPinName) {
    this.rootView = rootView;
    this.ivPinHead = ivPinHead;
    this.tvMainTag = tvMainTag;
    this.tvPinName = tvPinName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyOrderDetailPinUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyOrderDetailPinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's LayoutParams but
    // still returns the layout root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ly_order_detail_pin_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyOrderDetailPinUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found, and
    // the exception below names it.
    missingId: {
      id = R.id.ivPinHead;
      ImageView ivPinHead = rootView.findViewById(id);
      if (ivPinHead == null) {
        break missingId;
      }

      id = R.id.tvMainTag;
      TextView tvMainTag = rootView.findViewById(id);
      if (tvMainTag == null) {
        break missingId;
      }

      id = R.id.tvPinName;
      TextView tvPinName = rootView.findViewById(id);
      if (tvPinName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new LyOrderDetailPinUserBinding((RelativeLayout) rootView, ivPinHead, tvMainTag,
          tvPinName);
    }
    // Turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
