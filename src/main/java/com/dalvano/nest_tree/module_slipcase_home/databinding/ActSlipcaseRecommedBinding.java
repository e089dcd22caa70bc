/*
 * Inflates or wraps the act_slipcase_recommed layout, whose only required child is an included
 * recycler section exposed through its own nested binding. inflate builds the view tree and defers
 * to bind, which throws with the include's ID if the include is absent.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.databinding.CommonRecyclerLayoutBinding;
import com.dalvano.nest_tree.module_slipcase_home.R;

public final class ActSlipcaseRecommedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonRecyclerLayoutBinding includeRecommedLayout;

  private ActSlipcaseRecommedBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRecyclerLayoutBinding includeRecommedLayout) {
    this.rootView = rootView;
    this.includeRecommedLayout = includeRecommedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSlipcaseRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSlipcaseRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards only when asked,
    // and this requires a non-null parent.
    View root = inflater.inflate(R.layout.act_slipcase_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSlipcaseRecommedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_recommed_layout;
      View includeRecommedLayout = rootView.findViewById(id);
      if (includeRecommedLayout == null) {
        break missingId;
      }
      // The nested bind performs the lookups inside the include, so a view missing there surfaces
      // as that binding's exception, not this one's.
      CommonRecyclerLayoutBinding binding_includeRecommedLayout = CommonRecyclerLayoutBinding.bind(includeRecommedLayout);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActSlipcaseRecommedBinding((LinearLayout) rootView, binding_includeRecommedLayout);
    }
    // Only one lookup exists, so here id is always R.id.include_recommed_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
