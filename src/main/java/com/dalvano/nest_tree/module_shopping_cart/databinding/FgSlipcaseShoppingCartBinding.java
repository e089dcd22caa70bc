/*
 * Binds the views of the fg_slipcase_shopping_cart layout to typed public fields, including list,
 * refresh and title-bar widgets from third-party libraries. Either inflate overload builds the
 * layout and passes its root to bind, or a caller binds an existing root. bind looks up seventeen
 * children in a fixed order, and each is assigned under the exact type its field declares. The
 * object is created only when all lookups succeed, so each public field is non-null from then on.
 * Everything is set once in the private constructor and never reassigned.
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
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FgSlipcaseShoppingCartBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to RelativeLayout rather than found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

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

  /**
   * Declared as SwipeRecyclerView, not as a plain RecyclerView; the view at recycler_mycart must
   * be that class, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerMycart;

  @NonNull
  public final SwipeRecyclerView recyclerMycartLack;

  /**
   * Unlike the two list fields above, this one is a plain RecyclerView, so it gets no
   * SwipeRecyclerView-specific methods.
   */
  @NonNull
  public final RecyclerView recyclerMycartRecommend;

  @NonNull
  public final RelativeLayout rlSelectAll;

  /**
   * Typed as the SmartRefreshLayout class from the refresh library, so the view at smartrefresh
   * must be that exact type or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout smartrefresh;

  /**
   * Typed as the TitleBar class from com.hjq.bar; bind assigns the view at titleBar under this
   * type.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGoChoice;

  @NonNull
  public final TextView tvLack;

  @NonNull
  public final TextView tvSettlementOrDelete;

  @NonNull
  public final TextView tvTotalBookCurrency;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  /**
   * Private, so every instance comes from bind, which has already checked each of the seventeen
   * views for null.
   */
  private FgSlipcaseShoppingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull LinearLayout linEmpty,
      @NonNull LinearLayout linGuesslike, @NonNull LinearLayout linMoney,
      @NonNull LinearLayout linMycartLack, @NonNull LinearLayout linSettlement,
      @NonNull SwipeRecyclerView recyclerMycart, @NonNull SwipeRecyclerView recyclerMycartLack,
      @NonNull RecyclerView recyclerMycartRecommend, @NonNull RelativeLayout rlSelectAll,
      @NonNull SmartRefreshLayout smartrefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvGoChoice, @NonNull TextView tvLack,
      @NonNull TextView tvSettlementOrDelete, @NonNull TextView tvTotalBookCurrency,
      @NonNull TextView tvTotalDiscountPrice) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.linEmpty = linEmpty;
    this.linGuesslike = linGuesslike;
    this.linMoney = linMoney;
    this.linMycartLack = linMycartLack;
    this.linSettlement = linSettlement;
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
   * Returns the same RelativeLayout each time; this is the view a fragment would return from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSlipcaseShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSlipcaseShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets that parent's LayoutParams. Attaching is still left
    // off, because LayoutInflater.inflate would then return the parent, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.fg_slipcase_shopping_cart, parent, false);
    // Passing true requires a non-null parent, since the root is added to it here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order with findViewById and breaks out at the first miss. For
   * example, a layout without lin_empty or smartrefresh reports lin_empty, because that lookup
   * comes first.
   */
  @NonNull
  public static FgSlipcaseShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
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

      // The two SwipeRecyclerView lookups are done under that type; a plain RecyclerView at either
      // id would fail here with ClassCastException rather than a missing-view error.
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
      TextView tvGoChoice = rootView.findViewById(id);
      if (tvGoChoice == null) {
        break missingId;
      }

      id = R.id.tv_lack;
      TextView tvLack = rootView.findViewById(id);
      if (tvLack == null) {
        break missingId;
      }

      id = R.id.tv_settlementOrDelete;
      TextView tvSettlementOrDelete = rootView.findViewById(id);
      if (tvSettlementOrDelete == null) {
        break missingId;
      }

      id = R.id.tv_total_book_currency;
      TextView tvTotalBookCurrency = rootView.findViewById(id);
      if (tvTotalBookCurrency == null) {
        break missingId;
      }

      // The last lookup; passing it is the only path to the constructor call below.
      id = R.id.tvTotalDiscountPrice;
      TextView tvTotalDiscountPrice = rootView.findViewById(id);
      if (tvTotalDiscountPrice == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even
      // after all children were found.
      return new FgSlipcaseShoppingCartBinding((RelativeLayout) rootView, imgSelect, linEmpty,
          linGuesslike, linMoney, linMycartLack, linSettlement, recyclerMycart, recyclerMycartLack,
          recyclerMycartRecommend, rlSelectAll, smartrefresh, titleBar, tvGoChoice, tvLack,
          tvSettlementOrDelete, tvTotalBookCurrency, tvTotalDiscountPrice);
    }
    // Reached only by a break; getResourceName turns the failing int id into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as an exception rather than giving back a binding with some fields
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
