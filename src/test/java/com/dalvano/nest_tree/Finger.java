package com.dalvano.nest_tree;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: presses a view as a finger would on the test's phone-sized screen (robolectric.properties): only a
 * view that is shown and, once scrolled to as a user would, has a size inside the screen.
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        Rect seen = new Rect();
        boolean visible = view.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, screen.widthPixels, screen.heightPixels) && !seen.isEmpty();
        assertTrue(name + " has no size on the screen (" + view.getWidth() + "x" + view.getHeight() + ", seen " + seen + ")",
                view.getWidth() > 0 && view.getHeight() > 0 && visible);
        view.performClick();
    }
}
