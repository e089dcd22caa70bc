/*
 * Wraps the popup_test layout, whose FrameLayout root also serves as the rlDelete field, so
 * binding needs no child lookup by ID.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class PopupTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlDelete;

  private PopupTestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rlDelete) {
    this.rootView = rootView;
    this.rlDelete = rlDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching separately gives the root the parent's LayoutParams
    // while returning the root itself.
    View root = inflater.inflate(R.layout.popup_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTestBinding bind(@NonNull View rootView) {
    // Without it, a null view would pass the casts silently and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlDelete is the root view itself; the cast throws ClassCastException if the layout root is
    // not a FrameLayout.
    FrameLayout rlDelete = (FrameLayout) rootView;

    return new PopupTestBinding((FrameLayout) rootView, rlDelete);
  }
}
