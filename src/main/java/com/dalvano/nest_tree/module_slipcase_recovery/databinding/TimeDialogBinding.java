/*
 * Holds typed references to the views of the time_dialog layout: a LinearLayout root, an ImageView
 * and two RecyclerViews for dates and times. inflate builds the layout unattached, adds it to the
 * parent only when asked, then hands it to bind. bind can also wrap a view inflated elsewhere. It
 * resolves the three children in order and stops at the first one that is absent, throwing an
 * exception that carries that view's resource name.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class TimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RecyclerView recyclerDate;

  @NonNull
  public final RecyclerView recyclerTime;

  private TimeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull RecyclerView recyclerDate, @NonNull RecyclerView recyclerTime) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.recyclerDate = recyclerDate;
    this.recyclerTime = recyclerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. With attachToParent true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_delete, recycler_date, recycler_time in that order. Breaking out leaves id
    // on the view that failed, so only the first missing view is reported.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.recycler_date;
      RecyclerView recyclerDate = (RecyclerView) rootView.findViewById(id);
      if (recyclerDate == null) {
        break missingId;
      }

      id = R.id.recycler_time;
      RecyclerView recyclerTime = (RecyclerView) rootView.findViewById(id);
      if (recyclerTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with a
      // ClassCastException rather than the missing-id message.
      return new TimeDialogBinding((LinearLayout) rootView, imgDelete, recyclerDate, recyclerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
