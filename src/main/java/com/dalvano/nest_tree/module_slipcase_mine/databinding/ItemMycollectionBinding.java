/*
 * Binds the item_mycollection layout: a LinearLayout root with a CardView, two ImageViews, a
 * nested LinearLayout and three TextViews located by id. inflate produces the tree and passes it
 * to bind, which fills the final fields and throws as soon as one id is absent. The lin field
 * reuses the root itself, so seven ids are searched in all. No partly filled binding is ever
 * returned.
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

public final class ItemMycollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgChoice;

  /**
   * lin is the same object as rootView; linIsEdit is a separate LinearLayout found under
   * R.id.lin_isEdit.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linIsEdit;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemMycollectionBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull ImageView imgChoice, @NonNull LinearLayout lin,
      @NonNull LinearLayout linIsEdit, @NonNull TextView tvBookName,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.imgChoice = imgChoice;
    this.lin = lin;
    this.linIsEdit = linIsEdit;
    this.tvBookName = tvBookName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view manually when attachToParent is true; that path calls addView on parent and so needs a
   * non-null parent.
   */
  @NonNull
  public static ItemMycollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mycollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycollectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_choice;
      ImageView imgChoice = rootView.findViewById(id);
      if (imgChoice == null) {
        break missingId;
      }

      // Taken by a direct cast of the root, so this step cannot report a missing id. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.lin_isEdit;
      LinearLayout linIsEdit = rootView.findViewById(id);
      if (linIsEdit == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemMycollectionBinding((LinearLayout) rootView, card, image, imgChoice, lin,
          linIsEdit, tvBookName, tvDiscountPrice, tvPrice);
    }
    // If tvPrice, the last lookup, is the missing view, id still holds R.id.tvPrice and the
    // message carries its package:id/tvPrice name. An earlier failure would be reported instead,
    // since the block ends at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
