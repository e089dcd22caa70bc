/*
 * Sets up app-wide services once per process. A static initializer, run when the class loads,
 * registers default SmartRefreshLayout header and footer factories. onCreate stores the instance
 * and application context in static fields. It then initializes preferences, LitePal, MultiDex,
 * the WeChat API, Umeng and its push helper, and finally the Meiqia customer-service SDK. The
 * static getters give this instance and context to code that has no Context of its own, and they
 * return null until onCreate has run.
 */
package com.melvetix.shuke;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.melvetix.shuke.umeng.UmPushHelper;
import com.melvetix.shuke.utils.PsqLogUtil;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class PsqApplication extends Application {

    /**
     * Set in onCreate and returned by getApplication, so it is null before the application is
     * created.
     */
    private static PsqApplication psqApplication;
    /**
     * Application context published for static access through getmContext; initMQsdk also reads
     * it, so it must be assigned before initMQsdk runs.
     */
    public static Context applicationContext;
    private static PsqApplication instance;
    /**
     * WeChat API handle, created and registered with the app id in onCreate.
     */
    private IWXAPI api;

    static {
        //Set global default design (class delayed loading, global setting is valid)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each SmartRefreshLayout that has no header of its own, and recolors
                // that layout before returning a ClassicsHeader.
                layout.setPrimaryColorsId(R.color.colorD2, R.color.color18);//Global setting for primary color (to override reset refresh header in Xml)
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer sets a primary color of its own instead of recoloring the layout the
                // way the header factory does.
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setPrimaryColorId(R.color.colorFF1D);//Global setting for primary color (to override reset refresh header in Xml)
                return footer;
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        psqApplication = this;
        // Preferences are set up at the start of onCreate, before any activity runs, so activities
        // can read stored values such as token and isNight.
        PsqSavePreference.init(getApplicationContext());

        // 获取全局Context
        applicationContext = getApplicationContext();
        instance = this;

        LitePal.initialize(this);
        MultiDex.install(this);

        // The third argument asks the SDK to check signatures; registerApp below must use the same
        // app id.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        // 将该app注册到微信
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        // 初始化组件化基础库
        UMConfigure.init(this, "UMENG_APP_KEY_PLACEHOLDER",
                "android",UMConfigure.DEVICE_TYPE_PHONE,"UMENG_PUSH_SECRET_PLACEHOLDER");

        // Kept after UMConfigure.init, which the Umeng push library expects to have run first.
        UmPushHelper.getInstance().init();

        initMQsdk();
    }

    public static PsqApplication getApplication() {
        return psqApplication;
    }

    public static Context getmContext() {
        return applicationContext;
    }

    /**
     * Changes AppCompat's default night mode for the whole process; the choice is not stored here,
     * so callers must persist it themselves.
     */
    public static void updateNightMode(boolean isNightMode) {
        if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

    }

    /**
     * Initializes the Meiqia config, whose callback only logs success or failure. It then turns on
     * debug mode and opens the service through MQManager, using the context that onCreate stored
     * earlier.
     */
    private void initMQsdk() {
        // 必须首先执行这个初始化代码
        MQConfig.init(this, "MEIQIA_APP_KEY_PLACEHOLDER", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                // 初始化成功
                PsqLogUtil.e("MQ", "初始化成功：" + clientId);
            }

            @Override
            public void onFailure(int code, String message) {
                // 初始化失败
                PsqLogUtil.e("MQ", "初始化失败：" + message);
            }
        });

        MQManager.setDebugMode(true);

        // 必须首先初始化
        MQManager mqManager = MQManager.getInstance(applicationContext);
        mqManager.openMeiqiaService();

    }
}
