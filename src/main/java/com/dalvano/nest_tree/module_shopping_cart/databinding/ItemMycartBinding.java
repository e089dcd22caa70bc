/*
 * Wraps the item_mycart layout, holding a RelativeLayout root and its card, image, layout and text
 * children as final fields. inflate builds the tree from R.layout.item_mycart and passes it to
 * bind, and bind can also be called on an existing tree. Lookups run in a fixed order, and the
 * first one that returns null ends the block and leads to a NullPointerException naming that id,
 * so no instance is ever built with a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shopping_cart.R;

public final class ItemMycartBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public field rl below refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgBookPic;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlChoice;

  @NonNull
  public final RelativeLayout rlLabel;

  @NonNull
  public final RelativeLayout rlTypeName;

  @NonNull
  public final TextView tvBookCurrency;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvShopNum;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Typed only as View, so bind accepts whatever view class carries the vbg id, and callers
   * needing subclass methods must cast it themselves.
   */
  @NonNull
  public final View vbg;

  /**
   * Private, so instances come only from bind, after every check has passed.
   */
  private ItemMycartBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView imgBookPic, @NonNull ImageView imgSelect, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlChoice, @NonNull RelativeLayout rlLabel,
      @NonNull RelativeLayout rlTypeName, @NonNull TextView tvBookCurrency,
      @NonNull TextView tvBookName, @NonNull TextView tvDiscountPrice, @NonNull TextView tvShopNum,
      @NonNull TextView tvTypeName, @NonNull View vbg) {
    this.rootView = rootView;
    this.card = card;
    this.imgBookPic = imgBookPic;
    this.imgSelect = imgSelect;
    this.rl = rl;
    this.rlChoice = rlChoice;
    this.rlLabel = rlLabel;
    this.rlTypeName = rlTypeName;
    this.tvBookCurrency = tvBookCurrency;
    this.tvBookName = tvBookName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvShopNum = tvShopNum;
    this.tvTypeName = tvTypeName;
    this.vbg = vbg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's LayoutParams can be created. The inflater
   * never attaches the root; addView below does that when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemMycartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mycart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_book_pic;
      ImageView imgBookPic = rootView.findViewById(id);
      if (imgBookPic == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      // rl is the root itself, cast after the first three lookups. If card, img_book_pic or
      // img_select is absent, the missing-view error comes first; otherwise a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_choice;
      RelativeLayout rlChoice = rootView.findViewById(id);
      if (rlChoice == null) {
        break missingId;
      }

      id = R.id.rl_label;
      RelativeLayout rlLabel = rootView.findViewById(id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rl_type_name;
      RelativeLayout rlTypeName = rootView.findViewById(id);
      if (rlTypeName == null) {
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

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.vbg;
      View vbg = rootView.findViewById(id);
      if (vbg == null) {
        break missingId;
      }

      return new ItemMycartBinding((RelativeLayout) rootView, card, imgBookPic, imgSelect, rl,
          rlChoice, rlLabel, rlTypeName, tvBookCurrency, tvBookName, tvDiscountPrice, tvShopNum,
          tvTypeName, vbg);
    }
    // Example: with card and img_book_pic present but img_select absent, id is left at
    // R.id.img_select, and the message names that entry rather than any later absent one such as
    // tv_shop_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
