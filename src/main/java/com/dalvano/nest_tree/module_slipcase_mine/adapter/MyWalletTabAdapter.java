/*
 * Supplies the wallet pager's pages: position 0 is a BalanceFragment and position 1 a
 * BookCurrencyFragment, each built new on request, with the page count taken from the titles
 * array.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalvano.nest_tree.module_slipcase_mine.fg.BalanceFragment;
import com.dalvano.nest_tree.module_slipcase_mine.fg.BookCurrencyFragment;

public class MyWalletTabAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    public MyWalletTabAdapter(FragmentManager fm,String[] tabTitle) {
        super(fm);
        this.titles=tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment=null;
        // getCount follows titles.length, so a third or later title reaches this switch with no
        // matching case and gets null back.
        switch (position){
            case 0:
                fragment=new BalanceFragment();
                break;
            case 1:
                fragment=new BookCurrencyFragment();

                break;

        }



        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
