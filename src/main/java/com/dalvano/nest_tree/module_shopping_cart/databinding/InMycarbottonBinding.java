/*
 * Wraps the in_mycarbotton layout, whose root is itself a LinearLayout, and exposes two text views
 * plus the root under both lin and getRoot. FragmentMycartBinding.bind calls bind here on the view
 * found under its bottomView id, so the lookups below also decide whether that outer bind
 * succeeds.
 */
package com.dalvano.nest_tree.module_shopping_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shopping_cart.R;

public final class InMycarbottonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMoveCollection;

  private InMycarbottonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull TextView tvDelete, @NonNull TextView tvMoveCollection) {
    this.rootView = rootView;
    this.lin = lin;
    this.tvDelete = tvDelete;
    this.tvMoveCollection = tvMoveCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InMycarbottonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InMycarbottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_mycarbotton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InMycarbottonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // lin is the root itself, cast before any lookup. A root of another type therefore throws
      // ClassCastException before any missing id is reported, and lin and getRoot return the same
      // object.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_moveCollection;
      TextView tvMoveCollection = rootView.findViewById(id);
      if (tvMoveCollection == null) {
        break missingId;
      }

      return new InMycarbottonBinding((LinearLayout) rootView, lin, tvDelete, tvMoveCollection);
    }
    // id holds R.id.tv_delete or R.id.tv_moveCollection, whichever lookup failed first; tv_delete
    // is checked first, so it is named if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
