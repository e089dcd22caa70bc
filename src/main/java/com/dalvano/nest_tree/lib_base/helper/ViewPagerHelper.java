/*
 * Connects a ViewPager2 to a MagicIndicator, which has no ViewPager2 support of its own. A
 * page-change callback passes each scroll, selection and scroll-state call through unchanged, so
 * positions and offsets reach the indicator exactly as the pager reports them.
 */
package com.dalvano.nest_tree.lib_base.helper;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Feeds a ViewPager2's page events to a MagicIndicator, so the indicator follows swipes.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // Each call registers one more callback, so binding the same pair twice forwards every
        // event twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
