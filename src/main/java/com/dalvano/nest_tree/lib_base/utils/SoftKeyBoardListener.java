/*
 * setListener creates an instance that registers itself as a global-layout listener on the
 * activity's decor view, so the view tree holds it and the caller keeps no reference. On each
 * layout it compares the visible window height with the recorded one and reports a large drop as
 * shown and a large rise as hidden.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard opening and closing in an activity, from changes in the height of the
 * window's visible area.
 */
public final class SoftKeyBoardListener {

    /**
     * A change of the visible height smaller than this is a layout change, not the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT_PX = 200;

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }

    private void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        // Zero means no height has been recorded yet, so the first layout only sets the baseline
        // and reports nothing.
        if (visibleHeight == 0) {
            visibleHeight = height;
            return;
        }
        // For example, with a baseline of 1800 and then 1000, the drop of 800 exceeds 200, so
        // shown(800) is reported and 1000 becomes the baseline; going back to 1800 then reports
        // hidden(800). A change of 200 or less leaves the baseline as it is.
        if (visibleHeight - height > MIN_KEYBOARD_HEIGHT_PX) {
            if (listener != null) {
                listener.onKeyboardShown(visibleHeight - height);
            }
            visibleHeight = height;
        } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT_PX) {
            if (listener != null) {
                listener.onKeyboardHidden(height - visibleHeight);
            }
            visibleHeight = height;
        }
    }

    public interface OnSoftKeyBoardChangeListener {

        /**
         * @param height the keyboard's height in px
         */
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
