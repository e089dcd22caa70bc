// Stand-in for Bugly com.tencent.bugly (native-only: the served AAR needs libBugly-ext.so; crash and
// upgrade service): keeps the settings; no report is sent anywhere.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {

    public static Context applicationContext;
    private static String sAppId;
    private static boolean sDebug;

    private Bugly() {}

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppId = appId;
        sDebug = isDebug;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
