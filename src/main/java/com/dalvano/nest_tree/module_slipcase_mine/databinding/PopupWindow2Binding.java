/*
 * Binds the popup_window2 layout, a LinearLayout root with one list view found by the ID
 * lv_toptitle_menu. Both inflate overloads end in bind, so a binding exists only when that list
 * was found.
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

public final class PopupWindow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvToptitleMenu;

  private PopupWindow2Binding(@NonNull LinearLayout rootView, @NonNull ListView lvToptitleMenu) {
    this.rootView = rootView;
    this.lvToptitleMenu = lvToptitleMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, which keeps the returned View as the
    // layout root; parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_window2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindow2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants; a null result breaks out so the
      // exception reports this ID.
      id = R.id.lv_toptitle_menu;
      ListView lvToptitleMenu = rootView.findViewById(id);
      if (lvToptitleMenu == null) {
        break missingId;
      }

      return new PopupWindow2Binding((LinearLayout) rootView, lvToptitleMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
