/*
 * Binds the ad_multigraph_clipping layout and exposes only its RelativeLayout root, since the
 * holder declares no child fields. inflate builds the tree and bind wraps the root.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;

public final class AdMultigraphClippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AdMultigraphClippingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMultigraphClippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMultigraphClippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters because the flag passed is false; the addView
    // below attaches it and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.ad_multigraph_clipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMultigraphClippingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to resolve, binding is just a cast, and it fails with ClassCastException if
    // the root is not a RelativeLayout.
    return new AdMultigraphClippingBinding((RelativeLayout) rootView);
  }
}
