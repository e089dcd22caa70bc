/*
 * Wraps the view tree of the fragment_mycart layout and gives callers one final field per required
 * child view, plus the root through getRoot. Control enters through either inflate overload, which
 * builds the tree from R.layout.fragment_mycart and hands it to bind, or through bind directly
 * when the tree already exists. bind looks up every child by id in a fixed order and builds a
 * nested InMycarbottonBinding for the bottomView subtree. It constructs the object only after
 * every lookup succeeds; otherwise it throws, naming the first absent id. The fields never change
 * afterwards, so a binding stays tied to the one tree it was built from.
 */
package com.dalvano.nest_tree.module_shopping_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentMycartBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot. bind casts the root to
   * RelativeLayout only when it calls the constructor, so a root of another class fails only after
   * all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a second binding over the subtree found under the bottomView id, not a view. It is
   * built by InMycarbottonBinding.bind inside this class's bind, and its own fields reach the
   * views inside that subtree.
   */
  @NonNull
  public final InMycarbottonBinding bottomView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final LinearLayout linGuesslike;

  @NonNull
  public final LinearLayout linMoney;

  @NonNull
  public final LinearLayout linMycartLack;

  @NonNull
  public final LinearLayout linSettlement;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final SwipeRecyclerView recyclerMycart;

  @NonNull
  public final SwipeRecyclerView recyclerMycartLack;

  @NonNull
  public final RecyclerView recyclerMycartRecommend;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CustomRadiusTextView tvGoChoice;

  @NonNull
  public final TextView tvLack;

  @NonNull
  public final CustomRadiusTextView tvSettlementOrDelete;

  @NonNull
  public final TextView tvTotalBookCurrency;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  private FragmentMycartBinding(@NonNull RelativeLayout rootView, @NonNull InMycarbottonBinding bottomView,
      @NonNull ImageView imgSelect, @NonNull ImageView ivBack, @NonNull LinearLayout linEmpty,
      @NonNull LinearLayout linGuesslike, @NonNull LinearLayout linMoney,
      @NonNull LinearLayout linMycartLack, @NonNull LinearLayout linSettlement,
      @NonNull RelativeLayout lyTitle, @NonNull SwipeRecyclerView recyclerMycart,
      @NonNull SwipeRecyclerView recyclerMycartLack,
      @NonNull RecyclerView recyclerMycartRecommend, @NonNull RelativeLayout rlSelectAll,
      @NonNull SmartRefreshLayout smartrefresh, @NonNull TitleBar titleBar,
      @NonNull CustomRadiusTextView tvGoChoice, @NonNull TextView tvLack,
      @NonNull CustomRadiusTextView tvSettlementOrDelete, @NonNull TextView tvTotalBookCurrency,
      @NonNull TextView tvTotalDiscountPrice) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imgSelect = imgSelect;
    this.ivBack = ivBack;
    this.linEmpty = linEmpty;
    this.linGuesslike = linGuesslike;
    this.linMoney = linMoney;
    this.linMycartLack = linMycartLack;
    this.linSettlement = linSettlement;
    this.lyTitle = lyTitle;
    this.recyclerMycart = recyclerMycart;
    this.recyclerMycartLack = recyclerMycartLack;
    this.recyclerMycartRecommend = recyclerMycartRecommend;
    this.rlSelectAll = rlSelectAll;
    this.smartrefresh = smartrefresh;
    this.titleBar = titleBar;
    this.tvGoChoice = tvGoChoice;
    this.tvLack = tvLack;
    this.tvSettlementOrDelete = tvSettlementOrDelete;
    this.tvTotalBookCurrency = tvTotalBookCurrency;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
  }

  /**
   * Returns the same object that was passed to bind, with the return type narrowed from View to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes cannot
   * be turned into LayoutParams, so they take effect only once a container assigns params.
   */
  @NonNull
  public static FragmentMycartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMycartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the parent is used
    // only to generate the root's LayoutParams. Attaching is done by addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mycart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout missing any required id fails here at
    // inflation time rather than at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentMycartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A tree missing a view inside the
      // bottomView subtree therefore throws from InMycarbottonBinding.bind with that inner id,
      // even if later ids here are also absent.
      InMycarbottonBinding binding_bottomView = InMycarbottonBinding.bind(bottomView);

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = rootView.findViewById(id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.lin_guesslike;
      LinearLayout linGuesslike = rootView.findViewById(id);
      if (linGuesslike == null) {
        break missingId;
      }

      id = R.id.lin_money;
      LinearLayout linMoney = rootView.findViewById(id);
      if (linMoney == null) {
        break missingId;
      }

      id = R.id.lin_mycart_lack;
      LinearLayout linMycartLack = rootView.findViewById(id);
      if (linMycartLack == null) {
        break missingId;
      }

      id = R.id.lin_settlement;
      LinearLayout linSettlement = rootView.findViewById(id);
      if (linSettlement == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      RelativeLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.recycler_mycart;
      SwipeRecyclerView recyclerMycart = rootView.findViewById(id);
      if (recyclerMycart == null) {
        break missingId;
      }

      id = R.id.recycler_mycart_lack;
      SwipeRecyclerView recyclerMycartLack = rootView.findViewById(id);
      if (recyclerMycartLack == null) {
        break missingId;
      }

      id = R.id.recycler_mycartRecommend;
      RecyclerView recyclerMycartRecommend = rootView.findViewById(id);
      if (recyclerMycartRecommend == null) {
        break missingId;
      }

      id = R.id.rl_selectAll;
      RelativeLayout rlSelectAll = rootView.findViewById(id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_go_choice;
      CustomRadiusTextView tvGoChoice = rootView.findViewById(id);
      if (tvGoChoice == null) {
        break missingId;
      }

      id = R.id.tv_lack;
      TextView tvLack = rootView.findViewById(id);
      if (tvLack == null) {
        break missingId;
      }

      id = R.id.tv_settlementOrDelete;
      CustomRadiusTextView tvSettlementOrDelete = rootView.findViewById(id);
      if (tvSettlementOrDelete == null) {
        break missingId;
      }

      id = R.id.tv_total_book_currency;
      TextView tvTotalBookCurrency = rootView.findViewById(id);
      if (tvTotalBookCurrency == null) {
        break missingId;
      }

      id = R.id.tvTotalDiscountPrice;
      TextView tvTotalDiscountPrice = rootView.findViewById(id);
      if (tvTotalDiscountPrice == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup has passed, so a root that is
      // not a RelativeLayout surfaces as a ClassCastException rather than as the missing-view
      // error.
      return new FragmentMycartBinding((RelativeLayout) rootView, binding_bottomView, imgSelect,
          ivBack, linEmpty, linGuesslike, linMoney, linMycartLack, linSettlement, lyTitle,
          recyclerMycart, recyclerMycartLack, recyclerMycartRecommend, rlSelectAll, smartrefresh,
          titleBar, tvGoChoice, tvLack, tvSettlementOrDelete, tvTotalBookCurrency,
          tvTotalDiscountPrice);
    }
    // Reached only by a break, with id still holding the id whose lookup returned null. Example:
    // if lin_money is the first absent view, id equals R.id.lin_money and getResourceName returns
    // a name of the form package:id/lin_money, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
