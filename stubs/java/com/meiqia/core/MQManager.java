// Stand-in for Meiqia com.meiqia (not served; chat service): there is no chat server here, so the
// service opens without connecting and no message ever arrives.
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;

import java.util.ArrayList;

public class MQManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static MQManager sInstance;
    private static boolean sDebugMode;
    private boolean serviceOpen;

    private MQManager() {}

    public static synchronized MQManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MQManager();
        }
        return sInstance;
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public void openMeiqiaService() {
        serviceOpen = true;
        if (sDebugMode) Log.d("MQManager", "chat service opened (stand-in, no server)");
    }

    public void closeMeiqiaService() {
        serviceOpen = false;
    }

    public boolean isServiceOpen() {
        return serviceOpen;
    }

    /** No chat server, so there are never unread messages. */
    public void getUnreadMessages(OnGetMessageListCallback callback) {
        MAIN.post(() -> callback.onSuccess(new ArrayList<MQMessage>()));
    }
}
