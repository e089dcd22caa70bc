/*
 * Measures the popup content without constraints, then compares the space under the anchor with
 * the content height to choose above or below. x is always set so the popup's right edge meets the
 * screen's right edge. Both public methods measure the content themselves, so either can be called
 * alone.
 */
package com.dalvano.nest_tree.lib_base.utils.popup;

import android.view.View;

/**
 * Places a popup next to its anchor: below it, or above it when there is not room below.
 */
public final class PopupWindowUtil {

    private PopupWindowUtil() {
    }

    /**
     * The popup's window position {x, y}: right-aligned to the screen, below the anchor, or above
     * it when {@link #isShowAbove(View, View)} says so.
     */
    public static int[] calculatePopupPosition(View anchorView, View contentView) {
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        measure(contentView);
        int[] position = new int[2];
        // For a screen 1080 wide and content 400 wide, x is 680.
        position[0] = screenWidth - contentView.getMeasuredWidth();
        if (isShowAbove(anchorView, contentView)) {
            position[1] = anchorLocation[1] - contentView.getMeasuredHeight();
        } else {
            position[1] = anchorLocation[1] + anchorView.getHeight();
        }
        return position;
    }

    /**
     * True when the popup does not fit between the anchor's bottom and the screen's bottom, so it
     * must show above the anchor.
     */
    public static boolean isShowAbove(View anchorView, View contentView) {
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        measure(contentView);
        // For example, a screen 2000 tall with the anchor's top at 1500 and an anchor 100 tall
        // leaves 400 below it. Content 500 tall does not fit, so it shows above, at y 1000.
        return screenHeight - anchorLocation[1] - anchorView.getHeight() < contentView.getMeasuredHeight();
    }

    private static void measure(View contentView) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(unspecified, unspecified);
    }
}
