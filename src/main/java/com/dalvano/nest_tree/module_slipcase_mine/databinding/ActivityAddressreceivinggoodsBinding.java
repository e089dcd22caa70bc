/*
 * Wraps the activity_addressreceivinggoods layout so that its RecyclerView and its RelativeLayout
 * can be reached as typed, non-null fields. The inflate overloads create the tree, and bind checks
 * both children by id before anything is built. bind fails fast with a NullPointerException that
 * names the missing id, so a caller never gets a partly filled binding.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ActivityAddressreceivinggoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final RelativeLayout rlAddNewAddress;

  /**
   * Only bind calls this, after both child lookups have succeeded.
   */
  private ActivityAddressreceivinggoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAddress, @NonNull RelativeLayout rlAddNewAddress) {
    this.rootView = rootView;
    this.recyclerAddress = recyclerAddress;
    this.rlAddNewAddress = rlAddNewAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressreceivinggoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressreceivinggoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; the parent only supplies layout params, and
    // the addView below attaches the root when asked. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_addressreceivinggoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressreceivinggoodsBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // The lookups run in order, so if both views are missing, only recycler_address appears in the
    // error.
    missingId: {
      id = R.id.recycler_address;
      RecyclerView recyclerAddress = rootView.findViewById(id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.rl_addNewAddress;
      RelativeLayout rlAddNewAddress = rootView.findViewById(id);
      if (rlAddNewAddress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException here.
      return new ActivityAddressreceivinggoodsBinding((LinearLayout) rootView, recyclerAddress,
          rlAddNewAddress);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
