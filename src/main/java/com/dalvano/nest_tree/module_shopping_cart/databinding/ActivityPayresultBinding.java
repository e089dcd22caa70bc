/*
 * Wraps activity_payresult, a LinearLayout root holding a RecyclerView, a SmartRefreshLayout and
 * two CustomRadiusTextView buttons. inflate builds the view tree, and bind resolves the four views
 * by id. bind returns a binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalvano.nest_tree.module_shopping_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPayresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMycartRecommend;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final CustomRadiusTextView tvBackHome;

  @NonNull
  public final CustomRadiusTextView tvOrder;

  /**
   * Only bind calls this, once every view has been found.
   */
  private ActivityPayresultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMycartRecommend, @NonNull SmartRefreshLayout smartrefresh,
      @NonNull CustomRadiusTextView tvBackHome, @NonNull CustomRadiusTextView tvOrder) {
    this.rootView = rootView;
    this.recyclerMycartRecommend = recyclerMycartRecommend;
    this.smartrefresh = smartrefresh;
    this.tvBackHome = tvBackHome;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches to parent if asked; a null parent with attachToParent true
   * throws when addView is called.
   */
  @NonNull
  public static ActivityPayresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayresultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the return and reaches the error code, with id set to the
    // lookup that failed.
    missingId: {
      // Example: if smartrefresh is missing but the RecyclerView is found, id is left at
      // R.id.smartrefresh and that name appears in the message.
      id = R.id.recycler_mycartRecommend;
      RecyclerView recyclerMycartRecommend = rootView.findViewById(id);
      if (recyclerMycartRecommend == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.tv_backHome;
      CustomRadiusTextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_order;
      CustomRadiusTextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws a
      // ClassCastException here.
      return new ActivityPayresultBinding((LinearLayout) rootView, recyclerMycartRecommend,
          smartrefresh, tvBackHome, tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
