/*
 * Supplies the pages of a ViewPager: position 0 builds a RecyclingRulesFragment and position 1 a
 * BookRulesFragment, each created when the pager asks for it.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalvano.nest_tree.module_slipcase_recovery.fg.BookRulesFragment;
import com.dalvano.nest_tree.module_slipcase_recovery.fg.RecyclingRulesFragment;

//ViewPager 的 fragment 适配器
public class CommonProblemAdapter extends FragmentStatePagerAdapter {
    /**
     * Only the array's length is read here, as the page count.
     */
    private String[] tabTitles;

    public CommonProblemAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitles = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Any other position leaves this null; with three titles, position 2 would get null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new RecyclingRulesFragment();
                break;
            case 1:
                fragment = new BookRulesFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }


}
