/*
 * Supplies the main screen's ViewPager2 with pages taken from a caller-supplied list of
 * BaseFragment instances, one page per list element, in list order.
 */
package com.dalvano.nest_tree.module_slipase_main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalvano.nest_tree.lib_base.act.BaseFragment;

import java.util.List;

/**
 * 文件描述：主页ViewPager2的Fragment适配器
 *
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    private List<BaseFragment> fragments;

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> fragmentList) {
        super(fragmentActivity);
        this.fragments=fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at this index rather than building a new one, so position
        // must be below getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }


}
