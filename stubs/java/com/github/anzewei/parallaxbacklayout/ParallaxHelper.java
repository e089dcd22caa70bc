// Stand-in for ParallaxBackLayout com.github.anzewei.parallaxbacklayout (not served): keeps the
// swipe-back layout of each activity, created on request and dropped when the activity is destroyed.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;

import java.util.Map;
import java.util.WeakHashMap;

public class ParallaxHelper implements Application.ActivityLifecycleCallbacks {

    private static final ParallaxHelper INSTANCE = new ParallaxHelper();
    private static final Map<Activity, ParallaxBackLayout> LAYOUTS = new WeakHashMap<>();

    private ParallaxHelper() {}

    public static ParallaxHelper getInstance() {
        return INSTANCE;
    }

    public static ParallaxBackLayout getParallaxBackLayout(Activity activity, boolean create) {
        ParallaxBackLayout layout = LAYOUTS.get(activity);
        if (layout == null && create) {
            layout = new ParallaxBackLayout(activity);
            layout.attachToActivity(activity);
            LAYOUTS.put(activity, layout);
        }
        return layout;
    }

    public static void disableParallaxBack(Activity activity) {
        ParallaxBackLayout layout = getParallaxBackLayout(activity, false);
        if (layout != null) layout.setEnableGesture(false);
    }

    public static void enableParallaxBack(Activity activity) {
        ParallaxBackLayout layout = getParallaxBackLayout(activity, true);
        layout.setEnableGesture(true);
    }

    /**
     * This callback is empty here, so an activity gets a layout only through getParallaxBackLayout
     * or enableParallaxBack. The library sets one up in this callback for activities marked with
     * its ParallaxBack annotation.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        LAYOUTS.remove(activity);
    }
}
