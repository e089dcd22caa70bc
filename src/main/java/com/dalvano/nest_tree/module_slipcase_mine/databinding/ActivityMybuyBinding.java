/*
 * Binds the activity_mybuy layout, whose root is a LinearLayout, to typed fields: a refresh
 * layout, an order list RecyclerView and an included layout bound through InNulldataBinding. The
 * inflate methods create the view tree and pass its root to bind. Callers can also hand an already
 * inflated root straight to bind.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMybuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InNulldataBinding nullData;

  @NonNull
  public final RecyclerView recyclerOrderlist;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  private ActivityMybuyBinding(@NonNull LinearLayout rootView, @NonNull InNulldataBinding nullData,
      @NonNull RecyclerView recyclerOrderlist, @NonNull SmartRefreshLayout smartrefresh) {
    this.rootView = rootView;
    this.nullData = nullData;
    this.recyclerOrderlist = recyclerOrderlist;
    this.smartrefresh = smartrefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout parameters, and
    // attaching happens in the next step. Passing attachToParent as true with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_mybuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybuyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block, and id still holds the ID that was not
    // found. For example, if recycler_orderlist is absent, id stays R.id.recycler_orderlist and
    // the exception names that resource.
    missingId: {
      id = R.id.nullData;
      View nullData = rootView.findViewById(id);
      if (nullData == null) {
        break missingId;
      }
      InNulldataBinding binding_nullData = InNulldataBinding.bind(nullData);

      id = R.id.recycler_orderlist;
      RecyclerView recyclerOrderlist = rootView.findViewById(id);
      if (recyclerOrderlist == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityMybuyBinding((LinearLayout) rootView, binding_nullData, recyclerOrderlist,
          smartrefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
