/*
 * Gives typed access to the views of the item_addressreceivinggoods layout: a RelativeLayout root,
 * two RelativeLayouts found inside it and four TextViews. Both inflate methods share one path into
 * bind, and bind is also the entry point when the root view already exists. A missing child stops
 * bind with an exception naming that child. A root that is not a RelativeLayout stops it with a
 * ClassCastException.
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

public final class ItemAddressreceivinggoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rlAddressDetail and rlEdit are found by ID, unlike the root; findViewById also checks the view
   * it is called on, so a root carrying one of these IDs would satisfy the lookup.
   */
  @NonNull
  public final RelativeLayout rlAddressDetail;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvAddressee;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOne;

  private ItemAddressreceivinggoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAddressDetail, @NonNull RelativeLayout rlEdit,
      @NonNull TextView tvAddressee, @NonNull TextView tvDetailAddress, @NonNull TextView tvMobile,
      @NonNull TextView tvOne) {
    this.rootView = rootView;
    this.rlAddressDetail = rlAddressDetail;
    this.rlEdit = rlEdit;
    this.tvAddressee = tvAddressee;
    this.tvDetailAddress = tvDetailAddress;
    this.tvMobile = tvMobile;
    this.tvOne = tvOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressreceivinggoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressreceivinggoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters; the separate addView keeps
    // attaching under the caller's control, and with attachToParent false the caller adds the root
    // later.
    View root = inflater.inflate(R.layout.item_addressreceivinggoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressreceivinggoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block, so its last value survives the break and reaches
    // getResourceName.
    missingId: {
      id = R.id.rl_addressDetail;
      RelativeLayout rlAddressDetail = rootView.findViewById(id);
      if (rlAddressDetail == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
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

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, so every constructor argument
      // is non-null.
      return new ItemAddressreceivinggoodsBinding((RelativeLayout) rootView, rlAddressDetail,
          rlEdit, tvAddressee, tvDetailAddress, tvMobile, tvOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
