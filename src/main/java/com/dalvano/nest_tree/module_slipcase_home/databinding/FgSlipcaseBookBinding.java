/*
 * Holds typed references into the fg_slipcase_book layout. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up the single required AutoLoadRecyclerView and
 * pairs it with the root. A binding exists only when that lookup succeeds; otherwise bind throws
 * before any instance is made.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerView;

public final class FgSlipcaseBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AutoLoadRecyclerView commonRecy;

  private FgSlipcaseBookBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AutoLoadRecyclerView commonRecy) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSlipcaseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSlipcaseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params. The addView below attaches on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fg_slipcase_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSlipcaseBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_recy;
      AutoLoadRecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FgSlipcaseBookBinding((LinearLayoutCompat) rootView, commonRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
