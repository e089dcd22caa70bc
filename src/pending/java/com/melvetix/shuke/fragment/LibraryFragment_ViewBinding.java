/*
 * Connects the library fragment's five layout views to its fields through ButterKnife and sends
 * clicks on the all, search and scan rows to its onClick; unbind reverses this.
 */
package com.melvetix.shuke.fragment;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;
import com.youth.banner.Banner;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  private View rlAllView;

  private View rlSearchView;

  private View rlSearchScanningView;

  /**
   * Every view is required, so a layout without one of these ids throws during binding with the
   * quoted text in the error.
   */
  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    // The three clickable rows have no fields; each one's view is kept only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClick'");
    rlAllView = view;
    // Debounced listeners pass the clicked view through, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_scanning, "method 'onClick'");
    rlSearchScanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the fragment no longer holds views from the layout after it is
    // destroyed.
    target.banner = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.smartrefresh = null;
    target.textSwitcher = null;

    // Each row's listener refers to the fragment, so it is removed before the reference is
    // dropped.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlSearchScanningView.setOnClickListener(null);
    rlSearchScanningView = null;
  }
}
