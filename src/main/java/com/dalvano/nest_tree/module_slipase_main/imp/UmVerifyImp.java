/*
 * Runs a phone-number verification login through UMVerifyHelper, as a process-wide singleton that
 * receives the SDK's token callbacks itself. Callers must call setContext with an
 * AppCompatActivity and setListener before startLogin. startLogin initialises the SDK, builds a
 * full-portrait auth page config and requests a login token. On success, the token is stored,
 * reported to the listener and passed to MockRequest.requestLogin. Both success and failure then
 * close the login page and release the config.
 */
package com.dalvano.nest_tree.module_slipase_main.imp;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvano.nest_tree.common.app.AppGlobal;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadPoolManager;
import com.dalvano.nest_tree.module_slipase_main.impl.UmVerifyImpl;
import com.dalvano.nest_tree.umeng_verify.MockRequest;
import com.dalvano.nest_tree.umeng_verify.UmengVerifyConstant;
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig;
import com.dalvano.nest_tree.umeng_verify.impl.AuthPageConfig;
import com.hjq.http.EasyUtils;
import com.orhanobut.logger.Logger;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 *desp:友盟验证单例类
 */
public class UmVerifyImp implements UMTokenResultListener {

    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile UmVerifyImp instance = null;

    private Context context;
    private UmVerifyImpl listener;
    private UMVerifyHelper verifyHelper;
    private AuthPageConfig authPageConfig;
    private String token;

    private UmVerifyImp() {

    }

    public static UmVerifyImp getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new UmVerifyImp();
                }
            }
        }
        return instance;
    }

    /**
     * 此接口为触发获取token入口，需要先通过initSdk接口初始化sdk，获取到LoginToken即可关闭授权页，只有在获取LoginToken阶段才会展示授权页
     */
    private void initVerifyHelper() {
        //初始化监听器
        verifyHelper = UMVerifyHelper.getInstance(context, this);
        authPageConfig.configAuthPage();
        requestLoginToken(1000);
    }



    public void requestLoginToken(int time_out){
        verifyHelper.getLoginToken(context, time_out);
    }

    public void startLogin() {
        //初始化verifyHelper 初始化授权页
        initSdk();
        // The cast requires context to be an AppCompatActivity. The config is built after initSdk
        // so that verifyHelper is already set.
        authPageConfig = BaseUIConfig.create2(UmengVerifyConstant.UI_TYPE.FULL_PORT, (AppCompatActivity) context, verifyHelper);
        initVerifyHelper();
    }

    public void setListener(UmVerifyImpl listener) {
        this.listener = listener;
    }

    public void dismissLoginPage() {
        // Requires startLogin to have run, since authPageConfig is only assigned there.
        authPageConfig.reset();
    }

    /**
     * 初始化sdk
     */
    public void initSdk() {
        // 获取授权认证实例
        verifyHelper = UMVerifyHelper.getInstance(context, this);
        // 设置sdk info
        verifyHelper.setAuthSDKInfo(new AppGlobal.SlipcaseGlobal.SDKKeyConfig().getApiSecret());
        //检查当前环境是否支持号码认证；
        verifyHelper.checkEnvAvailable(2);

        //关闭控制台打印报文
        verifyHelper.setLoggerEnable(false);
    }

    public void setContext(Context mact) {
        this.context = mact;
    }





    @Override
    public void onTokenFailed(String s) {
        listener.onVerifyError(s);
        verifyHelper.quitLoginPage();
        authPageConfig.release();
    }

    /**
     * 获取token成功回调
     */
    @Override
    public void onTokenSuccess(String s) {
        try {
            //s为json类型对象
            Logger.json(s);
            UMTokenRet tokenRet = null;
            tokenRet = UMTokenRet.fromJson(s);
            // Only a code of 600000 stores the token and continues. 600001, 600024 and any other
            // code leave the page as it is.
            if ("600001".equals(tokenRet.getCode())) {
                // 不做处理
            } else if ("600000".equals(tokenRet.getCode())) {
                //获取到token
                token = tokenRet.getToken();
                // Work passes through the thread pool and then EasyUtils.post, so finishLogin does
                // not run directly inside the SDK callback.
                ThreadPoolManager.getInstance().execute(this::finishLoginOnUiThread);
            } else if ("600024".equals(tokenRet.getCode())) {
                // 不做处理
            }
        } catch (Exception e) {
            verifyHelper.quitLoginPage();
            authPageConfig.release();
            listener.onVerifyError(e.getMessage());
            e.printStackTrace();
        }
    }
    private void finishLoginOnUiThread(){
        EasyUtils.post(this::finishLogin);
    }

    private void finishLogin() {
        // Uses the token stored by onTokenSuccess, and the listener must already be set.
        listener.onVerifyToken(token);
        MockRequest.requestLogin(token);
        verifyHelper.quitLoginPage();
        authPageConfig.release();
    }

}
