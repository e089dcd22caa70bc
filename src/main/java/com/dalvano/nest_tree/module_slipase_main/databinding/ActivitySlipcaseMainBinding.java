/*
 * Binds the activity_slipcase_main layout, whose root is a RelativeLayout, to typed references for
 * its bottom navigation view and its ViewPager2. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required child by ID and builds the binding only when
 * every lookup succeeds.
 */
package com.dalvano.nest_tree.module_slipase_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.module_slipase_main.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivitySlipcaseMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bvMainNavigation;

  @NonNull
  public final ViewPager2 navPager;

  private ActivitySlipcaseMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bvMainNavigation, @NonNull ViewPager2 navPager) {
    this.rootView = rootView;
    this.bvMainNavigation = bvMainNavigation;
    this.navPager = navPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlipcaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlipcaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root. When attachToParent is true, the root is
    // added to the parent below instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_slipcase_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlipcaseMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. For example, a missing nav_pager leaves id at
    // R.id.nav_pager, and that resource name goes into the exception message.
    missingId: {
      id = R.id.bv_main_navigation;
      BottomNavigationView bvMainNavigation = (BottomNavigationView) rootView.findViewById(id);
      if (bvMainNavigation == null) {
        break missingId;
      }

      id = R.id.nav_pager;
      ViewPager2 navPager = (ViewPager2) rootView.findViewById(id);
      if (navPager == null) {
        break missingId;
      }

      return new ActivitySlipcaseMainBinding((RelativeLayout) rootView, bvMainNavigation, navPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
