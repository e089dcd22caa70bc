// Stand-in for XAOP com.xuexiang.xaop (not served): keeps the settings; XAOP's own aspects are not
// woven into this build, so its annotations are markers only.
package com.xuexiang.xaop;

import android.app.Application;

public final class XAOP {

    private static Application sContext;
    private static boolean sDebug;
    private static int sPriority = android.util.Log.DEBUG;

    private XAOP() {}

    public static void init(Application application) {
        sContext = application;
    }

    public static Application getContext() {
        return sContext;
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    /** Log priority used by @DebugLog, as android.util.Log levels. */
    public static void setPriority(int priority) {
        sPriority = priority;
    }

    public static int getPriority() {
        return sPriority;
    }
}
