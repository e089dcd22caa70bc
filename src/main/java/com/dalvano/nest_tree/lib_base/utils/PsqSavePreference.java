/*
 * Wraps one private SharedPreferences file held in a static field. init must run before any
 * accessor, since each one dereferences that field. Writes use apply, so they update memory at
 * once and reach disk in the background.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app-wide key/value store on SharedPreferences. BaseApplication calls {@link #init(Context)}
 * in onCreate; the accessors are static.
 */
public final class PsqSavePreference {

    private static final String FILE_NAME = "psq_save_preference";

    private static SharedPreferences preferences;

    private PsqSavePreference() {
    }

    public static void init(Context context) {
        // The application context is used so that the static field does not keep an activity
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * False when the key was never stored.
     */
    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * An empty string when the key was never stored.
     */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }
}
