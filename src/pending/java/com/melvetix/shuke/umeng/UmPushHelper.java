/*
 * Sets up Umeng push for the app through one shared helper built on the application context. init
 * configures the SDK with the keys from PushConstants, registers the device and saves its token,
 * then installs a message handler and a notification click handler on the same PushAgent. A click
 * whose url extra uses the book or article scheme opens the matching detail page, with the id
 * passed in a Bundle. Every other click goes to the SDK's default launch.
 */
package com.melvetix.shuke.umeng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvetix.shuke.PsqApplication;
import com.melvetix.shuke.activity.BookDetailActicity;
import com.melvetix.shuke.activity.LibrarySpecialRecommendDetailActivity;
import com.melvetix.shuke.utils.PsqLogUtil;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmPushHelper {
    public static final String TAG = "UmPushHelper";
    /**
     * Resolved once, when the single instance is constructed, so every SDK call below uses the
     * application context.
     */
    Context context=PsqApplication.getApplication();
    static UmPushHelper umPushHelper;
    private PushAgent mPushAgent;
    private Intent intent;
    private Bundle bundle;

    /**
     * Creates the helper on the first call and returns that same object on every later call.
     */
    public static UmPushHelper getInstance() {
        if (umPushHelper == null){
            umPushHelper = new UmPushHelper();
        }
        return umPushHelper;
    }

    /**
     * The order matters: UMConfigure.init must configure the SDK before PushAgent.getInstance and
     * register run, and the handlers are attached only after registration has been started.
     */
    public void init() {
        UMConfigure.init(context, PushConstants.APP_KEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
        UMConfigure.setLogEnabled(true);
        mPushAgent = PushAgent.getInstance(context);
        mPushAgent.register(new IUmengRegisterCallback() {


            @Override
            public void onSuccess(String deviceToken) {

                // The token is saved under the key "deviceToken" so other code can read it from
                // preferences later.
                PsqSavePreference.putString("deviceToken",deviceToken);
                PsqLogUtil.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                PsqLogUtil.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
        //App启动统计接口
        mPushAgent.onAppStart();
        //设置通知后最多保留条数为10条
        mPushAgent.setDisplayNotificationNumber(10);
        // Both handlers are installed through PushAgent.getInstance(context), which is the same
        // agent that was just registered.
        setMessageHandler();
        setNotificationClickHandler();

    }


    /**
     * 消息处理
     */
    private void setMessageHandler() {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // Calling super keeps the SDK's default notification display; this override only
                // adds logging.
                super.dealWithNotificationMessage(context, msg);
                PsqLogUtil.e(TAG, "um notification msg.extra" + msg.extra);
                JSONObject json = new JSONObject(msg.extra);
            }
        };
        PushAgent.getInstance(context).setMessageHandler(messageHandler);
    }

    // 通知点击处理
    private void setNotificationClickHandler() {
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void launchApp(Context context, UMessage msg) {
                PsqLogUtil.e("umenguuu", "helper launchApp extra:" + msg.extra.toString());
                try {
                    // The extra map is wrapped as JSON. getString throws JSONException when there
                    // is no "url" key, and that exception falls through to the default launch
                    // below.
                    JSONObject json = new JSONObject(msg.extra);
                    String url = json.getString("url");
                    // bundle and intent are shared fields, so both are reset on each click;
                    // otherwise an earlier click's target could be opened again.
                    bundle = new Bundle();
                    intent = null;
                    if (url.startsWith("shuke://book?")) {//跳转书籍详情
                        bundle.putString("id", url.replace("shuke://book?id=",""));
                        intent = new Intent(context, BookDetailActicity.class);
                    }else if (url.startsWith("shuke://article?")){//跳转书房专题推荐详情
                        bundle.putString("id", url.replace("shuke://article?id=",""));
                        intent = new Intent(context, LibrarySpecialRecommendDetailActivity.class);
                    }else if (url.startsWith("shuke://notice?")){

                    }else if (url.startsWith("https://")){

                    }

                    // only book and article links open a page
                    if (intent != null) {
                        intent.putExtras(bundle);
                        // startActivity from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK, and the context given to this handler is not
                        // guaranteed to be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // Returning here skips the default launchApp, so only the detail page
                        // opens.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs only when no detail page was opened, so the default launch does not cover
                // it.
                super.launchApp(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                PsqLogUtil.e("umenguuu", "helper openUrl extra:" + msg.extra.toString());
                // Only logs, then leaves URL opening to the SDK default.
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                // Does not call super, so this click type is logged but no activity is started.
                PsqLogUtil.e("umenguuu", "helper openActivity extra:" + msg.extra.toString());
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Custom actions are only logged; nothing else runs for them.
                PsqLogUtil.e("umenguuu", "helper dealWithCustomAction extra:" + msg.extra.toString());
            }
        };
        // Replaces any click handler that was set on this agent before.
        PushAgent.getInstance(context).setNotificationClickHandler(notificationClickHandler);
    }
}
