/*
 * Scales and fades a view between full size and nothing over 200 ms. Visibility stays unchanged,
 * so a hidden view can still receive touches.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.view.View;

/**
 * Shows and hides a floating button by scaling it in and out; the view's visibility is left to the
 * caller.
 */
public final class AnimatorUtil {

    private static final long DURATION_MS = 200;

    private AnimatorUtil() {
    }

    public static void show(View view) {
        // Cancelling first stops a half-finished opposite animation, so the new animation starts
        // from the view's current scale.
        view.animate().cancel();
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION_MS).start();
    }

    public static void hide(View view) {
        view.animate().cancel();
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION_MS).start();
    }
}
