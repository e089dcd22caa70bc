/*
 * Binds the activity_gender layout's LinearLayout root to two ImageViews and two RelativeLayouts.
 * Either inflate overload inflates the tree and then calls bind. bind searches the root and its
 * descendants for each id in turn. An instance exists only when all four views are present.
 * Otherwise bind throws a NullPointerException naming the first id it did not find.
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
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ActivityGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTickBoy;

  @NonNull
  public final ImageView imgTickGirl;

  @NonNull
  public final RelativeLayout rlBoy;

  @NonNull
  public final RelativeLayout rlGirl;

  /**
   * Private constructor that just stores the views bind has already resolved; no checks happen
   * here.
   */
  private ActivityGenderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTickBoy,
      @NonNull ImageView imgTickGirl, @NonNull RelativeLayout rlBoy,
      @NonNull RelativeLayout rlGirl) {
    this.rootView = rootView;
    this.imgTickBoy = imgTickBoy;
    this.imgTickGirl = imgTickGirl;
    this.rlBoy = rlBoy;
    this.rlGirl = rlGirl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; if attachToParent is true, the root is added to parent just below,
    // which then must not be null.
    View root = inflater.inflate(R.layout.activity_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // Checks run in this order: img_tick_boy, img_tick_girl, rl_boy, rl_girl. For example, if both
    // rl_boy and rl_girl are missing, only rl_boy is reported.
    missingId: {
      id = R.id.img_tick_boy;
      ImageView imgTickBoy = rootView.findViewById(id);
      if (imgTickBoy == null) {
        break missingId;
      }

      id = R.id.img_tick_girl;
      ImageView imgTickGirl = rootView.findViewById(id);
      if (imgTickGirl == null) {
        break missingId;
      }

      id = R.id.rl_boy;
      RelativeLayout rlBoy = rootView.findViewById(id);
      if (rlBoy == null) {
        break missingId;
      }

      id = R.id.rl_girl;
      RelativeLayout rlGirl = rootView.findViewById(id);
      if (rlGirl == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityGenderBinding((LinearLayout) rootView, imgTickBoy, imgTickGirl, rlBoy,
          rlGirl);
    }
    // Converts the failing int id into its resource name so the exception message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
