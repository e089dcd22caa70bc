/*
 * Binds the activity_mywallet layout, whose LinearLayout root holds a single included layout with
 * ID wallet, wrapping that include in a MywalletMyblanceBinding. Callers inflate through inflate
 * or pass an existing root to bind.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ActivityMywalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MywalletMyblanceBinding wallet;

  private ActivityMywalletBinding(@NonNull LinearLayout rootView,
      @NonNull MywalletMyblanceBinding wallet) {
    this.rootView = rootView;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mywallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMywalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing-view exception from this method can only name
      // wallet.
      id = R.id.wallet;
      View wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding, and that binding's bind call checks the
      // include's inner views.
      MywalletMyblanceBinding binding_wallet = MywalletMyblanceBinding.bind(wallet);

      // This cast requires a LinearLayout root, and another root type throws ClassCastException.
      return new ActivityMywalletBinding((LinearLayout) rootView, binding_wallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
