/*
 * A single static timestamp is shared by every caller, so taps on different buttons throttle each
 * other.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps: {@link #isFastClick()} is true when the previous call came less than
 * {@value #MIN_INTERVAL_MS} ms before.
 */
public final class ClickHelper {

    private static final long MIN_INTERVAL_MS = 500;

    private static long lastClickTime;

    private ClickHelper() {
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The first call is never fast. Calls at 1000, 1300 and 1900 give false, true (300 < 500)
        // and false (600). The time is updated even on a dropped tap, so taps every 400 ms are all
        // dropped after the first.
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
