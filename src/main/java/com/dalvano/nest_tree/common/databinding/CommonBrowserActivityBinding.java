/*
 * View binding for the browser screen layout, which has a LinearLayout root. It resolves the four
 * child views by id once and keeps them in final fields for callers. Both inflate overloads end in
 * bind, which is also the entry point when the view already exists. A missing id stops binding
 * with an exception that names that id.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.widget.BrowserView;
import com.dalvano.nest_tree.widget_ui.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for common_browser_activity: progress bar, status layout, refresh layout and web view.
 */
public final class CommonBrowserActivityBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  @NonNull

  public final StatusLayout hlBrowserHint;



  @NonNull

  public final ProgressBar pbBrowserProgress;



  @NonNull

  public final SmartRefreshLayout slBrowserRefresh;



  @NonNull

  public final BrowserView wvBrowserView;



  private CommonBrowserActivityBinding(@NonNull LinearLayout rootView,

      @NonNull StatusLayout hlBrowserHint, @NonNull ProgressBar pbBrowserProgress,

      @NonNull SmartRefreshLayout slBrowserRefresh, @NonNull BrowserView wvBrowserView) {

    this.rootView = rootView;

    this.hlBrowserHint = hlBrowserHint;

    this.pbBrowserProgress = pbBrowserProgress;

    this.slBrowserRefresh = slBrowserRefresh;

    this.wvBrowserView = wvBrowserView;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static CommonBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static CommonBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflates with attachToParent false so the layout params still come from parent, then adds
    // the view itself. With attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.common_browser_activity, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static CommonBrowserActivityBinding bind(@NonNull View rootView) {

    // The body of this method is generated in a way you would not otherwise write.

    // This is done to optimize the compiled bytecode for size and performance.

    int id;

    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // at the first view that was not found. Lookups run in field order, hint first.
    missingId: {

      id = R.id.hl_browser_hint;

      StatusLayout hlBrowserHint = ViewBindings.findChildViewById(rootView, id);

      if (hlBrowserHint == null) {

        break missingId;

      }



      id = R.id.pb_browser_progress;

      ProgressBar pbBrowserProgress = ViewBindings.findChildViewById(rootView, id);

      if (pbBrowserProgress == null) {

        break missingId;

      }



      id = R.id.sl_browser_refresh;

      SmartRefreshLayout slBrowserRefresh = ViewBindings.findChildViewById(rootView, id);

      if (slBrowserRefresh == null) {

        break missingId;

      }



      id = R.id.wv_browser_view;

      BrowserView wvBrowserView = ViewBindings.findChildViewById(rootView, id);

      if (wvBrowserView == null) {

        break missingId;

      }



      // The cast requires the layout root to be a LinearLayout; binding a view of another type
      // throws ClassCastException.
      return new CommonBrowserActivityBinding((LinearLayout) rootView, hlBrowserHint,

          pbBrowserProgress, slBrowserRefresh, wvBrowserView);

    }

    // Turns the numeric id into its resource name, of the form package:id/wv_browser_view, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
