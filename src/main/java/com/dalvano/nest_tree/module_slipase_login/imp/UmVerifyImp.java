/*
 * Drives one-tap login through UMVerifyHelper as a single shared instance. Callers set the context
 * and listener, then call setupAuthPage, which sets up the SDK, builds a dialog-style auth page
 * config and asks for a login token with a 5000 ms timeout. The SDK reports back through
 * onTokenFailed and onTokenSuccess; on success code 600000 the token is stored and, via a pool
 * thread and a main-thread post, passed to the listener and MockRequest before the login page is
 * closed and its config released. Failures and parse errors report to the listener and close the
 * page.
 */
package com.dalvano.nest_tree.module_slipase_login.imp;

import android.content.Context;

import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppGlobal;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadPoolManager;
import com.dalvano.nest_tree.module_slipase_login.impl.UmVerifyImpl;
import com.dalvano.nest_tree.umeng_verify.MockRequest;
import com.dalvano.nest_tree.umeng_verify.UmengVerifyConstant;
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig;
import com.dalvano.nest_tree.umeng_verify.impl.AuthPageConfig;
import com.hjq.http.EasyUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

public class UmVerifyImp implements UMTokenResultListener {

    /**
     * volatile lets double-checked locking publish a fully built instance to other threads.
     */
    private static volatile UmVerifyImp instance;

    private Context context;
    private UMVerifyHelper verifyHelper;
    private AuthPageConfig authPageConfig;
    private UmVerifyImpl verifyImpl;
    /**
     * Written in onTokenSuccess and read later by releaseLoginPage on the main thread.
     */
    private String token;

    private UmVerifyImp() {
        super();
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
     * 释放一键登录资源
     */
    private void releaseLoginPage() {
        verifyImpl.onVerifyToken(token);
        MockRequest.requestWithToken(token);
        verifyHelper.quitLoginPage();
        authPageConfig.release();
    }

    /**
     * 此方法会清理一键登录的Activity，最终会在主线程回调
     */
    private void finishOnMainThread() {
        EasyUtils.post(this::releaseLoginPage);
    }


    /**
     * 开始取号
     */
    private void startAuth() {
        verifyHelper = UMVerifyHelper.getInstance(context, this);
        authPageConfig.configAuthPage();
        getLoginToken(5000);
    }

    public void getLoginToken(int timeout) {
        verifyHelper.getLoginToken(context, timeout);
    }


    /**
     * 创建弹框式ui
     */
    public void setupAuthPage() {
        initSdk();
        // context must be an AppActivity here or the cast throws; authPageConfig has to exist
        // before startAuth calls configAuthPage.
        authPageConfig = BaseUIConfig.create2(UmengVerifyConstant.UI_TYPE.DIALOG_PORT, (AppActivity) context, verifyHelper);

        startAuth();
    }

    public void setListener(UmVerifyImpl listener) {
        this.verifyImpl = listener;
    }

    /**
     * Valid only after setupAuthPage has created authPageConfig.
     */
    public void hideAuthPage() {
        authPageConfig.hide();
    }

    /**
     * 初始化SDK
     */
    public void initSdk() {
        verifyHelper = UMVerifyHelper.getInstance(context, this);
        String appKey = new AppGlobal.SlipcaseGlobal.SDKKeyConfig().getApiSecret();
        verifyHelper.setAuthSDKInfo(appKey);
        verifyHelper.checkEnvAvailable(2);
        //true 是开启debug 输出log false 不输出调试log
        verifyHelper.setLoggerEnable(false);
    }

    public void setContext(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void onTokenFailed(String msg) {
        // verifyImpl and authPageConfig must both be set by now, so setListener and setupAuthPage
        // must precede any token result.
        verifyImpl.onVerifyError(msg);
        verifyHelper.quitLoginPage();
        authPageConfig.release();
    }

    @Override
    public void onTokenSuccess(String msg) {
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(msg);

            if ("600001".equals(tokenRet.getCode())) {

            } else if ("600000".equals(tokenRet.getCode())) {
                // 获取token成功
                token = tokenRet.getToken();
                ThreadPoolManager.getInstance().execute(this::finishOnMainThread);
            } else if ("600024".equals(tokenRet.getCode())) {

            }
        } catch (Exception e) {
            // A JSON parse failure closes the page and releases the config, as onTokenFailed does,
            // then reports the message.
            verifyHelper.quitLoginPage();
            authPageConfig.release();
            verifyImpl.onVerifyError(e.getMessage());
            e.printStackTrace();
        }
    }
}
