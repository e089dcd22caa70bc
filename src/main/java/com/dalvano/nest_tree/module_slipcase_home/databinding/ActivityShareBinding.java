/*
 * Binds the share layout R.layout.activity_share to typed fields held in one immutable object.
 * inflate creates the tree and delegates to bind. bind looks up eleven required ids in order, and
 * the first absent one ends the scan with a NullPointerException that names it. On success,
 * getRoot() returns the RelativeLayout root.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBookCurrency;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final CustomRadiusTextView tvCancel;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMuchDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final CustomRadiusTextView tvSave;

  /**
   * Private, so instances come only from bind. Arguments follow bind's order; several share the
   * type TextView or CustomRadiusTextView, so a swap would compile yet bind fields to the wrong
   * views.
   */
  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView image, @NonNull TextView tvAuthorName, @NonNull TextView tvBookCurrency,
      @NonNull TextView tvBookName, @NonNull CustomRadiusTextView tvCancel,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvIntro,
      @NonNull TextView tvMuchDiscount, @NonNull TextView tvPrice,
      @NonNull CustomRadiusTextView tvSave) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.tvAuthorName = tvAuthorName;
    this.tvBookCurrency = tvBookCurrency;
    this.tvBookName = tvBookName;
    this.tvCancel = tvCancel;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvIntro = tvIntro;
    this.tvMuchDiscount = tvMuchDiscount;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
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

      id = R.id.tv_cancel;
      CustomRadiusTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_much_discount;
      TextView tvMuchDiscount = rootView.findViewById(id);
      if (tvMuchDiscount == null) {
        break missingId;
      }

      // Unlike its neighbours this id is tvPrice, not tv_price; the layout must declare it under
      // exactly this name, or the scan stops here.
      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      CustomRadiusTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the cast fails with a ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityShareBinding((RelativeLayout) rootView, frame, image, tvAuthorName,
          tvBookCurrency, tvBookName, tvCancel, tvDiscountPrice, tvIntro, tvMuchDiscount, tvPrice,
          tvSave);
    }
    // The numeric id left by the break is turned into its resource entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
