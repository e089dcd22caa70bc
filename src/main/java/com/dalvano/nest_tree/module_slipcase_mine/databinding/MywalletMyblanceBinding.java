/*
 * Holds the LinearLayout root of the mywallet_myblance layout with its TabLayout and
 * NoScrollViewPager, each found once by ID. inflate builds the view tree and passes it to bind,
 * which checks both children before it builds the binding.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class MywalletMyblanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final NoScrollViewPager mViewPager;

  private MywalletMyblanceBinding(@NonNull LinearLayout rootView, @NonNull TabLayout mTabLayout,
      @NonNull NoScrollViewPager mViewPager) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MywalletMyblanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MywalletMyblanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating, instead of through inflate's own flag, keeps the returned
    // View as the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mywallet_myblance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MywalletMyblanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, tab layout then pager; the first missing one stops the search, and
      // its ID reaches the exception.
      id = R.id.mTabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      return new MywalletMyblanceBinding((LinearLayout) rootView, mTabLayout, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
