/*
 * Wraps the activity_recoveryresult layout in an object that holds its LinearLayout root and four
 * child views, each looked up by id. Both inflate overloads lead into bind. Bind either returns an
 * instance with every field set or throws, naming the first id it could not find.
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
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecoveryresultBinding implements ViewBinding {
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

  private ActivityRecoveryresultBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRecoveryresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view yet. The view is added below only on request, so passing true for attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_recoveryresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryresultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a break leaves this block, id still names
    // the view that was not found. Lookups run in the order listed and stop at the first miss.
    missingId: {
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

      // The cast assumes the inflated root is a LinearLayout; a layout with another root type
      // fails here with a ClassCastException.
      return new ActivityRecoveryresultBinding((LinearLayout) rootView, recyclerMycartRecommend,
          smartrefresh, tvBackHome, tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
