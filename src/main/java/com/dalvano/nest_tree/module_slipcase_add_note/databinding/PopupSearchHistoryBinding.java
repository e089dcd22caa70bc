/*
 * Gives typed access to the single RecyclerView of the popup_search_history resource and its
 * LinearLayout root. Both inflate methods end in bind, which looks the list up by id and throws if
 * it is absent.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;

public final class PopupSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecy;

  private PopupSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecy) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true, addView attaches it, and parent
    // must not be null.
    View root = inflater.inflate(R.layout.popup_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a missing-view exception can only name common_recy. A root that is
      // not a LinearLayout instead fails with ClassCastException when the holder is built.
      id = R.id.common_recy;
      RecyclerView commonRecy = (RecyclerView) rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      return new PopupSearchHistoryBinding((LinearLayout) rootView, commonRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
