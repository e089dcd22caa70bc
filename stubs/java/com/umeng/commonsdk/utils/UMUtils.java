// Stand-in for Umeng common com.umeng.commonsdk (statistics service): process helper.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public final class UMUtils {

    private UMUtils() {}

    /** True in the app's main process (the one named after the package). */
    public static boolean isMainProgress(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
