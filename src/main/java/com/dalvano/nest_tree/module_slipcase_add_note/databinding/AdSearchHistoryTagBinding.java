/*
 * Binds the ad_search_history_tag layout, a LinearLayout holding one AppCompatTextView,
 * tvSearchName. inflate builds the tree, and bind finds that text view by ID and wraps it with the
 * root, or throws if the view is absent.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;

public final class AdSearchHistoryTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearchName;

  private AdSearchHistoryTagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSearchName) {
    this.rootView = rootView;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSearchHistoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSearchHistoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters; the addView below does the
    // attaching and throws NullPointerException when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.ad_search_history_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSearchHistoryTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if findViewById returns null, the exception after the
      // block reports tv_search_name.
      id = R.id.tv_search_name;
      AppCompatTextView tvSearchName = rootView.findViewById(id);
      if (tvSearchName == null) {
        break missingId;
      }

      return new AdSearchHistoryTagBinding((LinearLayout) rootView, tvSearchName);
    }
    // The ID is converted to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
