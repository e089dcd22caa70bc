/*
 * Resolves drawables, colours and system services through ContextCompat with the action's context.
 * This keeps the calls working on API levels older than those where Context gained the matching
 * methods.
 */
package lib.base.action.support.defaults;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.lib_base.action.ResourcesAction;

/**
 * Bodies of {@link ResourcesAction}'s methods, read through the action's context.
 */
public final class ResourcesActionDefaults {

    private ResourcesActionDefaults() {
    }

    public static Drawable getDrawable(ResourcesAction action, int id) {
        return ContextCompat.getDrawable(action.getContext(), id);
    }

    public static int getColor(ResourcesAction action, int id) {
        return ContextCompat.getColor(action.getContext(), id);
    }

    public static <S> S getServiceByClass(ResourcesAction action, Class<S> clazz) {
        // Looks the service up by class; ContextCompat returns null when no system service matches
        // that class.
        return ContextCompat.getSystemService(action.getContext(), clazz);
    }
}
