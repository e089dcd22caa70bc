/*
 * Converts dp to pixels by screen density, rounding half up: 10 dp at density 2.75 gives
 * (int)(27.5 + 0.5) = 28.
 */
package com.dalvano.nest_tree.module_shopping_cart.utils;

import android.content.Context;

/**
 * Size conversions for the cart screens.
 */
public class UIUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
