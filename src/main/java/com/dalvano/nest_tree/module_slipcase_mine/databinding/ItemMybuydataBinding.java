/*
 * Binds the item_mybuydata layout. inflate creates the view tree, and bind finds seven views of
 * its RelativeLayout root by id (a CardView, an ImageView and five TextViews) and stores them in
 * final fields. Binding either succeeds with every field set or stops at the first id that is
 * absent, and reports that id by name. Callers that already have the inflated view can skip
 * inflate and call bind themselves.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ItemMybuydataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first under R.id.card, so a layout that lacks it reports card and no other view,
   * even when others are missing too.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView tvBookCurrency;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvTypeName;

  private ItemMybuydataBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView imgImage, @NonNull TextView tvBookCurrency, @NonNull TextView tvBookName,
      @NonNull TextView tvBuyNumber, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.card = card;
    this.imgImage = imgImage;
    this.tvBookCurrency = tvBookCurrency;
    this.tvBookName = tvBookName;
    this.tvBuyNumber = tvBuyNumber;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMybuydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, and adds the
   * root manually when attachToParent is true; that branch calls addView on parent and so needs a
   * non-null parent.
   */
  @NonNull
  public static ItemMybuydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mybuydata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybuydataBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.tv_book_currency;
      TextView tvBookCurrency = rootView.findViewById(id);
      if (tvBookCurrency == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_buy_number;
      TextView tvBuyNumber = rootView.findViewById(id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all seven lookups succeed, so a missing view
      // is reported before a wrong root type would be.
      return new ItemMybuydataBinding((RelativeLayout) rootView, card, imgImage, tvBookCurrency,
          tvBookName, tvBuyNumber, tvDiscountPrice, tvTypeName);
    }
    // Because id is reassigned before each lookup, it names exactly the failed one. A missing
    // tv_discount_price, for instance, yields its package:id/tv_discount_price resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
