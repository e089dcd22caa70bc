/*
 * Wraps the popup_test1 layout, whose RelativeLayout root is also exposed as rlDelete, so bind has
 * no child lookups that can fail.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class PopupTest1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDelete;

  private PopupTest1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlDelete) {
    this.rootView = rootView;
    this.rlDelete = rlDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTest1Binding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the casts without error and produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlDelete and the root are the same object, so the cast throws ClassCastException if the
    // layout root is not a RelativeLayout.
    RelativeLayout rlDelete = (RelativeLayout) rootView;

    return new PopupTest1Binding((RelativeLayout) rootView, rlDelete);
  }
}
