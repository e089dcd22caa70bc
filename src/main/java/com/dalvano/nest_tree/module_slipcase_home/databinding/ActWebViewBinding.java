/*
 * Inflates or wraps the act_web_view layout, whose single required child is a WebView. inflate
 * builds the view tree unattached, optionally adds it to parent, then calls bind. bind finds the
 * WebView by ID and throws, naming that ID, if it is absent.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

public final class ActWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private ActWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.act_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      // findViewById searches the root's whole subtree, so the WebView need not be a direct child.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActWebViewBinding((LinearLayout) rootView, webView);
    }
    // Only one lookup exists, so here id is always R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
