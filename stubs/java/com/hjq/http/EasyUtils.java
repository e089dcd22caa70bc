// Stand-in for hjq EasyHttp com.hjq.http (not served): only the main-thread helper the app uses.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

public final class EasyUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private EasyUtils() {}

    /** Runs the task on the main thread. */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
