// Stand-in for Umeng one-key verify com.umeng.umverify (not served; sign-in service): there is no
// carrier gateway here, so checkEnvAvailable and getLoginToken report through the listener, on the
// main thread, that one-key login is unavailable; callers then fall back to SMS login.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UMVerifyHelper {

    /** Code and message reported for every token request: one-key login is not available. */
    public static final String CODE_UNAVAILABLE = "600008";
    private static final String MSG_UNAVAILABLE = "one-key login unavailable: no carrier gateway";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static UMVerifyHelper sInstance;

    private final Object pending = new Object();
    private UMTokenResultListener tokenListener;
    private UMTokenResultListener authListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig authUIConfig;
    private final Map<String, UMAuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private String sdkInfo;
    private boolean loggerEnable;

    private UMVerifyHelper() {}

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new UMVerifyHelper();
        }
        sInstance.tokenListener = listener;
        return sInstance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    /**
     * type is ignored here; the same failure as getLoginToken is reported.
     */
    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    /**
     * timeout is ignored here and the failure is posted at once, while the SDK uses it as the time
     * limit for the token request.
     */
    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    /** Closes the auth page; results not yet delivered are dropped with it. */
    public void quitLoginPage() {
        // No auth page is ever shown in this stub, so only undelivered results are dropped; the
        // SDK closes its login page.
        MAIN.removeCallbacksAndMessages(pending);
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegistViewConfig(String id, UMAuthRegisterViewConfig config) {
        viewConfigs.put(id, config);
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    private void reportUnavailable() {
        UMTokenRet ret = new UMTokenRet();
        ret.setCode(CODE_UNAVAILABLE);
        ret.setMsg(MSG_UNAVAILABLE);
        final String json = ret.toJsonString();
        if (loggerEnable) Log.d("UMVerifyHelper", json);
        MAIN.postAtTime(() -> {
            UMTokenResultListener listener = tokenListener != null ? tokenListener : authListener;
            if (listener != null) {
                listener.onTokenFailed(json);
            }
        }, pending, SystemClock.uptimeMillis());
    }
}
