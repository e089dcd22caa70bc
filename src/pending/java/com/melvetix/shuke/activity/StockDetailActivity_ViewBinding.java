/*
 * Binds the views of a stock detail screen into fields of StockDetailActivity and sends clicks on
 * the image and back views to its onClick, and unbind releases all of it. The constructor looks up
 * each view by id and throws if a required one is missing, so the activity's layout must already
 * be set. unbind may run only once.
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

import com.melvetix.shuke.R;

public class StockDetailActivity_ViewBinding implements Unbinder {
  private StockDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the image view.
   */
  private View view7f08015d;

  private View view7f08029f;

  public StockDetailActivity_ViewBinding(StockDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StockDetailActivity_ViewBinding(final StockDetailActivity target, View source) {
    this.target = target;

    View view;
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
    target.tv_isbn = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tv_isbn'", TextView.class);
    target.tv_created_at = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
    // The image is both a field and a click source, so it is looked up once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.img_image, "field 'img_image' and method 'onClick'");
    target.img_image = Utils.castView(view, R.id.img_image, "field 'img_image'", ImageView.class);
    view7f08015d = view;
    // The debouncing listener lets a quick burst of taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler_stocknumtype = Utils.findRequiredViewAsType(source, R.id.recycler_stocknumtype, "field 'recycler_stocknumtype'", RecyclerView.class);
    // The back view has no field, so only its listener is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f08029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in_tvTitle = null;
    target.rl_toolbar = null;
    target.tv_book_name = null;
    target.tv_author_name = null;
    target.tv_isbn = null;
    target.tv_created_at = null;
    target.img_image = null;
    target.recycler_stocknumtype = null;

    // Removing the listeners drops the views' reference to the activity, which the anonymous
    // listeners hold.
    view7f08015d.setOnClickListener(null);
    view7f08015d = null;
    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
  }
}
