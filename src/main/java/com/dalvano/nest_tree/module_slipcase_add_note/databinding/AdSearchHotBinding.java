/*
 * Binds the ad_search_hot layout, whose whole tree is one AppCompatTextView. inflate builds it and
 * bind wraps it, so the same view is reachable both through getRoot and through tvHotSearchName.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;

public final class AdSearchHotBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvHotSearchName;

  private AdSearchHotBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvHotSearchName) {
    this.rootView = rootView;
    this.tvHotSearchName = tvHotSearchName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent as the source of layout parameters only, and attaching happens on the
    // next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSearchHotBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException named rootView before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children in the layout, the root itself is the text view; a root of another class
    // throws ClassCastException.
    AppCompatTextView tvHotSearchName = (AppCompatTextView) rootView;

    return new AdSearchHotBinding((AppCompatTextView) rootView, tvHotSearchName);
  }
}
