/*
 * Connects the activity's annotated view fields to views in its layout and sends clicks on five of
 * those views to the activity's OnClick. The constructor looks up each view by id, and the lookup
 * fails when a required view is absent. The clickable views are kept in fields so that unbind can
 * detach their listeners. unbind clears every field, and the cleared target makes a second call
 * throw.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

public class BookRecoveryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  private BookRecoveryActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View tvRightView;
  private View tvDeleteView;
  private View tvRecoveryNowView;
  private View scanCodeView;
  private View rlBackView;

  public BookRecoveryActivity_ViewBinding(BookRecoveryActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BookRecoveryActivity_ViewBinding(final BookRecoveryActivity target, View source) {
    this.target = target;

    View view;
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    // The id is looked up once and then cast, so one view serves both as the field value and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.recycler_isbn = Utils.findRequiredViewAsType(source, R.id.recycler_isbn, "field 'recycler_isbn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'OnClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", PsqCustomBorderAndRadiusView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recoveryNow, "field 'tv_recoveryNow' and method 'OnClick'");
    target.tv_recoveryNow = Utils.castView(view, R.id.tv_recoveryNow, "field 'tv_recoveryNow'", PsqCustomBorderAndRadiusView.class);
    tvRecoveryNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_scanCode, "field 'img_scanCode' and method 'OnClick'");
    target.img_scanCode = Utils.castView(view, R.id.img_scanCode, "field 'img_scanCode'", ImageView.class);
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_recovery_price = Utils.findRequiredViewAsType(source, R.id.tv_recovery_price, "field 'tv_recovery_price'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // The back area has no field in the activity; it is bound only so its clicks reach OnClick.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookRecoveryActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach listeners that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in_tvTitle = null;
    target.tv_right = null;
    target.tv_left = null;
    target.recycler_isbn = null;
    target.tv_delete = null;
    target.tv_recoveryNow = null;
    target.img_left = null;
    target.img_scanCode = null;
    target.tv_recovery_price = null;
    target.scrollview = null;

    // Removing each listener ensures no click reaches the activity after unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvRecoveryNowView.setOnClickListener(null);
    tvRecoveryNowView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
