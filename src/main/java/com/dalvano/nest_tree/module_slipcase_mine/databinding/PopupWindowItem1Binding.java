/*
 * Binds the popup_window_item1 layout: a RelativeLayout root that holds an image and a text view.
 * The root itself is also exposed as lin, so bind, which both inflate overloads call, looks up
 * only the two children by ID.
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

public final class PopupWindowItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenuItem;

  /**
   * Same object as the root view, stored under a second name.
   */
  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final TextView tvMenuItem;

  private PopupWindowItem1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenuItem,
      @NonNull RelativeLayout lin, @NonNull TextView tvMenuItem) {
    this.rootView = rootView;
    this.ivMenuItem = ivMenuItem;
    this.lin = lin;
    this.tvMenuItem = tvMenuItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the root is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_menu_item;
      ImageView ivMenuItem = rootView.findViewById(id);
      if (ivMenuItem == null) {
        break missingId;
      }

      // No lookup is needed because lin is the root; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout lin = (RelativeLayout) rootView;

      // id is reassigned only for real lookups, so a missing text view reports tv_menu_item rather
      // than the image's ID.
      id = R.id.tv_menu_item;
      TextView tvMenuItem = rootView.findViewById(id);
      if (tvMenuItem == null) {
        break missingId;
      }

      return new PopupWindowItem1Binding((RelativeLayout) rootView, ivMenuItem, lin, tvMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
