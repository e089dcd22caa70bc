// Stand-in for Umeng common com.umeng.commonsdk (served AAR not used: statistics service): keeps the
// app key and channel; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String sAppKey;
    private static String sChannel;
    private static String sPushSecret;
    private static boolean sInitialized;
    private static boolean sLogEnabled;

    private UMConfigure() {}

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static synchronized void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sPushSecret = pushSecret;
        sInitialized = true;
    }

    public static boolean isInit() {
        return sInitialized;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static String getChannel() {
        return sChannel;
    }
}
