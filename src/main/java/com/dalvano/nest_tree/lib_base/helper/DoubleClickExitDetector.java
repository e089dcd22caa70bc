/*
 * Turns two back presses into an exit. checkExit keeps the time of the last unanswered press and
 * compares each new press against it. The clock is SystemClock.uptimeMillis, so changing the wall
 * clock has no effect.
 */
package com.dalvano.nest_tree.lib_base.helper;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * "Press back again to exit": the first press shows the hint, a second press within the interval
 * lets the exit through.
 */
public class DoubleClickExitDetector {

    private final Activity activity;
    private final String hint;
    private final int intervalMillis;
    /**
     * Holds 0 while no first press is pending, which is why 0 means "nothing to compare against".
     */
    private long lastPressTime;

    public DoubleClickExitDetector(Activity activity, String hint, int intervalMillis) {
        this.activity = activity;
        this.hint = hint;
        this.intervalMillis = intervalMillis;
    }

    /**
     * True when this press follows the previous one within the interval; otherwise shows the hint
     * and returns false.
     */
    public boolean checkExit() {
        long now = SystemClock.uptimeMillis();
        // With an interval of 2000 and a first press at 5000, a press at 6500 gives a gap of 1500,
        // which is within the interval, so it exits. The time is reset to 0, so the next press
        // starts over. A press at 8000 would instead show the hint again and open a new interval.
        if (lastPressTime != 0 && now - lastPressTime <= intervalMillis) {
            lastPressTime = 0;
            return true;
        }
        lastPressTime = now;
        Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
        return false;
    }
}
