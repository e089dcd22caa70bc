/*
 * Static bodies for TitleBarAction. One searches a view tree for a TitleBar; the rest read or
 * change the bar that action.getTitleBar() returns. Every setter and getter fetches the bar again
 * on each call and skips its work when the bar is null, so calls made before a bar exists do
 * nothing. Getters then fall back to an empty title or a null icon. Of the click handlers, only
 * the left one acts; the right and title handlers stay empty for implementers to override.
 */
package lib.base.action.support.defaults;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.lib_base.action.TitleBarAction;
import com.hjq.bar.TitleBar;

/**
 * Bodies of {@link TitleBarAction}'s methods. They act on the action's TitleBar and do nothing
 * when it has none.
 */
public final class TitleBarActionDefaults {

    private TitleBarActionDefaults() {
    }

    /**
     * The first TitleBar found in the view tree under parent (depth first), or null.
     */
    public static TitleBar createTitleBar(TitleBarAction action, ViewGroup parent) {
        if (parent == null) {
            return null;
        }
        // Children are checked in index order, and each ViewGroup child is searched fully before
        // its next sibling. A bar nested inside the first child therefore wins over a bar that is
        // the second child itself.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The TitleBar check comes before the ViewGroup test, so if a TitleBar is itself a
            // ViewGroup, it is returned without looking inside it.
            if (child instanceof TitleBar) {
                return (TitleBar) child;
            }
            if (child instanceof ViewGroup) {
                TitleBar found = createTitleBar(action, (ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void setTitle(TitleBarAction action, int id) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            // The string id is resolved with the bar's own resources, so the text follows the
            // configuration of the bar's context.
            bar.setTitle(bar.getResources().getString(id));
        }
    }

    public static void setTitle(TitleBarAction action, CharSequence text) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            bar.setTitle(text);
        }
    }

    public static void setBackgroundRes(TitleBarAction action, int id) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            // Takes a resource id; setBackgroundColor below takes a packed ARGB colour value
            // instead, and passing one to the other draws the wrong background.
            bar.setBackgroundResource(id);
        }
    }

    public static void setBackgroundColor(TitleBarAction action, int color) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            bar.setBackgroundColor(color);
        }
    }

    public static void setLeftTitle(TitleBarAction action, CharSequence text) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            bar.setLeftTitle(text);
        }
    }

    public static void setLeftTitleRes(TitleBarAction action, int id) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            bar.setLeftTitle(bar.getResources().getString(id));
        }
    }

    public static void setRightTitle(TitleBarAction action, CharSequence text) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            bar.setRightTitle(text);
        }
    }

    public static void setRightTitleRes(TitleBarAction action, int id) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            bar.setRightTitle(bar.getResources().getString(id));
        }
    }

    public static void setLeftIcon(TitleBarAction action, Drawable drawable) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            bar.setLeftIcon(drawable);
        }
    }

    public static void setLeftIcon(TitleBarAction action, int id) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            // The drawable is loaded with the bar's context, so theme attributes in the resource
            // resolve against the bar's theme.
            bar.setLeftIcon(ContextCompat.getDrawable(bar.getContext(), id));
        }
    }

    public static void setRightIcon(TitleBarAction action, Drawable drawable) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            bar.setRightIcon(drawable);
        }
    }

    public static void setRightIcon(TitleBarAction action, int id) {
        TitleBar bar = action.getTitleBar();
        if (bar != null) {
            bar.setRightIcon(ContextCompat.getDrawable(bar.getContext(), id));
        }
    }

    public static CharSequence getLeftTitle(TitleBarAction action) {
        TitleBar bar = action.getTitleBar();
        // Without a bar this returns an empty string, not null, so callers can call length() or
        // toString() unchecked. With a bar, its own value passes through unchanged.
        return bar == null ? "" : bar.getLeftTitle();
    }

    public static CharSequence getRightTitle(TitleBarAction action) {
        TitleBar bar = action.getTitleBar();
        return bar == null ? "" : bar.getRightTitle();
    }

    public static Drawable getLeftIcon(TitleBarAction action) {
        TitleBar bar = action.getTitleBar();
        // Icons have no empty form, so a missing bar gives null here, unlike the title getters.
        return bar == null ? null : bar.getLeftIcon();
    }

    public static Drawable getRightIcon(TitleBarAction action) {
        TitleBar bar = action.getTitleBar();
        return bar == null ? null : bar.getRightIcon();
    }

    /**
     * Default left-button handling: closes the activity behind the title bar.
     */
    public static void onLeftClick(TitleBarAction action, View view) {
        // Only a view whose context is itself an Activity triggers the back press. If the context
        // is wrapped, for example in a ContextThemeWrapper, the click has no effect, since nothing
        // here unwraps it the way ActivityActionDefaults.getActivity does.
        if (view.getContext() instanceof android.app.Activity) {
            ((android.app.Activity) view.getContext()).onBackPressed();
        }
    }

    /**
     * Default right-button handling: nothing.
     */
    public static void onRightClick(TitleBarAction action, View view) {
    }

    /**
     * Default title handling: nothing.
     */
    public static void onTitleClick(TitleBarAction action, View view) {
    }
}
