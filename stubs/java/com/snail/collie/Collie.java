// Stand-in for Collie com.snail.collie (not served): tracks start-up (cold launch and each
// activity's create-to-resume time) and, with userMemTrack, the heap on each activity resume.
// Frame rate, ANR, traffic, battery and leak tracking are not done.
package com.snail.collie;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;

import com.snail.collie.mem.TrackMemoryInfo;

import java.util.Map;
import java.util.WeakHashMap;

public class Collie {

    private static final Collie INSTANCE = new Collie();
    private final Map<Activity, Long> createdAt = new WeakHashMap<>();
    private boolean coldLaunchReported;

    private Collie() {}

    public static Collie getInstance() {
        return INSTANCE;
    }

    public void init(Application application, final Config config, final CollieListener listener) {
        final String procName = application.getPackageName();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdAt.put(activity, SystemClock.uptimeMillis());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long now = SystemClock.uptimeMillis();
                Long start = createdAt.remove(activity);
                if (config.useStartUpTrack) {
                    if (!coldLaunchReported) {
                        coldLaunchReported = true;
                        listener.onAppColdLaunchCost(now - Process.getStartUptimeMillis(), procName);
                    }
                    if (start != null) {
                        listener.onActivityLaunchCost(activity, now - start, activity.isFinishing());
                    }
                }
                if (config.userMemTrack) {
                    Runtime runtime = Runtime.getRuntime();
                    TrackMemoryInfo info = new TrackMemoryInfo();
                    info.procName = procName;
                    info.activityName = activity.getClass().getName();
                    info.totalMemory = runtime.totalMemory();
                    info.freeMemory = runtime.freeMemory();
                    info.maxMemory = runtime.maxMemory();
                    listener.onCurrentMemoryCost(info);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdAt.remove(activity);
            }
        });
    }
}
