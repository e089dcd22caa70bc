/*
 * Binds AboutWeActivity's annotated fields and clicks. The constructor looks up each required view
 * in the source view, assigns the activity fields and attaches debouncing listeners that forward
 * to the activity's onClick. The one-argument constructor binds against the window's decor view.
 * unbind clears the fields and listeners and may run only once.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231391;

  private View view2131231592;

  @UiThread
  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id or the view has another type, so the layout and the
    // fields must stay in step.
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv, "method 'onClick'");
    view2131231592 = view;
    // The debouncing listener suppresses a second click that arrives before the main thread has
    // handled the first. This is on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutWeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the IllegalStateException above.
    this.target = null;

    target.in_tvTitle = null;
    target.rl_toolbar = null;
    target.tv_version = null;

    view2131231592.setOnClickListener(null);
    view2131231592 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
  }
}
