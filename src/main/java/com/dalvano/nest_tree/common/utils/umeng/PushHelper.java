/*
 * Sets up Umeng push for the app: preInit hands the SDK the app key and the "android" channel, and
 * init repeats that key with the phone device type and secret, then configures the shared
 * PushAgent. init installs the message and click handlers before it registers for a device token,
 * so messages delivered after registration reach these handlers. The handlers keep the SDK's
 * default display and open behaviour, and both click paths also navigate to one fixed main route.
 */
package com.dalvano.nest_tree.common.utils.umeng;

import android.app.Notification;
import android.content.Context;

import com.dalvano.nest_tree.common.app.AppGlobal;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

/**
 * 描述：Push帮助类
 */
public class PushHelper {

    public static final String TAG = "PushHelper";

    /**
     * Passes only the app key and channel, with no device type or secret; the full setup happens
     * in init.
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, new AppGlobal.SlipcaseGlobal.SDKKeyConfig().getSdkAppKey(), "android");
    }

    /**
     * UMConfigure.init must run before the PushAgent is fetched and used, since every Umeng
     * business module depends on it.
     */
    public static void init(final Context context) {
        //初始化组件化基础库, 所有友盟业务都需要调用 UMConfigure.init方法
        UMConfigure.init(context, new AppGlobal.SlipcaseGlobal.SDKKeyConfig().getSdkAppKey(), "android", UMConfigure.DEVICE_TYPE_PHONE, new AppGlobal.SlipcaseGlobal.SDKKeyConfig().getSecretKey());

        //获取消息推送 PushAgent 实例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // 资源包名 指定R文件所在的包
        mPushAgent.setResourcePackageName("com.melvetix.shuke");

        // Runs before register so the handlers are already in place when the first message
        // arrives.
        setupMessageHandlers(context);
        //注册推送服务 获取device_token
        mPushAgent.register(new UPushRegisterCallback() {
            // Receives the device token on success; no state is stored from it here.
            @Override
            public void onSuccess(String deviceToken) {
                //注册推送服务成功回调
                String message = "设备绑定异常: " + deviceToken;
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                //注册推送服务失败回调
                String message = "register failed! code:" + errCode + ",desc:" + errDesc;
            }
        });
    }

    /**
     * Works on the same PushAgent singleton that init obtains through getInstance.
     */
    private static void setupMessageHandlers(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);
        pushAgent.setMessageHandler(new UmengMessageHandler() {

            /**
             * 默认通知自定义消息回调
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Calling super keeps the SDK's default handling of custom messages.
                super.dealWithCustomMessage(context, msg);
                String message = "custom receiver:" + msg.getRaw().toString();
            }

            /**
             * 通知栏消息回调
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                String message = "notification receiver:" + uMessage.getRaw().toString();
            }

            /**
             * 通知栏样式的回调方法，使用默认样式
             */
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Returning the superclass result keeps the SDK's default notification layout.
                return super.getNotification(context, uMessage);
            }
        });
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

            /**
             * 当打开通知后进行处理
             */
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // Runs the SDK's default app launch first, then goes to the main route, so the
                // main screen opens whatever the message carries.
                super.launchApp(context, uMessage);
                //默认打开应用后的跳转页面
                NAV.INSTANCE.navigate("/slipcase/main/SlipcaseMainActivity");
            }

            /**
             * 用户自定义打开Activity
             */
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // Runs the default activity opening first, then navigates to the same route used
                // by launchApp.
                super.openActivity(context, uMessage);
                String message = "click openActivity: " + uMessage.getRaw().toString();
                NAV.INSTANCE.navigate("/slipcase/main/SlipcaseMainActivity");
            }

            /**
             * click dismissNotification
             */
            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                // Dismissal does nothing beyond the SDK default.
                super.dismissNotification(context, uMessage);
                String message = "click dismissNotification: " + uMessage.getRaw().toString();
            }
        });

    }

    private static void prepareContext(Context context) {}

}
