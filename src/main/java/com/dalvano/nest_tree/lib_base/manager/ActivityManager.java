/*
 * Keeps a static list of the live activities, with the newest last. It finds the top activity and
 * finishes activities individually, by class, or all at once. The list is a CopyOnWriteArrayList,
 * so the finish loops iterate over a snapshot and are unaffected by changes to the list while they
 * run. getContext falls back to ContextProvider's application when no activity is alive.
 */
package com.dalvano.nest_tree.lib_base.manager;

import android.app.Activity;
import android.content.Context;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's activity stack, oldest first. ActivityLifecycleCallbacksImpl adds each activity when it
 * is created and removes it when it is destroyed.
 */
public final class ActivityManager {

    /**
     * The only instance. All state is static; the instance exists so callers can go through
     * getInstance().finish().
     */
    private static final ActivityManager INSTANCE = new ActivityManager();

    private static final List<Activity> ACTIVITIES = new CopyOnWriteArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public static void addActivity(Activity activity) {
        // Removing first moves an activity that is already present to the end instead of listing
        // it twice.
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /**
     * The most recently created activity still alive, or null when there is none.
     */
    public static Activity getTopActivity() {
        int size = ACTIVITIES.size();
        // The last element is the top. On an empty list this returns null rather than indexing -1.
        return size == 0 ? null : ACTIVITIES.get(size - 1);
    }

    /**
     * The activity on top of the stack; the same as {@link #getTopActivity()}.
     */
    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * The top activity, or the application when no activity is alive.
     */
    public static Context getContext() {
        Activity top = getTopActivity();
        // Never null once the application is set, so it can be used for resources or toasts at any
        // point after start-up.
        return top != null ? top : ContextProvider.getInstance().getApplication();
    }

    public static void finishCurrentActivity() {
        Activity top = getTopActivity();
        if (top != null && !top.isFinishing()) {
            top.finish();
        }
    }

    /**
     * Finishes every live activity of the given class.
     */
    public static void finishActivity(Class<?> clazz) {
        for (Activity activity : ACTIVITIES) {
            // Compares classes exactly, so subclasses of clazz are not finished. Activities
            // already finishing are skipped.
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        // Iterates over a copy, then clears the list straight away, so the list is empty before
        // the activities' own destroy callbacks run; their later removals find nothing to remove.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITIES.clear();
    }

    /**
     * Finishes every activity whose class is not the given one.
     */
    public static void finishAllActivitiesExcept(Class<?> clazz) {
        for (Activity activity : ACTIVITIES) {
            if (activity.getClass() != clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes all activities (BaseActivity.finishAllActivities goes through here).
     */
    public void finish() {
        // The instance method only delegates to the static finishAllActivities.
        finishAllActivities();
    }
}
