/*
 * Binds AccountBindingActivity's annotated fields and clicks. The constructor looks up each
 * required view in the source view, assigns the activity fields and attaches debouncing listeners
 * on the bind button and the back area, both forwarding to onClick. The one-argument constructor
 * binds against the window's decor view. unbind nulls every field and removes both listeners, and
 * a second call throws IllegalStateException.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

public class AccountBindingActivity_ViewBinding implements Unbinder {
  private AccountBindingActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231391;

  private View view2131231613;

  @UiThread
  public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
    this.target = target;

    View view;
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.lin_aliPayInfo = Utils.findRequiredViewAsType(source, R.id.lin_aliPayInfo, "field 'lin_aliPayInfo'", LinearLayout.class);
    target.lin_showAliPayInfo = Utils.findRequiredViewAsType(source, R.id.lin_showAliPayInfo, "field 'lin_showAliPayInfo'", LinearLayout.class);
    // tv_bind is both a field and a click target. The view is looked up once, cast to
    // PsqCustomBorderAndRadiusView for the field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onClick'");
    // castView throws if the view is not a PsqCustomBorderAndRadiusView, so the layout must
    // declare that type for this id.
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", PsqCustomBorderAndRadiusView.class);
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup is independent, so the remaining fields can be bound after the listener is set.
    target.edt_account = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edt_account'", EditText.class);
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", EditText.class);
    target.tv_alipay_name = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tv_alipay_name'", TextView.class);
    target.tv_alipay_account = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tv_alipay_account'", TextView.class);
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
    AccountBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail instead of nulling fields twice.
    this.target = null;

    target.in_tvTitle = null;
    target.lin_aliPayInfo = null;
    target.lin_showAliPayInfo = null;
    target.tv_bind = null;
    target.edt_account = null;
    target.edt_username = null;
    target.tv_alipay_name = null;
    target.tv_alipay_account = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
  }
}
