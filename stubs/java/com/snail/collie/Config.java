// Stand-in for Collie com.snail.collie (not served): which trackers to run.
package com.snail.collie;

public class Config {
    public final boolean showDebugView;
    public final boolean userTrafficTrack;
    public final boolean userBatteryTrack;
    public final boolean userFpsTrack;
    public final boolean userMemTrack;
    public final boolean useStartUpTrack;

    public Config(boolean showDebugView, boolean userTrafficTrack, boolean userBatteryTrack,
                  boolean userFpsTrack, boolean userMemTrack, boolean useStartUpTrack) {
        this.showDebugView = showDebugView;
        this.userTrafficTrack = userTrafficTrack;
        this.userBatteryTrack = userBatteryTrack;
        this.userFpsTrack = userFpsTrack;
        this.userMemTrack = userMemTrack;
        this.useStartUpTrack = useStartUpTrack;
    }
}
