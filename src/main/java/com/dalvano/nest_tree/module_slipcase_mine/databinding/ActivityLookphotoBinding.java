/*
 * Binds the activity_lookphoto layout's RelativeLayout root to its single ImageView. Both inflate
 * overloads end in bind, and bind throws a NullPointerException naming the id if the image view is
 * missing.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ActivityLookphotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  private ActivityLookphotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lookphoto, parent, false);
    // Inflation is detached, and this adds the root to parent only on request; parent must not be
    // null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookphotoBinding bind(@NonNull View rootView) {
    // With only one required view, a direct null check does the job that the labeled block does in
    // bindings with several views.
    int id = R.id.img_photo;
    ImageView imgPhoto = rootView.findViewById(id);
    if (imgPhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a RelativeLayout.
    return new ActivityLookphotoBinding((RelativeLayout) rootView, imgPhoto);
  }
}
