/*
 * Binds the views of the choice_dialog layout to typed public fields. Either inflate overload
 * builds the layout and passes its root to bind, or a caller binds a root it already has. bind
 * looks up twelve child views in a fixed order and creates the object only when all are found, so
 * none of its fields is ever null.
 */
package com.dalvano.nest_tree.module_shopping_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shopping_cart.R;

public final class ChoiceDialogBinding implements ViewBinding {
  /**
   * Not found by id; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBookCurrency;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMuchDiscount;

  @NonNull
  public final TextView tvNameCommonly;

  @NonNull
  public final TextView tvNameGood;

  @NonNull
  public final TextView tvNameNew;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private ChoiceDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgImage, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBookCurrency, @NonNull TextView tvBookName, @NonNull TextView tvDetermine,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvMuchDiscount,
      @NonNull TextView tvNameCommonly, @NonNull TextView tvNameGood, @NonNull TextView tvNameNew,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgImage = imgImage;
    this.tvAuthorName = tvAuthorName;
    this.tvBookCurrency = tvBookCurrency;
    this.tvBookName = tvBookName;
    this.tvDetermine = tvDetermine;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMuchDiscount = tvMuchDiscount;
    this.tvNameCommonly = tvNameCommonly;
    this.tvNameGood = tvNameGood;
    this.tvNameNew = tvNameNew;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets that parent's LayoutParams, but leaves attaching
    // off because the inflater would then return the parent instead of the dialog root that bind
    // needs.
    View root = inflater.inflate(R.layout.choice_dialog, parent, false);
    // Passing true requires a non-null parent, since the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs findViewById for each id in field order and stops at the first miss, so a layout lacking
   * both tv_book_name and tvPrice reports only tv_book_name.
   */
  @NonNull
  public static ChoiceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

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

      id = R.id.tv_determine;
      TextView tvDetermine = rootView.findViewById(id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_much_discount;
      TextView tvMuchDiscount = rootView.findViewById(id);
      if (tvMuchDiscount == null) {
        break missingId;
      }

      id = R.id.tv_name_commonly;
      TextView tvNameCommonly = rootView.findViewById(id);
      if (tvNameCommonly == null) {
        break missingId;
      }

      id = R.id.tv_name_good;
      TextView tvNameGood = rootView.findViewById(id);
      if (tvNameGood == null) {
        break missingId;
      }

      id = R.id.tv_name_new;
      TextView tvNameNew = rootView.findViewById(id);
      if (tvNameNew == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does control fall through to build the binding.
      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast; any other root type throws
      // ClassCastException here even though all twelve children were found.
      return new ChoiceDialogBinding((LinearLayout) rootView, imgClose, imgImage, tvAuthorName,
          tvBookCurrency, tvBookName, tvDetermine, tvDiscountPrice, tvMuchDiscount,
          tvNameCommonly, tvNameGood, tvNameNew, tvPrice);
    }
    // Reached only by a break, with id naming the view that failed; getResourceName turns it into
    // a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child stops binding with an exception, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
