/*
 * Forwards three lifecycle events to ActivityManager and ContextProvider; the other four callbacks
 * do nothing.
 */
package com.dalvano.nest_tree.lib_base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

/**
 * Registered by BaseApplication. Keeps ActivityManager's stack (created to destroyed) and
 * ContextProvider's current activity (the one last resumed) up to date.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        ActivityManager.addActivity(activity);
        // Set on creation as well as on resume, so an activity counts as current even before its
        // first onResume.
        ContextProvider.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Resume runs each time an activity comes back to the front, so returning to it makes it
        // current again.
        ContextProvider.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityManager.removeActivity(activity);
        // Runs after the removal from ActivityManager, so by this point the stack no longer holds
        // this activity.
        ContextProvider.getInstance().clearCurrentActivity(activity);
    }
}
