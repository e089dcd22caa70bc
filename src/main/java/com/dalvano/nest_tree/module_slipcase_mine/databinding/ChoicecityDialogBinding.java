/*
 * Wraps the choicecity_dialog layout, a LinearLayout root with a RecyclerView and four TextViews:
 * tvProvince, tvCity, tvArea and tvStreet. inflate builds the tree and passes it to bind. Bind
 * looks the five views up by id and builds the instance only if every one exists.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ChoicecityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCity;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvStreet;

  private ChoicecityDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCity, @NonNull TextView tvArea, @NonNull TextView tvCity,
      @NonNull TextView tvProvince, @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.recyclerCity = recyclerCity;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvStreet = tvStreet;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoicecityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoicecityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the explicit addView below is the only place
    // the root is attached.
    View root = inflater.inflate(R.layout.choicecity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoicecityDialogBinding bind(@NonNull View rootView) {
    int id;
    // A view missing from the layout, or whose id sits outside rootView's subtree, comes back null
    // here. That ends the block with id left at that view's resource.
    missingId: {
      id = R.id.recycler_city;
      RecyclerView recyclerCity = rootView.findViewById(id);
      if (recyclerCity == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = rootView.findViewById(id);
      if (tvStreet == null) {
        break missingId;
      }

      // The five fields are passed in the order the constructor declares them, which matches the
      // lookup order above.
      return new ChoicecityDialogBinding((LinearLayout) rootView, recyclerCity, tvArea, tvCity,
          tvProvince, tvStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
