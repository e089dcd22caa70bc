/*
 * Binds the activity_logisticsinfo layout's LinearLayout root to a RecyclerView and three
 * TextViews. The inflate overloads inflate the layout and then call bind. bind requires every
 * child id to be found under the root before it calls the private constructor. A missing view ends
 * in a NullPointerException whose message carries that view's resource name.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ActivityLogisticsinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerOpeRemark;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvOpeName;

  /**
   * Only bind builds instances, so the stored views are always the ones it found under this root.
   */
  private ActivityLogisticsinfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerOpeRemark, @NonNull TextView tvCopy,
      @NonNull TextView tvExpressNumber, @NonNull TextView tvOpeName) {
    this.rootView = rootView;
    this.recyclerOpeRemark = recyclerOpeRemark;
    this.tvCopy = tvCopy;
    this.tvExpressNumber = tvExpressNumber;
    this.tvOpeName = tvOpeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller owns adding getRoot() to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the parent only influences layout params.
    View root = inflater.inflate(R.layout.activity_logisticsinfo, parent, false);
    // With attachToParent set, the root is added to parent here, and a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsinfoBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // The first missing id, in this order, ends the lookups. For example, if tv_copy is absent,
    // tv_express_number and tv_opeName are never looked up and only tv_copy is reported.
    missingId: {
      id = R.id.recycler_opeRemark;
      RecyclerView recyclerOpeRemark = rootView.findViewById(id);
      if (recyclerOpeRemark == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_opeName;
      TextView tvOpeName = rootView.findViewById(id);
      if (tvOpeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLogisticsinfoBinding((LinearLayout) rootView, recyclerOpeRemark, tvCopy,
          tvExpressNumber, tvOpeName);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
