/*
 * Wires a MyCartActivity to its layout: the constructor looks up each required view by id, casts
 * it, stores it in the activity's fields, and attaches debounced click listeners that all forward
 * to the activity's one onClick, which has to tell the views apart by the View it receives. The
 * binder keeps its own references to the seven clickable views so that unbind can detach their
 * listeners later. unbind clears the activity's view fields and those listeners, and it can run
 * only once per binding because a second call throws.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCartActivity_ViewBinding implements Unbinder {
  private MyCartActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because rl_back,
   * rl_selectAll, tv_go_choice and tv_moveCollection get no activity field at all, and unbind
   * needs a reference to each one to remove its listener.
   */
  private View viewTvRight;

  private View viewTvSettlementOrDelete;

  private View viewTvDelete;

  private View viewRlBack;

  private View viewRlSelectAll;

  private View viewTvGoChoice;

  private View viewTvMoveCollection;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or the lookups of required ids fail with an exception.
   */
  public MyCartActivity_ViewBinding(MyCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type stops binding with an
   * exception that names the field, so a layout change that drops or retypes one of these views
   * must be matched here and in the activity.
   */
  public MyCartActivity_ViewBinding(final MyCartActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_mycart = Utils.findRequiredViewAsType(source, R.id.recycler_mycart, "field 'recycler_mycart'", SwipeRecyclerView.class);
    target.recycler_mycartRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_mycartRecommend, "field 'recycler_mycartRecommend'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    // The view is found once as a plain View and then cast for the field, so the same instance is
    // both stored in tv_right and kept in viewTvRight for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // The debouncing listener suppresses repeat taps that arrive in quick succession, so a burst
    // of taps on this view reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin_money = Utils.findRequiredViewAsType(source, R.id.lin_money, "field 'lin_money'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_settlementOrDelete, "field 'tv_settlementOrDelete' and method 'onClick'");
    target.tv_settlementOrDelete = Utils.castView(view, R.id.tv_settlementOrDelete, "field 'tv_settlementOrDelete'", TextView.class);
    viewTvSettlementOrDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
    target.tv_total_book_currency = Utils.findRequiredViewAsType(source, R.id.tv_total_book_currency, "field 'tv_total_book_currency'", TextView.class);
    target.tv_total_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_price, "field 'tv_total_discount_price'", TextView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.lin_guesslike = Utils.findRequiredViewAsType(source, R.id.lin_guesslike, "field 'lin_guesslike'", LinearLayout.class);
    target.lin_settlement = Utils.findRequiredViewAsType(source, R.id.lin_settlement, "field 'lin_settlement'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler_mycart_lack = Utils.findRequiredViewAsType(source, R.id.recycler_mycart_lack, "field 'recycler_mycart_lack'", SwipeRecyclerView.class);
    target.tv_lack = Utils.findRequiredViewAsType(source, R.id.tv_lack, "field 'tv_lack'", TextView.class);
    target.lin_mycart_lack = Utils.findRequiredViewAsType(source, R.id.lin_mycart_lack, "field 'lin_mycart_lack'", LinearLayout.class);
    // These ids bind only a click handler and no activity field, so the description names just the
    // method, and the binder's own field is the only reference kept to the view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectAll, "method 'onClick'");
    viewRlSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_choice, "method 'onClick'");
    viewTvGoChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moveCollection, "method 'onClick'");
    viewTvMoveCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeat call hits the
    // null check and throws instead of clearing twice.
    MyCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so any activity code that reaches one
    // of them after unbind, such as a late callback, gets a NullPointerException.
    target.recycler_mycart = null;
    target.recycler_mycartRecommend = null;
    target.smartrefresh = null;
    target.in_tvTitle = null;
    target.tv_right = null;
    target.lin_money = null;
    target.tv_settlementOrDelete = null;
    target.img_select = null;
    target.tv_total_book_currency = null;
    target.tv_total_discount_price = null;
    target.rl_toolbar = null;
    target.lin_empty = null;
    target.tv_left = null;
    target.img_left = null;
    target.lin_guesslike = null;
    target.lin_settlement = null;
    target.lin = null;
    target.tv_delete = null;
    target.recycler_mycart_lack = null;
    target.tv_lack = null;
    target.lin_mycart_lack = null;

    // Setting each listener to null drops the anonymous listener that holds target, so the views
    // no longer keep the activity reachable through their click handlers.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvSettlementOrDelete.setOnClickListener(null);
    viewTvSettlementOrDelete = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlSelectAll.setOnClickListener(null);
    viewRlSelectAll = null;
    viewTvGoChoice.setOnClickListener(null);
    viewTvGoChoice = null;
    viewTvMoveCollection.setOnClickListener(null);
    viewTvMoveCollection = null;
  }
}
