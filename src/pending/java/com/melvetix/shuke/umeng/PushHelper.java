/*
 * Initializes the Umeng common SDK and its push service. preInit registers the app key and
 * channel; outside the main process it goes straight on to init, and in the main process it does
 * not call init. init finishes the setup for a phone device with the message secret, then
 * registers the push agent.
 */
package com.melvetix.shuke.umeng;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * @Description: 初始化SDK的帮助类
 */
public class PushHelper {
    private static final String TAG = "PushHelper";

    /**
     * 预初始化，非主进程时直接进行完整初始化
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", "Umeng");
        if (!UMUtils.isMainProgress(context)) {
            init(context);
        }
    }

    /**
     * 友盟SDK初始化
     *
     */
    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        /**
         * 注册推送服务 每次调用register方法都会回调该接口
         */
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                // The device token passed to the callback is only logged here and is not stored.
                Log.d(TAG, "注册成功：deviceToken：--> " + s);

            }

            @Override
            public void onFailure(String s, String s1) {
                // Both failure strings are logged as they arrive.
                Log.e(TAG, "注册失败：--> " + "s:" + s + "," + "s1:" + s1);
            }
        });
        UMUtils.isMainProgress(context);
    }

}
