/*
 * Sets the status bar colour from a colour resource and switches the light-status-bar flag, which
 * makes the bar's icons dark.
 */
package com.melvetix.shuke.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and icon tone.
 */
public class StatusBarUtil {

    /** Colours the status bar with colorId; darkIcons asks for dark icons (for a light bar). */
    public static void setStatusBarMode(Activity activity, boolean darkIcons, int colorId) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other system UI flags already set on the
        // decor view are kept.
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
