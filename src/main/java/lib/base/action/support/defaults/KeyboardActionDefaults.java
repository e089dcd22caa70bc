/*
 * Each call looks up InputMethodManager from the given view's context and drives the soft keyboard
 * through it. The shared lookup returns null for a null view, and every caller then skips its one
 * step.
 */
package lib.base.action.support.defaults;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvano.nest_tree.lib_base.action.KeyboardAction;

/**
 * Bodies of {@link KeyboardAction}'s methods; a null view is ignored.
 */
public final class KeyboardActionDefaults {

    private KeyboardActionDefaults() {
    }

    public static void showKeyboard(KeyboardAction action, View view) {
        InputMethodManager manager = manager(view);
        if (manager != null) {
            // SHOW_IMPLICIT makes a non-explicit request; the input method generally shows only
            // for a view that currently holds input focus.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(KeyboardAction action, View view) {
        InputMethodManager manager = manager(view);
        if (manager != null) {
            // Hiding goes by the view's window token, so the view only has to be attached to the
            // window, not focused; a detached view has no token, and nothing is hidden.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleKeyboard(KeyboardAction action, View view) {
        InputMethodManager manager = manager(view);
        if (manager != null) {
            // Beyond the null check and the lookup, the view plays no part; with flags of 0 the
            // manager shows or hides depending on its current state.
            manager.toggleSoftInput(0, 0);
        }
    }

    private static InputMethodManager manager(View view) {
        if (view == null) {
            return null;
        }
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
