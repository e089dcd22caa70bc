/*
 * Converts dp to pixels using the system display density; dpToPx is the same conversion under
 * another name.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.res.Resources;

/**
 * dp to px from the system display metrics, for code without a context at hand.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 2.75 gives
        // 3.25, which becomes 3.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
