/*
 * Holds twelve public references into the fg_slipcase_home layout: one is the FrameLayout root
 * itself and one is a nested binding for the included tab layout. inflate builds the tree and
 * hands the root to bind. bind resolves each required view in a fixed order, then either returns a
 * complete binding through the private constructor or throws naming the first id it could not
 * find. Every field is final and set once, so a binding never holds a null reference.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.common.databinding.CommonNavigatTabLayoutBinding;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_banner.BannerViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FgSlipcaseHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner advertBanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerViewPager bvpBanner;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  /**
   * Points at the same FrameLayout as rootView, because bind takes it from the root by cast rather
   * than by id lookup.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Holds a binding object instead of a View, so the included layout's children are reached
   * through that binding's fields.
   */
  @NonNull
  public final CommonNavigatTabLayoutBinding includeNavigatTabLayout;

  @NonNull
  public final AppCompatImageView ivGoScan;

  @NonNull
  public final ImageView ivRecyclingActivities;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 vpSlipcaseHome;

  private FgSlipcaseHomeBinding(@NonNull FrameLayout rootView, @NonNull Banner advertBanner,
      @NonNull AppBarLayout appbar, @NonNull BannerViewPager bvpBanner,
      @NonNull SmartRefreshLayout commonRefreshLayout, @NonNull FrameLayout containerLayout,
      @NonNull CommonNavigatTabLayoutBinding includeNavigatTabLayout,
      @NonNull AppCompatImageView ivGoScan, @NonNull ImageView ivRecyclingActivities,
      @NonNull AppCompatImageView ivSearch, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager2 vpSlipcaseHome) {
    this.rootView = rootView;
    this.advertBanner = advertBanner;
    this.appbar = appbar;
    this.bvpBanner = bvpBanner;
    this.commonRefreshLayout = commonRefreshLayout;
    this.containerLayout = containerLayout;
    this.includeNavigatTabLayout = includeNavigatTabLayout;
    this.ivGoScan = ivGoScan;
    this.ivRecyclingActivities = ivRecyclingActivities;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.vpSlipcaseHome = vpSlipcaseHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSlipcaseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSlipcaseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand lets a non-null parent supply layout params without
    // the inflater attaching. Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_slipcase_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSlipcaseHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These checks run top to bottom, so when several views are absent the message names the
      // earliest; for example, if both iv_search and toolbar are missing, iv_search is reported.
      id = R.id.advert_banner;
      Banner advertBanner = rootView.findViewById(id);
      if (advertBanner == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bvp_banner;
      BannerViewPager bvpBanner = rootView.findViewById(id);
      if (bvpBanner == null) {
        break missingId;
      }

      id = R.id.common_refresh_layout;
      SmartRefreshLayout commonRefreshLayout = rootView.findViewById(id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      // No id is assigned here because the root needs no lookup. The cast runs at this point, so a
      // root that is not a FrameLayout throws ClassCastException even when later views are
      // missing.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.include_navigat_tab_layout;
      View includeNavigatTabLayout = rootView.findViewById(id);
      if (includeNavigatTabLayout == null) {
        break missingId;
      }
      // Only the include's root is checked in this method; the views inside it are resolved by
      // CommonNavigatTabLayoutBinding.bind.
      CommonNavigatTabLayoutBinding binding_includeNavigatTabLayout = CommonNavigatTabLayoutBinding.bind(includeNavigatTabLayout);

      id = R.id.iv_go_scan;
      AppCompatImageView ivGoScan = rootView.findViewById(id);
      if (ivGoScan == null) {
        break missingId;
      }

      id = R.id.ivRecyclingActivities;
      ImageView ivRecyclingActivities = rootView.findViewById(id);
      if (ivRecyclingActivities == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vp_slipcase_home;
      ViewPager2 vpSlipcaseHome = rootView.findViewById(id);
      if (vpSlipcaseHome == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerLayout.
      return new FgSlipcaseHomeBinding((FrameLayout) rootView, advertBanner, appbar, bvpBanner,
          commonRefreshLayout, containerLayout, binding_includeNavigatTabLayout, ivGoScan,
          ivRecyclingActivities, ivSearch, toolbar, toolbarLayout, vpSlipcaseHome);
    }
    // Reached only through break, with id still set to the lookup that returned null;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
