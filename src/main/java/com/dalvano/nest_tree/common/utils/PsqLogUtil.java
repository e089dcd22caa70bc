/*
 * Logcat wrappers: v logs under a fixed tag, log under the caller's tag, and both print null text
 * as "null".
 */
package com.dalvano.nest_tree.common.utils;

import android.util.Log;

/**
 * Logcat helpers.
 */
public final class PsqLogUtil {

    private static final String TAG = "PsqLog";

    private PsqLogUtil() {
    }

    public static void v(Object message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
