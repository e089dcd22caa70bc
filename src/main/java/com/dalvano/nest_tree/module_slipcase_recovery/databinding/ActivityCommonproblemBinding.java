/*
 * Wraps the activity_commonproblem layout in a ViewBinding that holds a TabLayout and a ViewPager.
 * Inflating goes through bind, which finds both views by ID and returns a binding only when both
 * exist. getRoot returns the LinearLayoutCompat root.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCommonproblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Private, so bind, after its null checks, is the only place instances come from.
   */
  private ActivityCommonproblemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout mTabLayout, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonproblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonproblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commonproblem, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonproblemBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the missing view's ID.
    int id;
    // The TabLayout is looked up first; if both views are absent, only mTabLayout is named in the
    // exception.
    missingId: {
      id = R.id.mTabLayout;
      TabLayout mTabLayout = (TabLayout) rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other root type throws a
      // ClassCastException here.
      return new ActivityCommonproblemBinding((LinearLayoutCompat) rootView, mTabLayout,
          mViewPager);
    }
    // The failing ID is turned into its full resource name so the message can be read without
    // looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
