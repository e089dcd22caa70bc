/*
 * Gives typed access to the item_pastpush layout, a LinearLayout root holding two text views. The
 * root is also exposed as rl. inflate delegates to bind, which fails with a NullPointerException
 * naming the first text view it cannot find.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ItemPastpushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as the root despite the name. It is filled from the root in bind, not by a lookup.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvTitle;

  private ItemPastpushBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rl,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rl = rl;
    this.tvCreatedAt = tvCreatedAt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastpushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastpushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item root, which bind needs; the parent, if
    // present, is added to manually below.
    View root = inflater.inflate(R.layout.item_pastpush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastpushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups and leaves id unassigned, which is safe only because a
      // failed cast throws rather than breaking.
      LinearLayout rl = (LinearLayout) rootView;

      id = R.id.tv_created_at;
      TextView tvCreatedAt = (TextView) rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only once both text views are found, so neither field can be null.
      return new ItemPastpushBinding((LinearLayout) rootView, rl, tvCreatedAt, tvTitle);
    }
    // If tv_created_at is absent, id equals R.id.tv_created_at here. The message names that view
    // even though tv_title was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
