/*
 * Wraps the fg_recyclingrules layout: inflate builds the view tree, then bind finds its single
 * RecyclerView under the root and keeps both in final fields. Both inflate overloads end in bind,
 * which throws a NullPointerException naming the missing id rather than returning a half-filled
 * object.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class FgRecyclingrulesBinding implements ViewBinding {
  /**
   * The same view that was inflated or passed to bind; bind casts it, so a root that is not a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerFather;

  private FgRecyclingrulesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerFather) {
    this.rootView = rootView;
    this.recyclerFather = recyclerFather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgRecyclingrulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgRecyclingrulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it; adding is done below so
    // that attachToParent controls it, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fg_recyclingrules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgRecyclingrulesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.recycler_father;
      RecyclerView recyclerFather = rootView.findViewById(id);
      if (recyclerFather == null) {
        break missingId;
      }

      return new FgRecyclingrulesBinding((LinearLayout) rootView, recyclerFather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
