// Stand-in for Collie com.snail.collie (not served): battery use report (never produced by
// this stand-in, which does not track the battery).
package com.snail.collie.battery;

public class BatteryInfo {
    public boolean charging;
    public String activityName;
    public float cost;
    public long duration;
    public String display;
    public int total;
    public int voltage;
    public float screenBrightness;
}
