/*
 * Connects BookDetailActicity's view fields to the views in its layout and sends clicks on twelve
 * views to its single onClick method. Some views are both a field and a click source; others, such
 * as rl_back, rl_author, rl_press, tv_myCart, tv_customerService and item_imeg_layout, are only
 * clicked. Each click source is kept in its own field so unbind can detach its listener. unbind
 * clears every field it set on the activity and may run only once.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

public class BookDetailActicity_ViewBinding implements Unbinder {
  private BookDetailActicity target;

  /**
   * One field per clickable view, needed only so unbind can remove the listeners it set.
   */
  private View imgRightView;

  private View imgRight2View;

  private View tvCollectView;

  private View tvJoinMyCartView;

  private View rlConditionView;

  private View imgShowView;

  private View rlBackView;

  private View rlAuthorView;

  private View rlPressView;

  private View tvMyCartView;

  private View tvCustomerServiceView;

  private View itemImegLayoutView;

  public BookDetailActicity_ViewBinding(BookDetailActicity target) {
    // Searches the window's decor view, so the activity's content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a wrong view type throws, naming the field or
   * method in the message.
   */
  public BookDetailActicity_ViewBinding(final BookDetailActicity target, View source) {
    this.target = target;

    View view;
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.recycler_relatedRecommendations = Utils.findRequiredViewAsType(source, R.id.recycler_relatedRecommendations, "field 'recycler_relatedRecommendations'", RecyclerView.class);
    // Views used both as a field and as a click source are found once, then cast to the field's
    // type.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    imgRightView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the one it
    // forwarded; the same wrapper is used for all twelve views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right2, "field 'img_right2' and method 'onClick'");
    target.img_right2 = Utils.castView(view, R.id.img_right2, "field 'img_right2'", ImageView.class);
    imgRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound as plain fields get no listener and need no kept reference.
    target.img_image = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'img_image'", ImageView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
    target.tv_publisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tv_publisher'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onClick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_myCart, "field 'tv_join_myCart' and method 'onClick'");
    // tv_join_myCart is cast to the custom PsqCustomBorderAndRadiusView type, so the layout must
    // use that class for this id.
    target.tv_join_myCart = Utils.castView(view, R.id.tv_join_myCart, "field 'tv_join_myCart'", PsqCustomBorderAndRadiusView.class);
    tvJoinMyCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tv_book_currency = Utils.findRequiredViewAsType(source, R.id.tv_book_currency, "field 'tv_book_currency'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_much_discount = Utils.findRequiredViewAsType(source, R.id.tv_much_discount, "field 'tv_much_discount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_condition, "field 'rl_condition' and method 'onClick'");
    target.rl_condition = Utils.castView(view, R.id.rl_condition, "field 'rl_condition'", RelativeLayout.class);
    rlConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_show, "field 'img_show' and method 'onClick'");
    target.img_show = Utils.castView(view, R.id.img_show, "field 'img_show'", ImageView.class);
    imgShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_newSize = Utils.findRequiredViewAsType(source, R.id.tv_newSize, "field 'tv_newSize'", TextView.class);
    // Views from here on are click-only: they are kept for unbinding but set no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_author, "method 'onClick'");
    rlAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_press, "method 'onClick'");
    rlPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myCart, "method 'onClick'");
    tvMyCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customerService, "method 'onClick'");
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_imeg_layout, "method 'onClick'");
    itemImegLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailActicity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, so the activity must not use them after
    // unbinding.
    target.in_tvTitle = null;
    target.tv_price = null;
    target.recycler_relatedRecommendations = null;
    target.img_right = null;
    target.img_right2 = null;
    target.img_image = null;
    target.tv_discount_price = null;
    target.tv_book_name = null;
    target.tv_author_name = null;
    target.tv_publisher = null;
    target.tv_intro = null;
    target.tv_collect = null;
    target.tv_join_myCart = null;
    target.smartrefresh = null;
    target.tv_book_currency = null;
    target.tv_size = null;
    target.tv_condition = null;
    target.tv_much_discount = null;
    target.rl_condition = null;
    target.img_show = null;
    target.tv_newSize = null;

    // Detaching each listener stops later clicks from reaching the activity.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    imgRight2View.setOnClickListener(null);
    imgRight2View = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvJoinMyCartView.setOnClickListener(null);
    tvJoinMyCartView = null;
    rlConditionView.setOnClickListener(null);
    rlConditionView = null;
    imgShowView.setOnClickListener(null);
    imgShowView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlAuthorView.setOnClickListener(null);
    rlAuthorView = null;
    rlPressView.setOnClickListener(null);
    rlPressView = null;
    tvMyCartView.setOnClickListener(null);
    tvMyCartView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    itemImegLayoutView.setOnClickListener(null);
    itemImegLayoutView = null;
  }
}
