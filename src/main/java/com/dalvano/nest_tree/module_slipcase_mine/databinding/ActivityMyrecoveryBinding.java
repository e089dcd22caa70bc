/*
 * Binds the activity_myrecovery layout, whose root is a LinearLayout, to typed fields. These are a
 * recovery list RecyclerView, a refresh layout, a tips RelativeLayout with a tvTip TextView, and
 * an included layout bound through InNulldataBinding. The inflate methods create the view tree and
 * pass its root to bind, which checks all five views in a fixed order before building the
 * instance.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyrecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InNulldataBinding nullData;

  @NonNull
  public final RecyclerView recyclerMyrecovery;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final TextView tvTip;

  private ActivityMyrecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull InNulldataBinding nullData, @NonNull RecyclerView recyclerMyrecovery,
      @NonNull RelativeLayout rlTips, @NonNull SmartRefreshLayout smartrefresh,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.nullData = nullData;
    this.recyclerMyrecovery = recyclerMyrecovery;
    this.rlTips = rlTips;
    this.smartrefresh = smartrefresh;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyrecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only shapes layout parameters. Attaching
    // is done explicitly below, which means a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_myrecovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyrecoveryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves the
    // missing ID for the error message. For example, if tv_tip alone is absent, the earlier four
    // succeed and the exception names tv_tip.
    missingId: {
      id = R.id.nullData;
      View nullData = rootView.findViewById(id);
      if (nullData == null) {
        break missingId;
      }
      InNulldataBinding binding_nullData = InNulldataBinding.bind(nullData);

      id = R.id.recycler_myrecovery;
      RecyclerView recyclerMyrecovery = rootView.findViewById(id);
      if (recyclerMyrecovery == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching getRoot.
      return new ActivityMyrecoveryBinding((LinearLayout) rootView, binding_nullData,
          recyclerMyrecovery, rlTips, smartrefresh, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
