/*
 * Binds the item_father layout: a LinearLayout root holding an ImageView, a RelativeLayout, a
 * TextView and a WebView. inflate expands the layout and calls bind, which resolves the four
 * children by id in field order and constructs the binding only if each one is found. The fields
 * are final, so one binding always refers to the views of the single tree it was bound to.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class ItemFatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFaq;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A WebView inside the tree; binding only looks it up, so any content or settings are left to
   * whoever holds this field.
   */
  @NonNull
  public final WebView web;

  private ItemFatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFaq,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.imgFaq = imgFaq;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_father, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the checks in bind apply equally to trees inflated by this
    // class and to trees passed in directly.
    return bind(root);
  }

  @NonNull
  public static ItemFatherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    // Example: if rl_title is absent, id becomes img_faq and that lookup succeeds, then id becomes
    // rl_title and the break leaves it there, so the message names rl_title.
    missingId: {
      id = R.id.img_faq;
      ImageView imgFaq = rootView.findViewById(id);
      if (imgFaq == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new ItemFatherBinding((LinearLayout) rootView, imgFaq, rlTitle, tvTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
