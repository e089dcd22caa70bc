/*
 * Gives ViewPager2 pages a parallax shift by offsetting each visible page against its scroll
 * position.
 */
package com.dalvano.nest_tree.transformer_vp

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Page transformer for the home tabs: a page moves at half the swipe speed, so it slides behind
 * its neighbour.
 */
class ParallaxTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // On a 1080 px page at position 0.5, the shift is -270 px, so the page sits at 270 instead
        // of 540; pages at or beyond ±1 are reset to 0, since their views are reused.
        page.translationX = if (position > -1 && position < 1) -position * page.width / 2 else 0f
    }
}
