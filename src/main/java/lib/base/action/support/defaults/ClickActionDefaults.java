/*
 * Static bodies for ClickAction that attach one click listener to many views, either given
 * directly or found by id through the action. The forms that take no listener pass the action
 * itself as the listener, so the action's own onClick receives those clicks.
 */
package lib.base.action.support.defaults;

import android.view.View;

import com.dalvano.nest_tree.lib_base.action.ClickAction;

/**
 * Bodies of {@link ClickAction}'s methods. Without an explicit listener the action itself
 * receives the clicks.
 */
public final class ClickActionDefaults {

    private ClickActionDefaults() {
    }

    public static void setOnClickListeners(ClickAction action, View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public static void setClickViews(ClickAction action, View... views) {
        // The action is passed twice: once as the owner and once as the listener.
        setOnClickListeners(action, action, views);
    }

    public static void bindClickIds(ClickAction action, int... ids) {
        bindClickIdsWithListener(action, action, ids);
    }

    public static void bindClickIdsWithListener(ClickAction action, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            // Each id must resolve to a view through the action's findViewById; a null result
            // fails on setOnClickListener.
            action.findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * Default click handling: nothing; implementers override onClick to react.
     */
    public static void onClick(ClickAction action, View view) {
    }
}
