/*
 * Stores a theme choice in the "dark_mode" preferences file and maps it onto AppCompat's default
 * night mode. init runs at start-up and restores the saved choice. setDarkMode and setLightMode
 * switch the running app. isDarkMode reads the mode a context's configuration actually resolved
 * to, which covers the follow-system case.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Light/dark theme switch. The user's choice is saved (1 = light, 2 = dark, nothing saved =
 * follow the system) and applied again by {@link #init(Application)} at start-up.
 */
public final class DarkModeUtils {

    private static final String FILE_NAME = "dark_mode";
    private static final String KEY_MODE = "mode";
    private static final int MODE_LIGHT = 1;
    private static final int MODE_DARK = 2;

    private DarkModeUtils() {
    }

    public static void init(Application application) {
        // An unsaved key reads as 0. Any value other than 1 or 2 also ends up following the
        // system.
        int mode = application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(KEY_MODE, 0);
        if (mode == MODE_DARK) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (mode == MODE_LIGHT) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * True when the context's configuration is in night mode.
     */
    public static boolean isDarkMode(Context context) {
        // Masking keeps only the night bits of uiMode, so other UI mode flags don't affect the
        // answer.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Saves the mode (1 light, 2 dark) for the next start.
     */
    public static void saveMode(Context context, int mode) {
        // apply writes in the background, so the value is visible to init on the next start but is
        // not saved synchronously.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_MODE, mode).apply();
    }

    /**
     * Switches the app to dark; AppCompat recreates the running activities.
     */
    public static void setDarkMode(Activity activity) {
        // Changes the running mode only; the choice lasts across restarts only when saveMode
        // stores it too.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    public static void setLightMode(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
