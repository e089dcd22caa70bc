/*
 * Holds typed references into the item_relatedrecommendations layout, whose LinearLayout root is
 * exposed twice, as the private rootView and as lin. inflate builds the tree and hands the root to
 * bind. bind finds the RadiuImageView and the title TextView, and throws naming the first missing
 * id if either is absent.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.widget.RadiuImageView;
import com.dalvano.nest_tree.module_slipcase_home.R;

public final class ItemRelatedrecommendationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiuImageView img;

  /**
   * The same object as rootView; bind takes it by cast, not by id.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvTitle;

  private ItemRelatedrecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull RadiuImageView img, @NonNull LinearLayout lin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.lin = lin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedrecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedrecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching. The addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_relatedrecommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedrecommendationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      RadiuImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a LinearLayout throws ClassCastException
      // before tv_title is checked, even if tv_title is missing.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRelatedrecommendationsBinding((LinearLayout) rootView, img, lin, tvTitle);
    }
    // Reached only through break; id holds img or tv_title, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
