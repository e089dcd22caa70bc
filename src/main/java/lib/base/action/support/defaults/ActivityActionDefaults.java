/*
 * Static method bodies for ActivityAction implementers. One walks the action's context down
 * through ContextWrapper layers to find the Activity beneath it, and the other starts an activity
 * by class from that same context.
 */
package lib.base.action.support.defaults;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.dalvano.nest_tree.lib_base.action.ActivityAction;

/**
 * Bodies of {@link ActivityAction}'s methods, for its implementers to delegate to.
 */
public final class ActivityActionDefaults {

    private ActivityActionDefaults() {
    }

    /**
     * The activity behind the action's context, or null.
     */
    public static Activity getActivity(ActivityAction action) {
        Context context = action.getContext();
        // The context is unwrapped one layer at a time. The first Activity found is returned. If
        // the walk reaches a context that is not a ContextWrapper, the search ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void startActivityClass(ActivityAction action, Class<? extends Activity> clazz) {
        action.startActivity(new Intent(action.getContext(), clazz));
    }
}
