/*
 * Binds the common_double_date_dialog layout, whose root is a LinearLayout holding the date-range
 * RecyclerView. inflate creates the view tree and hands it to bind. bind looks up the RecyclerView
 * by id and throws at once if it is absent.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvano.nest_tree.lib_dialog.R;

/**
 * Binding for common_double_date_dialog: the month grid of the date-range sheet.
 */
public final class CommonDoubleDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDoubleRecy;

  private CommonDoubleDateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDoubleRecy) {
    this.rootView = rootView;
    this.rvDoubleRecy = rvDoubleRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDoubleDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDoubleDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.common_double_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDoubleDateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets a missing view break out to the error path below, while the found
    // case returns directly.
    missingId: {
      id = R.id.rv_double_recy;
      RecyclerView rvDoubleRecy = ViewBindings.findChildViewById(rootView, id);
      if (rvDoubleRecy == null) {
        break missingId;
      }

      return new CommonDoubleDateDialogBinding((LinearLayout) rootView, rvDoubleRecy);
    }
    // The message names the missing id by its full resource name, ending in id/rv_double_recy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
