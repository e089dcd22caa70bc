/*
 * Binds the item_mybuy layout, whose LinearLayout root holds text views, an image and a nested
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up ten views by id,
 * reuses the root itself for the lin field, and builds the binding only when every lookup
 * succeeded. A failed lookup ends binding with a NullPointerException that names the missing id,
 * so a half-filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ItemMybuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLookInfo;

  @NonNull
  public final TextView btnShareCountdown;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final ImageView imgMore;

  /**
   * Unlike the other fields, lin is not looked up: it is the same LinearLayout object as rootView,
   * so lin and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout lin;

  /**
   * Nothing here sets an adapter or a layout manager on this list; whoever holds the binding has
   * to supply them before the list shows rows.
   */
  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  private ItemMybuyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLookInfo,
      @NonNull TextView btnShareCountdown, @NonNull TextView btnStatus, @NonNull ImageView imgMore,
      @NonNull LinearLayout lin, @NonNull RecyclerView recyclerData, @NonNull TextView tv1,
      @NonNull TextView tvCurrency, @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnLookInfo = btnLookInfo;
    this.btnShareCountdown = btnShareCountdown;
    this.btnStatus = btnStatus;
    this.imgMore = imgMore;
    this.lin = lin;
    this.recyclerData = recyclerData;
    this.tv1 = tv1;
    this.tvCurrency = tvCurrency;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMybuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching it, then added by hand only when attachToParent is
   * true, and that case requires a non-null parent. Both overloads end in bind, so the checks
   * there apply to each inflate.
   */
  @NonNull
  public static ItemMybuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mybuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybuyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_lookInfo;
      TextView btnLookInfo = rootView.findViewById(id);
      if (btnLookInfo == null) {
        break missingId;
      }

      id = R.id.btnShareCountdown;
      TextView btnShareCountdown = rootView.findViewById(id);
      if (btnShareCountdown == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      TextView btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is cast directly, so id keeps
      // img_more's value here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.recycler_data;
      RecyclerView recyclerData = rootView.findViewById(id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so it and lin refer to the same object.
      return new ItemMybuyBinding((LinearLayout) rootView, btnLookInfo, btnShareCountdown, btnStatus,
          imgMore, lin, recyclerData, tv1, tvCurrency, tvOrderNumber, tvOrderStatus, tvPrice);
    }
    // If recycler_data is missing, for example, id holds R.id.recycler_data, the message reports
    // its package:id/recycler_data name, and the later text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
