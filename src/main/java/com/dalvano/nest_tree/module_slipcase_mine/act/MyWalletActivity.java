/*
 * Shows the wallet screen as a view pager with one page per entry in tabTitles, built by
 * MyWalletTabAdapter. The tab strip and the pager are linked both ways: swipes update the selected
 * tab through TabLayoutOnPageChangeListener, and selecting a tab moves the pager. The screen makes
 * no requests, and onResponse does nothing.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.MyWalletTabAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityMywalletBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 我的钱包
 */
@Route(path = "/mine/MyWalletActivity")
public class MyWalletActivity extends AppActivity<ActivityMywalletBinding, UserInfoPresent> implements CommonViewImpl {

    private MyWalletTabAdapter tabAdapter;
    /**
     * These titles set both the number of tabs and, through the adapter, the number of pages, in
     * the same order.
     */
    private String[] tabTitles = {"现金", "书币"};

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getActivityContext());
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mywallet;
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.myWallet));
        initTabs();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onResponse(@NotNull Object response, int reqId) {

    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        // The tab strip is filled and styled but kept hidden, so pages are reached by swiping.
        binding.wallet.mTabLayout.setVisibility(View.GONE);
        for (String title : tabTitles) {
            binding.wallet.mTabLayout.addTab(binding.wallet.mTabLayout.newTab().setText(title));
        }
        binding.wallet.mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color18D2));
        binding.wallet.mTabLayout.setTabTextColors(getResources().getColor(R.color.color7B), getResources().getColor(R.color.color18D2));
        // With two pages, a limit of 2 keeps both pages alive while either one is shown.
        binding.wallet.mViewPager.setOffscreenPageLimit(2);

        tabAdapter = new MyWalletTabAdapter(getSupportFragmentManager(), tabTitles);
        binding.wallet.mViewPager.setAdapter(tabAdapter);
        binding.wallet.mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.wallet.mTabLayout));

        // Only selection is acted on: the pager jumps to the tab's index. Unselect and reselect do
        // nothing.
        binding.wallet.mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.wallet.mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }
}
