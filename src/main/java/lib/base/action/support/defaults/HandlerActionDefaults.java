/*
 * Every post funnels into postAtTime on HandlerAction.MAIN_HANDLER: post is a zero delay, and
 * postDelayed turns a delay into an uptime deadline. Because each runnable carries the action as
 * its token, removal can target one action while other actions sharing the same handler keep their
 * work.
 */
package lib.base.action.support.defaults;

import android.os.Handler;
import android.os.SystemClock;

import com.dalvano.nest_tree.lib_base.action.HandlerAction;

/**
 * Bodies of {@link HandlerAction}'s methods. Runnables go to the shared main-thread handler with
 * the action as token, so {@link #removeAllCallbacks} drops exactly that action's pending work.
 */
public final class HandlerActionDefaults {

    private HandlerActionDefaults() {
    }

    public static Handler getHandler(HandlerAction action) {
        return HandlerAction.MAIN_HANDLER;
    }

    public static boolean post(HandlerAction action, Runnable r) {
        return postDelayed(action, r, 0);
    }

    public static boolean postDelayed(HandlerAction action, Runnable r, long delayMillis) {
        // Negative delays clamp to zero, so a delay of -500 runs as soon as the queue reaches it.
        // The base is uptimeMillis because postAtTime measures its deadlines on that clock.
        return postAtTime(action, r, SystemClock.uptimeMillis() + Math.max(0, delayMillis));
    }

    public static boolean postAtTime(HandlerAction action, Runnable r, long uptimeMillis) {
        // Returns the handler's own answer, which is false when the runnable could not be queued,
        // such as while its looper is quitting.
        return HandlerAction.MAIN_HANDLER.postAtTime(r, action, uptimeMillis);
    }

    /**
     * Removes the runnable if it is still pending; always true.
     */
    public static boolean removeRunnable(HandlerAction action, Runnable r) {
        // Only a pending entry posted with this action as its token matches; the same runnable
        // posted by another action stays queued.
        HandlerAction.MAIN_HANDLER.removeCallbacks(r, action);
        return true;
    }

    public static void removeAllCallbacks(HandlerAction action) {
        HandlerAction.MAIN_HANDLER.removeCallbacksAndMessages(action);
    }
}
