/*
 * Wraps activity_payorder, a LinearLayout root holding three RelativeLayout rows with matching
 * ImageViews, the balance and total texts, and the tv_payNow button. inflate creates the view tree
 * and passes it to bind. bind looks up each view by id and either returns a binding holding all of
 * them or throws, naming the first id it could not find. The fields are final and set once, so a
 * binding always refers to the views of one inflated tree.
 */
package com.dalvano.nest_tree.module_shopping_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class ActivityPayorderBinding implements ViewBinding {
  /**
   * This is what getRoot returns: the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgBalance;

  @NonNull
  public final ImageView imgWeichatpay;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlWeichat;

  @NonNull
  public final TextView tvBalance;

  /**
   * The tv_payNow view in the layout must be a CustomRadiusTextView or a subclass of it, or the
   * assignment in bind fails.
   */
  @NonNull
  public final CustomRadiusTextView tvPayNow;

  @NonNull
  public final TextView tvSurplusPrice;

  @NonNull
  public final TextView tvTotalBookCurrency;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityPayorderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlipay,
      @NonNull ImageView imgBalance, @NonNull ImageView imgWeichatpay,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlWeichat, @NonNull TextView tvBalance,
      @NonNull CustomRadiusTextView tvPayNow, @NonNull TextView tvSurplusPrice,
      @NonNull TextView tvTotalBookCurrency, @NonNull TextView tvTotalDiscountPrice) {
    this.rootView = rootView;
    this.imgAlipay = imgAlipay;
    this.imgBalance = imgBalance;
    this.imgWeichatpay = imgWeichatpay;
    this.rlAlipay = rlAlipay;
    this.rlBalance = rlBalance;
    this.rlWeichat = rlWeichat;
    this.tvBalance = tvBalance;
    this.tvPayNow = tvPayNow;
    this.tvSurplusPrice = tvSurplusPrice;
    this.tvTotalBookCurrency = tvTotalBookCurrency;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Inflating with attach set to false keeps
   * root as the inflated layout rather than the parent.
   */
  @NonNull
  public static ActivityPayorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayorderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, and id still holds the id
    // that failed.
    missingId: {
      // The lookup order decides which id is reported: if both img_alipay and tv_balance are
      // missing, only img_alipay is named.
      id = R.id.img_alipay;
      ImageView imgAlipay = rootView.findViewById(id);
      if (imgAlipay == null) {
        break missingId;
      }

      id = R.id.img_balance;
      ImageView imgBalance = rootView.findViewById(id);
      if (imgBalance == null) {
        break missingId;
      }

      id = R.id.img_weichatpay;
      ImageView imgWeichatpay = rootView.findViewById(id);
      if (imgWeichatpay == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = rootView.findViewById(id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = rootView.findViewById(id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_weichat;
      RelativeLayout rlWeichat = rootView.findViewById(id);
      if (rlWeichat == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_payNow;
      CustomRadiusTextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_surplus_price;
      TextView tvSurplusPrice = rootView.findViewById(id);
      if (tvSurplusPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_book_currency;
      TextView tvTotalBookCurrency = rootView.findViewById(id);
      if (tvTotalBookCurrency == null) {
        break missingId;
      }

      // This id is camel case in the layout, unlike the underscore ids above.
      id = R.id.tvTotalDiscountPrice;
      TextView tvTotalDiscountPrice = rootView.findViewById(id);
      if (tvTotalDiscountPrice == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ActivityPayorderBinding((LinearLayout) rootView, imgAlipay, imgBalance,
          imgWeichatpay, rlAlipay, rlBalance, rlWeichat, tvBalance, tvPayNow, tvSurplusPrice,
          tvTotalBookCurrency, tvTotalDiscountPrice);
    }
    // Example: with img_balance absent, id is R.id.img_balance, and the message ends with that
    // resource's full name in the form package:id/img_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
