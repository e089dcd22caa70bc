/*
 * Binds the popup_window_item layout, a RelativeLayout row with an icon and a text label, to typed
 * fields for one menu entry. Both inflate overloads funnel into bind. bind resolves each child by
 * id in turn and throws a NullPointerException naming the first one it cannot find.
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

public final class PopupWindowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenuItem;

  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final TextView tvMenuItem;

  private PopupWindowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenuItem,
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
  public static PopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching happens separately
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_menu_item;
      ImageView ivMenuItem = rootView.findViewById(id);
      if (ivMenuItem == null) {
        break missingId;
      }

      // lin is the root itself, cast here rather than looked up, so lin and getRoot return the
      // same object. A root that is not a RelativeLayout fails with ClassCastException before the
      // text view is looked up.
      RelativeLayout lin = (RelativeLayout) rootView;

      id = R.id.tv_menu_item;
      TextView tvMenuItem = rootView.findViewById(id);
      if (tvMenuItem == null) {
        break missingId;
      }

      return new PopupWindowItemBinding((RelativeLayout) rootView, ivMenuItem, lin, tvMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
