/*
 * Wraps the ad_background layout, whose whole tree is one ShapeTextView, in a typed holder.
 * inflate builds the view and hands it to bind, which casts the root and keeps that one view both
 * as the root and as shapeRoundView.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.hjq.shape.view.ShapeTextView;

public final class AdBackgroundBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView shapeRoundView;

  private AdBackgroundBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView shapeRoundView) {
    this.rootView = rootView;
    this.shapeRoundView = shapeRoundView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply the layout parameters, and attaching is left to the
    // next line, so a true flag with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.ad_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to look up, so the root itself is the bound view; a root of any
    // other class fails here with ClassCastException.
    ShapeTextView shapeRoundView = (ShapeTextView) rootView;

    return new AdBackgroundBinding((ShapeTextView) rootView, shapeRoundView);
  }
}
