/*
 * Wraps the item_sureorder layout, whose RelativeLayout root holds an image, five text views and
 * one field typed as plain View, each exposed as a final field. inflate builds the tree from
 * R.layout.item_sureorder and passes it to bind, which may also be called on an existing tree.
 * bind checks the ids in a fixed order and only then calls the private constructor, so every field
 * of a returned instance is non-null. The first absent id ends in a NullPointerException naming
 * it.
 */
package com.dalvano.nest_tree.module_shopping_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shopping_cart.R;

public final class ItemSureorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBookCurrency;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvShopNum;

  @NonNull
  public final View v;

  private ItemSureorderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgImage,
      @NonNull RelativeLayout rl, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBookCurrency, @NonNull TextView tvBookName,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvShopNum, @NonNull View v) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.rl = rl;
    this.tvAuthorName = tvAuthorName;
    this.tvBookCurrency = tvBookCurrency;
    this.tvBookName = tvBookName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvShopNum = tvShopNum;
    this.v = v;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout_ attributes yield no
   * LayoutParams until the caller adds the root to a container.
   */
  @NonNull
  public static ItemSureorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSureorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sureorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSureorderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      // rl is the root itself, cast after the img_image check. A missing img_image is reported
      // first, and a wrong root type then fails here with ClassCastException; rl and getRoot
      // return the same object.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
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

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_num;
      TextView tvShopNum = rootView.findViewById(id);
      if (tvShopNum == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      return new ItemSureorderBinding((RelativeLayout) rootView, imgImage, rl, tvAuthorName,
          tvBookCurrency, tvBookName, tvDiscountPrice, tvShopNum, v);
    }
    // Reached only through a break, with id still set to the failed lookup. Example: if only
    // tv_shop_num is absent, every earlier check passes, and the message ends with the resource
    // name for id tv_shop_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
