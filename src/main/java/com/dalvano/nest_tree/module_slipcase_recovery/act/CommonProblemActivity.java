/*
 * Shows two rule pages, recovery rules and book buying rules, as tabs over a ViewPager. It opens
 * on the page index passed in the intent extra pos, or 0 when there are no extras. The tabs and
 * the pager are linked both ways: swiping a page moves the tab indicator, and tapping a tab moves
 * the pager.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.act;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.dalvano.nest_tree.module_slipcase_recovery.adpter.CommonProblemAdapter;
import com.dalvano.nest_tree.module_slipcase_recovery.databinding.ActivityCommonproblemBinding;
import com.google.android.material.tabs.TabLayout;

@Route(path = "/recovery/CommonProblemActivity")
public class CommonProblemActivity extends AppActivity<ActivityCommonproblemBinding, AppPresenter> {
    private int initialTab;
    private Bundle extras;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commonproblem;
    }

    @Override
    public void initData() {
        extras = getIntent().getExtras();
        if (extras != null) {
            // Read before setupTabs so that setCurrentItem can open on the requested page.
            initialTab = extras.getInt("pos");
        }
        setupTabs();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    /**
     * These titles set both the number of tabs and the titles handed to the adapter.
     */
    private String[] tabTitles = {"回收规则", "买书规则"};
    private CommonProblemAdapter adapter;

    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            mViewBinding.mTabLayout.addTab(mViewBinding.mTabLayout.newTab().setText(tabTitles[i]));
        }
        mViewBinding.mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_text_color));
        mViewBinding.mTabLayout.setTabTextColors(getResources().getColor(R.color.common_text_hint_color), getResources().getColor(R.color.common_text_color));
        // A limit of 3 is more than the two pages, so both pages stay loaded once created.
        mViewBinding.mViewPager.setOffscreenPageLimit(3);
        adapter = new CommonProblemAdapter(getSupportFragmentManager(), tabTitles);
        mViewBinding.mViewPager.setAdapter(adapter);
        mViewBinding.mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mViewBinding.mTabLayout));
        // Called after the page listener is added, so the tab indicator follows to the starting
        // page.
        mViewBinding.mViewPager.setCurrentItem(initialTab);
        mViewBinding.mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewBinding.mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView() {
        titleBar.setTitle("常见问题");
    }

    @Override
    public AppPresenter createPresenter() {
        // Returns null, so no presenter is created for this screen.
        return null;
    }


    public int getEmptyLayoutId() {
        return 0;
    }

}
