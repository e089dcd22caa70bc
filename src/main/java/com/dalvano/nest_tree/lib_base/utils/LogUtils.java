/*
 * Sends any object's string form to Log.d under one fixed tag; null is logged as the text "null".
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public final class LogUtils {

    private static final String TAG = "nest_tree";

    private LogUtils() {
    }

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
