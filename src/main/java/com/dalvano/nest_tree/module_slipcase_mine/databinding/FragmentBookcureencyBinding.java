/*
 * Wraps the views of the fragment_bookcureency layout in one object, so callers use typed final
 * fields instead of their own lookups. Both inflate methods end in bind, and bind can also take a
 * root inflated elsewhere. bind looks up each required child by ID and throws at the first one
 * that is absent. When all are found, it passes them to the private constructor. The binding holds
 * the root, returned by getRoot, plus twelve child views, and none of these references change
 * after construction.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookcureencyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linBg;

  @NonNull
  public final RecyclerView recyclerMywallet;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSurplusCurrency;

  @NonNull
  public final TextView tvTotalExpend;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final CustomRadiusTextView tvWithdrawalNow;

  @NonNull
  public final View v;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores them.
   */
  private FragmentBookcureencyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linBg, @NonNull RecyclerView recyclerMywallet,
      @NonNull SmartRefreshLayout smartrefresh, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvBalance, @NonNull TextView tvHint, @NonNull TextView tvSurplusCurrency,
      @NonNull TextView tvTotalExpend, @NonNull TextView tvTotalIncome,
      @NonNull CustomRadiusTextView tvWithdrawalNow, @NonNull View v) {
    this.rootView = rootView;
    this.linBg = linBg;
    this.recyclerMywallet = recyclerMywallet;
    this.smartrefresh = smartrefresh;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBalance = tvBalance;
    this.tvHint = tvHint;
    this.tvSurplusCurrency = tvSurplusCurrency;
    this.tvTotalExpend = tvTotalExpend;
    this.tvTotalIncome = tvTotalIncome;
    this.tvWithdrawalNow = tvWithdrawalNow;
    this.v = v;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookcureencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach: layout attributes on the root get no container
    // to build layout parameters from, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookcureencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root that suit
    // that container; attachToRoot stays false so that adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_bookcureency, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as its last child
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookcureencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the ID of the lookup made last, so after a break the code below the block names
    // exactly the view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if lin_bg and tv_hint were both
      // missing, the message would name only lin_bg.
      id = R.id.lin_bg;
      LinearLayout linBg = rootView.findViewById(id);
      if (linBg == null) {
        break missingId;
      }

      id = R.id.recycler_mywallet;
      RecyclerView recyclerMywallet = rootView.findViewById(id);
      if (recyclerMywallet == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_surplus_currency;
      TextView tvSurplusCurrency = rootView.findViewById(id);
      if (tvSurplusCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total_expend;
      TextView tvTotalExpend = rootView.findViewById(id);
      if (tvTotalExpend == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_withdrawalNow;
      CustomRadiusTextView tvWithdrawalNow = rootView.findViewById(id);
      if (tvWithdrawalNow == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a
      // NestedScrollView, even when every child was found.
      return new FragmentBookcureencyBinding((NestedScrollView) rootView, linBg, recyclerMywallet,
          smartrefresh, tv1, tv2, tvBalance, tvHint, tvSurplusCurrency, tvTotalExpend,
          tvTotalIncome, tvWithdrawalNow, v);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
