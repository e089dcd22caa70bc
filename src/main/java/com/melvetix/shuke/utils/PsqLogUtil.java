/*
 * Thin wrappers over android.util.Log, with a fixed tag unless one is given.
 */
package com.melvetix.shuke.utils;

import android.util.Log;

/**
 * Logcat helpers of the old code.
 */
public class PsqLogUtil {
    private static final String TAG = "PsqLog";

    public static void e(String message) {
        // String.valueOf writes a null message as the text "null".
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
