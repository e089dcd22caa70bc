/*
 * Feeds a ViewPager one LibraryPagerFragment per tab. The tab count comes from the title array,
 * and each fragment's arguments come from the type-id and page arrays at the same index.
 */
package com.melvetix.shuke.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvetix.shuke.fragment.LibraryPagerFragment;

public class LibraryPagerAdapter extends FragmentStatePagerAdapter {
    private String[] tabTilte;
    private Bundle bundle;
    private String [] book_type_id;
    private Integer [] page;
    private String firstBookTypeId;

    /**
     * book_type_id and page must hold at least as many entries as tabTilte, and page entries must
     * be non-null, since getItem indexes and unboxes them by position.
     */
    public LibraryPagerAdapter(FragmentManager fm, String[] tabTilte, String [] book_type_id,Integer [] page,String firstBookTypeId) {
        super(fm);
        this.tabTilte = tabTilte;
        this.book_type_id = book_type_id;
        this.page = page;
        this.firstBookTypeId = firstBookTypeId;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh Bundle per call keeps fragments from sharing one argument object; the field only
        // holds the latest one.
        bundle = new Bundle();
        bundle.putString("book_type_id",book_type_id[position]);
        bundle.putInt("page",page[position]);
        bundle.putString("firstBookTypeId",firstBookTypeId);
        LibraryPagerFragment fragment = new LibraryPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTilte.length;
    }
}
