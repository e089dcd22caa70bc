// Stand-in for RxEasyHttp com.zhouyou.http (not served): the app only initialises it, so it keeps
// the application context.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

public final class EasyHttp {

    private static Application sContext;

    private EasyHttp() {}

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("call EasyHttp.init(Application) first");
        }
        return sContext;
    }
}
