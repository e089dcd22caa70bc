/*
 * Gives context-free code a way to reach the application, which comes from BaseApplication's
 * companion instance, and the current activity. The activity is held through a WeakReference, so
 * this singleton never keeps a destroyed activity in memory. It is set and cleared in pairs by the
 * lifecycle callbacks.
 */
package com.dalvano.nest_tree.lib_base.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dalvano.nest_tree.lib_base.app.BaseApplication;

import java.lang.ref.WeakReference;

/**
 * Hands out the application and the current activity to code that has no context of its own.
 * The application is BaseApplication's instance, set when it attaches; the current activity is
 * fed by ActivityLifecycleCallbacksImpl.
 */
public final class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    private WeakReference<Activity> currentActivity;

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return BaseApplication.Companion.getInstance();
    }

    public Context getContext() {
        return getApplication();
    }

    public Context getAppContext() {
        return getApplication();
    }

    /**
     * The last resumed activity that is not destroyed, or null.
     */
    public Activity getActivity() {
        // Returns null when no activity was ever set, after clearing, or once the referenced
        // activity has been garbage-collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * The current activity when there is one, otherwise the application.
     */
    public Context getActivityContext() {
        Activity activity = getActivity();
        return activity != null ? activity : getApplication();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void clearCurrentActivity(Activity activity) {
        // Clears only when the given activity is still the current one, so destroying an older
        // activity does not wipe a newer one that was already set.
        if (getActivity() == activity) {
            currentActivity = null;
        }
    }
}
