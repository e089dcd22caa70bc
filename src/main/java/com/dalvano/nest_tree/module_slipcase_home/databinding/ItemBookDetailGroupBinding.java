/*
 * Holds typed references into the item_book_detail_group layout: a RelativeLayout root with an
 * image, two TextViews and two CustomRadiusTextViews. inflate builds the tree and hands the root
 * to bind. bind looks up all five children in order and returns a binding only when none is
 * missing; otherwise it throws naming the first absent id.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class ItemBookDetailGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomRadiusTextView tvNum;

  @NonNull
  public final CustomRadiusTextView tvStartGroup;

  @NonNull
  public final TextView tvTime;

  private ItemBookDetailGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGroup,
      @NonNull TextView tvName, @NonNull CustomRadiusTextView tvNum,
      @NonNull CustomRadiusTextView tvStartGroup, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgGroup = imgGroup;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvStartGroup = tvStartGroup;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching happens in the addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so these ids may sit at any depth. The
      // first null stops the sequence; for example, a missing tvNum is reported even if tvTime is
      // also missing.
      id = R.id.imgGroup;
      ImageView imgGroup = rootView.findViewById(id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      CustomRadiusTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvStartGroup;
      CustomRadiusTextView tvStartGroup = rootView.findViewById(id);
      if (tvStartGroup == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all five lookups pass, so a missing view
      // is reported before a wrong root type.
      return new ItemBookDetailGroupBinding((RelativeLayout) rootView, imgGroup, tvName, tvNum,
          tvStartGroup, tvTime);
    }
    // id names the view whose lookup returned null, and getResourceName gives its
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
