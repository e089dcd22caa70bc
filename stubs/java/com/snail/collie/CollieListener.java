// Stand-in for Collie com.snail.collie (not served): performance reports.
package com.snail.collie;

import android.app.Activity;

import com.snail.collie.battery.BatteryInfo;
import com.snail.collie.mem.TrackMemoryInfo;

public interface CollieListener {
    void onFpsTrack(Activity activity, long currentCostMils, long currentDropFrame, boolean isInFrameDraw, long averageFps);

    void onANRAppear(Activity activity);

    void onTrafficStats(Activity activity, long value);

    void onBatteryCost(BatteryInfo batteryInfo);

    void onAppColdLaunchCost(long duration, String procName);

    void onActivityLaunchCost(Activity activity, long duration, boolean finishNow);

    void onLeakActivity(String activity, int count);

    void onCurrentMemoryCost(TrackMemoryInfo trackMemoryInfo);
}
