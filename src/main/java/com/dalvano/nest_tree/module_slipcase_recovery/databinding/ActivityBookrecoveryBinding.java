/*
 * Wraps the activity_bookrecovery layout in a ViewBinding that exposes six child views as final
 * fields, with a RelativeLayout root. The inflate overloads create the view hierarchy and hand it
 * to bind; bind can also be called directly on a view that was inflated elsewhere. bind finds the
 * children by ID in a fixed order and builds the binding only when all six are present. Otherwise
 * it throws a NullPointerException that names the first ID it could not find.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class ActivityBookrecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgScanCode;

  @NonNull
  public final RecyclerView recyclerIsbn;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRecoveryNow;

  @NonNull
  public final TextView tvRecoveryPrice;

  /**
   * Private, so callers get instances only through bind, after all six views have been found.
   */
  private ActivityBookrecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgScanCode, @NonNull RecyclerView recyclerIsbn,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvDelete,
      @NonNull TextView tvRecoveryNow, @NonNull TextView tvRecoveryPrice) {
    this.rootView = rootView;
    this.imgScanCode = imgScanCode;
    this.recyclerIsbn = recyclerIsbn;
    this.scrollview = scrollview;
    this.tvDelete = tvDelete;
    this.tvRecoveryNow = tvRecoveryNow;
    this.tvRecoveryPrice = tvRecoveryPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookrecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from the parent without adding it; adding happens only below.
    View root = inflater.inflate(R.layout.activity_bookrecovery, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookrecoveryBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the missing view's ID.
    int id;
    // Lookups run in field order, and the first absent ID ends the search; a layout missing both
    // tv_delete and tv_recovery_price reports only tv_delete.
    missingId: {
      id = R.id.img_scanCode;
      ImageView imgScanCode = (ImageView) rootView.findViewById(id);
      if (imgScanCode == null) {
        break missingId;
      }

      id = R.id.recycler_isbn;
      RecyclerView recyclerIsbn = (RecyclerView) rootView.findViewById(id);
      if (recyclerIsbn == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = (NestedScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_recoveryNow;
      TextView tvRecoveryNow = (TextView) rootView.findViewById(id);
      if (tvRecoveryNow == null) {
        break missingId;
      }

      id = R.id.tv_recovery_price;
      TextView tvRecoveryPrice = (TextView) rootView.findViewById(id);
      if (tvRecoveryPrice == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type raises a
      // ClassCastException here instead of the missing-view message.
      return new ActivityBookrecoveryBinding((RelativeLayout) rootView, imgScanCode, recyclerIsbn,
          scrollview, tvDelete, tvRecoveryNow, tvRecoveryPrice);
    }
    // id still holds the ID that failed, so the message gives its full resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
