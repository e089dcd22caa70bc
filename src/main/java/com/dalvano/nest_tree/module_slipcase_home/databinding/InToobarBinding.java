/*
 * Holds typed references into the in_toobar layout: eight views, of which rlToolbar is the
 * RelativeLayout root itself. inflate builds the tree and hands the root to bind. bind resolves
 * each id in a fixed order and returns a binding only when every lookup succeeds; otherwise it
 * throws with the first missing id.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

public final class InToobarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final TextView inTvTitle;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * The same object as rootView, taken from the root by cast rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private InToobarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView imgRight2, @NonNull TextView inTvTitle,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlToolbar, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgRight2 = imgRight2;
    this.inTvTitle = inTvTitle;
    this.rlBack = rlBack;
    this.rlToolbar = rlToolbar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InToobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InToobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent set layout params without attaching. Passing
    // attachToParent true then relies on the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.in_toobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InToobarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with tv_left and tv_right both missing, id last holds
      // tv_left, because the break happens at the first null.
      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right2;
      ImageView imgRight2 = rootView.findViewById(id);
      if (imgRight2 == null) {
        break missingId;
      }

      id = R.id.in_tvTitle;
      TextView inTvTitle = rootView.findViewById(id);
      if (inTvTitle == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // The cast runs before tv_left and tv_right are looked up, so a root of another type throws
      // ClassCastException even if those views are also missing. id keeps rl_back's value here but
      // is never reported from this step.
      RelativeLayout rlToolbar = (RelativeLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // rlToolbar and rootView are the same view, passed in two roles.
      return new InToobarBinding((RelativeLayout) rootView, imgLeft, imgRight, imgRight2, inTvTitle,
          rlBack, rlToolbar, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
