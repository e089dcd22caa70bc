/*
 * Called with an activity's context, it walks a fixed list of InputMethodManager field names by
 * reflection. It nulls any that still point at a view whose activity is finishing or destroyed,
 * and leaves references into live activities alone. isGone unwraps the view's context to find that
 * activity, so views not backed by an activity are never cleared.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Works around InputMethodManager holding on to views of destroyed activities: after an activity
 * is destroyed, its view references kept in the manager's fields are cleared.
 */
public final class FixMemLeakUtils {

    /**
     * Each name is looked up on its own, so a name missing on the running platform skips only that
     * field.
     */
    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    private FixMemLeakUtils() {
    }

    public static void fixLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(manager);
                if (value instanceof View && isGone(((View) value).getContext())) {
                    field.set(manager, null);
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // Field absent or not accessible on this platform version: nothing to clear.
            }
        }
    }

    private static boolean isGone(Context context) {
        // Activity is itself a ContextWrapper, so the loop stops there rather than unwrapping past
        // it; other wrappers are peeled until a non-wrapper context remains.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
