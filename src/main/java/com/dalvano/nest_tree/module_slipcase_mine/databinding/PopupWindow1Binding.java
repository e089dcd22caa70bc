/*
 * Binds the popup_window1 layout: a LinearLayout root that holds the list view lvToptitleMenu.
 * inflate creates the tree and passes it to bind, which finds the list by ID and throws if it is
 * absent.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class PopupWindow1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvToptitleMenu;

  private PopupWindow1Binding(@NonNull LinearLayout rootView, @NonNull ListView lvToptitleMenu) {
    this.rootView = rootView;
    this.lvToptitleMenu = lvToptitleMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_window1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindow1Binding bind(@NonNull View rootView) {
    int id;
    // If the list is not found, control leaves the labelled block with id still set to
    // lv_toptitle_menu, which the message below resolves to its resource name.
    missingId: {
      id = R.id.lv_toptitle_menu;
      ListView lvToptitleMenu = rootView.findViewById(id);
      if (lvToptitleMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupWindow1Binding((LinearLayout) rootView, lvToptitleMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
