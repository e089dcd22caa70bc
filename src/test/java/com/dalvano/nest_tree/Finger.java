/*
 * tap drains the main looper, scrolls the view into sight with requestRectangleOnScreen and drains
 * again. It then asserts, in order, that the view is shown, that its global visible rect overlaps
 * the screen with a non-zero area, and that showsWordOrImage finds content, before it calls
 * performClick. The content check recurses depth first through children and stops at the first
 * view with text, a hint, a compound drawable or a non-colour image.
 */
package com.dalvano.nest_tree;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: presses a view as a finger would on the test's phone-sized screen (robolectric.properties): only a
 * view that is shown, once scrolled to as a user would, has a size inside the screen, and shows a word or an image
 * (itself or a shown view within it; a check box's box and a switch's thumb count as images, a plain colour does not).
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        // The resource entry name, or toString for a view without an id, labels every failure
        // message below.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        // Passing true asks for an immediate scroll rather than a smooth one, so a scrolling
        // parent has already moved when the position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        Rect seen = new Rect();
        // intersect clips the visible rect to the screen. A view seen at 0,1800 to 1080,2100 on a
        // 1080x1920 screen keeps 0,1800 to 1080,1920 and passes; a view lying wholly below 1920
        // fails.
        boolean visible = view.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, screen.widthPixels, screen.heightPixels) && !seen.isEmpty();
        assertTrue(name + " has no size on the screen (" + view.getWidth() + "x" + view.getHeight() + ", seen " + seen + ")",
                view.getWidth() > 0 && view.getHeight() > 0 && visible);
        assertTrue(name + " shows neither a word nor an image", showsWordOrImage(view));
        view.performClick();
    }

    private static boolean showsWordOrImage(View view) {
        // A descendant that is not VISIBLE or has a zero size contributes nothing, even if it
        // holds text.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text still counts when a non-empty hint shows in its place.
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) return true;
            for (Drawable icon : text.getCompoundDrawables()) if (isImage(icon)) return true;
        }
        if (view instanceof CompoundButton && isImage(((CompoundButton) view).getButtonDrawable())) return true;
        if (view instanceof SwitchCompat && isImage(((SwitchCompat) view).getThumbDrawable())) return true;
        // For an ImageView, the background counts as well, as long as it is not a plain
        // ColorDrawable.
        if (view instanceof ImageView && (isImage(((ImageView) view).getDrawable()) || isImage(view.getBackground()))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (showsWordOrImage(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static boolean isImage(Drawable drawable) {
        // ColorDrawable is a flat fill; every other drawable type counts as an image, including
        // shape and state-list drawables.
        return drawable != null && !(drawable instanceof ColorDrawable);
    }
}
