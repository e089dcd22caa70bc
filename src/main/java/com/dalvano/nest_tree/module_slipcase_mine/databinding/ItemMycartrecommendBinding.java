/*
 * Binds the item_mycartrecommend layout: a LinearLayout root holding a CardView, an ImageView and
 * a TextView that bind finds by id. The lin field is the root itself rather than a looked-up
 * child, so only three ids are ever searched or reported on failure. inflate creates the tree and
 * always finishes through bind.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ItemMycartrecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvTitle;

  private ItemMycartrecommendBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView img, @NonNull LinearLayout lin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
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
  public static ItemMycartrecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root to parent only when attachToParent is true, which then requires parent
   * to be non-null.
   */
  @NonNull
  public static ItemMycartrecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mycartrecommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycartrecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findViewById, so it needs no null check, and lin
      // and getRoot() share one object.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMycartrecommendBinding((LinearLayout) rootView, card, img, lin, tvTitle);
    }
    // id names the lookup that failed; if img is absent, for example, the message reports
    // package:id/img and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
