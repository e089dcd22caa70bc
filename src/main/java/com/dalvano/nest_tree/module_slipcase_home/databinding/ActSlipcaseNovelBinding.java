/*
 * Inflates or wraps the act_slipcase_novel layout and exposes typed references to its app bar,
 * collapsing toolbar, title bar, refresh wrapper, auto-loading list, tag list, tag container and
 * two text views. The inflate overloads create the view tree and pass it to bind, which checks
 * nine child IDs in a fixed sequence. The binding is built only after all nine are found, and the
 * first missing one aborts with an exception that names it.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActSlipcaseNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AutoLoadRecyclerView commonRecy;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  @NonNull
  public final LinearLayoutCompat llTagContainer;

  @NonNull
  public final RecyclerView tagRecy;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvOffTxt;

  @NonNull
  public final AppCompatTextView tvOnTxt;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field of an
   * existing instance is null.
   */
  private ActSlipcaseNovelBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AutoLoadRecyclerView commonRecy, @NonNull SmartRefreshLayout commonRefreshLayout,
      @NonNull LinearLayoutCompat llTagContainer, @NonNull RecyclerView tagRecy,
      @NonNull TitleBar titleBar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull AppCompatTextView tvOffTxt, @NonNull AppCompatTextView tvOnTxt) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commonRecy = commonRecy;
    this.commonRefreshLayout = commonRefreshLayout;
    this.llTagContainer = llTagContainer;
    this.tagRecy = tagRecy;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
    this.tvOffTxt = tvOffTxt;
    this.tvOnTxt = tvOnTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSlipcaseNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSlipcaseNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and bind wraps that
    // root. Attaching happens separately, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.act_slipcase_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSlipcaseNovelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it holds the ID that was not found.
    // For example, a layout lacking tag_recy passes four lookups and exits with id equal to
    // R.id.tag_recy.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root, not only as direct children.
      id = R.id.common_recy;
      AutoLoadRecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.common_refresh_layout;
      SmartRefreshLayout commonRefreshLayout = rootView.findViewById(id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayoutCompat llTagContainer = rootView.findViewById(id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.tag_recy;
      RecyclerView tagRecy = rootView.findViewById(id);
      if (tagRecy == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_off_txt;
      AppCompatTextView tvOffTxt = rootView.findViewById(id);
      if (tvOffTxt == null) {
        break missingId;
      }

      id = R.id.tv_on_txt;
      AppCompatTextView tvOnTxt = rootView.findViewById(id);
      if (tvOnTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here, even though every lookup passed.
      return new ActSlipcaseNovelBinding((LinearLayout) rootView, appbar, commonRecy,
          commonRefreshLayout, llTagContainer, tagRecy, titleBar, toolbarLayout, tvOffTxt, tvOnTxt);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the view's ID as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
