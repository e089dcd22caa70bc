/*
 * Converts dp to pixels using the display density and rounds to the nearest pixel; dpToPx makes
 * the same call.
 */
package com.dalvano.nest_tree.widget_ui.edit;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixel conversion.
 */
public final class Density {

    private Density() {
    }

    public static int dp2px(Context context, float dp) {
        // At density 2.75, 10 dp gives 27.5, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
