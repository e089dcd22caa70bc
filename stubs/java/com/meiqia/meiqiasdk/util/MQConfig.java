// Stand-in for Meiqia com.meiqia (not served; chat service): initialisation; reports success with a
// client id kept per install, as no chat server is reached.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public final class MQConfig {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String sAppKey;

    private MQConfig() {}

    public static void init(Context context, String appKey, OnInitCallback callback) {
        sAppKey = appKey;
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("meiqia_stand_in", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        final String id = clientId;
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(id));
        }
    }

    public static String getAppKey() {
        return sAppKey;
    }
}
