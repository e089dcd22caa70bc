/*
 * Binds the popup_window layout, a LinearLayout holding one ListView, to a typed field. Callers
 * either inflate through a LayoutInflater or pass an already inflated view. Both paths end in
 * bind, which looks the list up by id and throws a NullPointerException naming the resource when
 * it is absent.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvToptitleMenu;

  private PopupWindowBinding(@NonNull LinearLayout rootView, @NonNull ListView lvToptitleMenu) {
    this.rootView = rootView;
    this.lvToptitleMenu = lvToptitleMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the layout params while
    // the view stays unattached. It is added by hand only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lv_toptitle_menu;
      ListView lvToptitleMenu = rootView.findViewById(id);
      if (lvToptitleMenu == null) {
        break missingId;
      }

      return new PopupWindowBinding((LinearLayout) rootView, lvToptitleMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
