/*
 * Inflates or wraps the act_special_subject layout and exposes typed references to its app bar,
 * collapsing toolbar, title bar, refresh wrapper, auto-loading list, cover image, intro text and
 * title text. Both inflate overloads build the view tree and hand it to bind, which resolves the
 * children in a set order and constructs the binding only when all are found. Unlike the other
 * children, containerLayout is not searched for: it is the root itself, so rootView and
 * containerLayout refer to the same FrameLayout.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.AlignTextView;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActSpecialSubjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AutoLoadRecyclerView commonRecy;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  /**
   * Holds the same object as rootView; the root is exposed here as a public field, while rootView
   * stays private behind getRoot.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatImageView ivSubjectConver;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AlignTextView tvSubjectIntro;

  @NonNull
  public final AppCompatTextView tvSubjectTitle;

  /**
   * Only bind calls this constructor, after all lookups succeed, so no field of an instance is
   * ever null.
   */
  private ActSpecialSubjectBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AutoLoadRecyclerView commonRecy, @NonNull SmartRefreshLayout commonRefreshLayout,
      @NonNull FrameLayout containerLayout, @NonNull AppCompatImageView ivSubjectConver,
      @NonNull TitleBar titleBar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull AlignTextView tvSubjectIntro, @NonNull AppCompatTextView tvSubjectTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commonRecy = commonRecy;
    this.commonRefreshLayout = commonRefreshLayout;
    this.containerLayout = containerLayout;
    this.ivSubjectConver = ivSubjectConver;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
    this.tvSubjectIntro = tvSubjectIntro;
    this.tvSubjectTitle = tvSubjectTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSpecialSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSpecialSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout root; attaching
    // it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.act_special_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSpecialSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves id at the ID that was not found. For
    // example, if iv_subject_conver is absent, three lookups pass and id ends as
    // R.id.iv_subject_conver.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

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

      // There is no lookup here: the root itself is the container, so this step can never break
      // out, and id is left unchanged. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.iv_subject_conver;
      AppCompatImageView ivSubjectConver = rootView.findViewById(id);
      if (ivSubjectConver == null) {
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

      id = R.id.tv_subject_intro;
      AlignTextView tvSubjectIntro = rootView.findViewById(id);
      if (tvSubjectIntro == null) {
        break missingId;
      }

      id = R.id.tv_subject_title;
      AppCompatTextView tvSubjectTitle = rootView.findViewById(id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      // This second cast yields the same object already held in containerLayout.
      return new ActSpecialSubjectBinding((FrameLayout) rootView, appbar, commonRecy,
          commonRefreshLayout, containerLayout, ivSubjectConver, titleBar, toolbarLayout,
          tvSubjectIntro, tvSubjectTitle);
    }
    // Resolves the last assigned id to its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
