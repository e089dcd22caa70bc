/*
 * Holds the views of the fg_slipcase_recovery layout: a RelativeLayout root with an ImageView, a
 * RecyclerView, a TitleBar and two TextViews. Both inflate overloads build the tree and hand it to
 * bind, which looks each child up by id and returns a binding only when all five are present.
 * Callers read the public final fields directly, and nothing here changes after construction.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.hjq.bar.TitleBar;

public final class FgSlipcaseRecoveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecyclingActivities;

  @NonNull
  public final RecyclerView recyclerFaqlist;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMoreRule;

  @NonNull
  public final TextView tvScanCode;

  private FgSlipcaseRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecyclingActivities, @NonNull RecyclerView recyclerFaqlist,
      @NonNull TitleBar titleBar, @NonNull TextView tvMoreRule, @NonNull TextView tvScanCode) {
    this.rootView = rootView;
    this.ivRecyclingActivities = ivRecyclingActivities;
    this.recyclerFaqlist = recyclerFaqlist;
    this.titleBar = titleBar;
    this.tvMoreRule = tvMoreRule;
    this.tvScanCode = tvScanCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSlipcaseRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSlipcaseRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the flag below decides attaching; passing parent
    // still lets its LayoutParams be generated for the root.
    View root = inflater.inflate(R.layout.fg_slipcase_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSlipcaseRecoveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    // Lookups run in field order, so the first absent view decides the message: if both titleBar
    // and tv_scanCode are missing, the exception names titleBar's id.
    missingId: {
      id = R.id.ivRecyclingActivities;
      ImageView ivRecyclingActivities = rootView.findViewById(id);
      if (ivRecyclingActivities == null) {
        break missingId;
      }

      id = R.id.recycler_faqlist;
      RecyclerView recyclerFaqlist = rootView.findViewById(id);
      if (recyclerFaqlist == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_more_rule;
      TextView tvMoreRule = rootView.findViewById(id);
      if (tvMoreRule == null) {
        break missingId;
      }

      id = R.id.tv_scanCode;
      TextView tvScanCode = rootView.findViewById(id);
      if (tvScanCode == null) {
        break missingId;
      }

      return new FgSlipcaseRecoveryBinding((RelativeLayout) rootView, ivRecyclingActivities,
          recyclerFaqlist, titleBar, tvMoreRule, tvScanCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
