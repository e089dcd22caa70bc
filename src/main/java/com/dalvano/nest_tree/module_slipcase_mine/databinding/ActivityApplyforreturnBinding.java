/*
 * Binds the activity_applyforreturn layout, whose root is a RelativeLayout, to six typed child
 * views, one of them a CustomRadiusTextView. Callers get an instance either by inflating through
 * one of the inflate overloads or by passing an existing root to bind. bind looks up each child in
 * a fixed order and throws at the first id it cannot find. Only a tree with all six views present
 * produces an instance.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class ActivityApplyforreturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChoiceCity;

  @NonNull
  public final TextView tvAddressee;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final CustomRadiusTextView tvPayNow;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Reached only from bind, so every argument here has already passed its null check.
   */
  private ActivityApplyforreturnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChoiceCity, @NonNull TextView tvAddressee,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvMobile,
      @NonNull CustomRadiusTextView tvPayNow, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.rlChoiceCity = rlChoiceCity;
    this.tvAddressee = tvAddressee;
    this.tvDetailAddress = tvDetailAddress;
    this.tvMobile = tvMobile;
    this.tvPayNow = tvPayNow;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyforreturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyforreturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; parent is used only to give the root matching layout params.
    View root = inflater.inflate(R.layout.activity_applyforreturn, parent, false);
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyforreturnBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error code after it.
    missingId: {
      id = R.id.rl_choiceCity;
      RelativeLayout rlChoiceCity = rootView.findViewById(id);
      if (rlChoiceCity == null) {
        break missingId;
      }

      id = R.id.tv_addressee;
      TextView tvAddressee = rootView.findViewById(id);
      if (tvAddressee == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_payNow;
      // findViewById infers its return type from this variable, so a view with this id that is not
      // a CustomRadiusTextView throws ClassCastException here, not NullPointerException.
      CustomRadiusTextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which is the type getRoot returns.
      return new ActivityApplyforreturnBinding((RelativeLayout) rootView, rlChoiceCity,
          tvAddressee, tvDetailAddress, tvMobile, tvPayNow, tvTotalPrice);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
