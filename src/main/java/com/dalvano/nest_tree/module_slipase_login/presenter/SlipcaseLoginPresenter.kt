/*
 * Drives the login screen: each request method builds a key-sorted parameter map stamped with the
 * current time, signs it with EncryptionUtil, sends it through SlipcaseApiUtil.loginApi and
 * registers the subscription with addDisposable. Results reach the view through
 * SlipcaseLoginViewImpl callbacks, and every server-reported failure in these requests goes to
 * onError. One-key login runs in steps: startVerify registers this presenter with the UmVerifyImp
 * singleton, whose token arrives in onVerifyToken, and loginWithToken exchanges that token for a
 * mobile number that the view shows. Both login methods replace the stored LoginBean, broadcast an
 * event and close all open activities.
 */
package com.dalvano.nest_tree.module_slipase_login.presenter

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.common_entiy.slipcase.login.UMengTokenBean
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipase_login.imp.UmVerifyImp
import com.dalvano.nest_tree.module_slipase_login.impl.SlipcaseLoginViewImpl
import com.dalvano.nest_tree.module_slipase_login.impl.UmVerifyImpl
import com.dalvano.nest_tree.umeng_verify.impl.AuthPageConfig
import com.luck.picture.lib.tools.ToastUtils
import com.umeng.message.PushAgent
import com.umeng.umverify.UMVerifyHelper

class SlipcaseLoginPresenter(context: Context) :
    AppPresenter<SlipcaseLoginViewImpl>(), UmVerifyImpl {

    /**
     * Registration id read once when the presenter is created, so both login requests send this
     * same device_token value for the presenter's whole lifetime.
     */
    private val deviceToken = PushAgent.getInstance(ActivityManager.getContext()).registrationId

    private var verifyHelper: UMVerifyHelper? = null
    private var authPageConfig: AuthPageConfig? = null
    private var pendingMobile: String? = null

    init {
        // Kept in the inherited mContext, which startVerify hands to the UmVerifyImp singleton.
        mContext = context
    }


    /**
     * A token from the verification flow does not log in by itself: loginWithToken only resolves
     * it to a mobile number and shows it.
     */
    override fun onVerifyToken(token: String?) {
        loginWithToken(token)
    }

    override fun onVerifyError(erroMsg: String?) {
        // Only a non-null assertion: a null message throws NullPointerException, and any other
        // message is dropped without reaching the view.
        erroMsg!!
    }


    // 恢复数据
    fun restoreData(mobile: String?) {
        // sortedMapOf orders keys alphabetically, so this map iterates as mobile then time; the
        // same instance, with a single timestamp, goes both to the request and to
        // signParamsWithTime.
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to mobile
        )

        addDisposable(
            SlipcaseApiUtil.loginApi
                .accountRecovery(
                    paramsMap,
                    EncryptionUtil.signParamsWithTime(paramsMap)
                ), object : BaseObserver<Any>(getView()) {
                override fun showMessage(msg: String?) {
                    view!!.onError(msg)
                }

                override fun onSuccess(respond: Any) {
                    ToastUtils.s(context, "恢复数据成功")
                    view!!.onDataRestored()
                }
            })
    }

    fun fetchAccountInfo(mobile: String?) {
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to mobile
        )

        addDisposable(
            SlipcaseApiUtil.loginApi
                .checkAccount(
                    paramsMap,
                    EncryptionUtil.signParamsWithTime(paramsMap)
                ), object : BaseObserver<Any>(getView()) {
                override fun showMessage(msg: String?) {
                    view!!.onError(msg)
                }

                override fun onSuccess(respond: Any) {
                    // The raw response is passed on as its toString() text, with no parsing here.
                    view!!.onDataReceived(respond.toString())
                }
            })
    }

    fun startVerify() {
        // The context is set before setupAuthPage is called, and then this presenter is registered
        // to receive onVerifyToken and onVerifyError.
        UmVerifyImp.getInstance().setContext(mContext)
        UmVerifyImp.getInstance().setupAuthPage()
        UmVerifyImp.getInstance().setListener(this)
    }


    // 手机号登录
    fun loginWithMobile(mobile: String?) {
        // With these four keys the sorted order is device_token, device_type, mobile, time.
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to mobile,
            "device_token" to deviceToken,
            "device_type" to "2"
        )

        addDisposable(
            SlipcaseApiUtil.loginApi
                .oneKeyLogin(
                    paramsMap,
                    EncryptionUtil.signParamsWithTime(paramsMap)
                ), object : BaseObserver<Any>(getView()) {
                override fun showMessage(msg: String?) {
                    view!!.onError(msg)
                }

                override fun onSuccess(respond: Any) {
                    // If fromJson returns null or another type, the cast throws before anything is
                    // navigated to or stored.
                    val loginBean: LoginBean =
                        JsonUtils.fromJson(
                            respond.toString(),
                            LoginBean::class.java
                        ) as LoginBean
                    // Navigation to the main screen starts before the new login is stored.
                    NAV.navigate("/slipcase/main/SlipcaseMainActivity")
                    // 清除登录信息
                    if (KVUtils.getInstance().loginBean != null)
                        // The slipcase_login_info key is removed only when a LoginBean is already
                        // stored; the new bean is then written in its place.
                        KVUtils.getInstance().removeKey("slipcase_login_info")
                    KVUtils.getInstance().loginBean = loginBean

                    // The event is sent after the new bean is stored, so a receiver that reads
                    // KVUtils on this event finds the new login.
                    EventBusUtils.sendEvent(EventMessage<Any>(2003))

                    view!!.onLoginSuccess()

                    // Runs last, after the view has been told that login succeeded.
                    ActivityManager.finishAllActivities()
                }
            })
    }

    // 发送验证码
    fun sendSmsCode(mobile: String?) {
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to mobile
        )

        addDisposable(
            SlipcaseApiUtil.loginApi
                .getCaptcha(
                    paramsMap,
                    EncryptionUtil.signParamsWithTime(paramsMap)
                ), object : BaseObserver<Any>(getView()) {
                override fun showMessage(msg: String?) {
                    view!!.onError(msg)
                }

                override fun onSuccess(respond: Any) {
                    view!!.onCodeSent()
                }
            })
    }


    // 验证码登录
    fun loginWithSmsCode(mobile: String?, smsCode: String) {
        // These five keys sort as captcha, device_token, device_type, mobile, time.
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to mobile,
            "captcha" to smsCode,
            "device_token" to deviceToken,
            "device_type" to "2"
        )

        addDisposable(
            SlipcaseApiUtil.loginApi
                .login(
                    paramsMap,
                    EncryptionUtil.signParamsWithTime(paramsMap)
                ), object : BaseObserver<Any>(getView()) {
                override fun showMessage(msg: String?) {
                    view!!.onError(msg)
                }

                override fun onSuccess(respond: Any) {
                    val loginBean: LoginBean =
                        JsonUtils.fromJson(
                            respond.toString(),
                            LoginBean::class.java
                        ) as LoginBean
                    // Same navigate, store and broadcast steps as loginWithMobile, but this path
                    // finishes all activities without calling onLoginSuccess.
                    NAV.navigate("/slipcase/main/SlipcaseMainActivity")
                    // 清除登录信息
                    if (KVUtils.getInstance().loginBean != null)
                        KVUtils.getInstance().removeKey("slipcase_login_info")
                    KVUtils.getInstance().loginBean = loginBean

                    EventBusUtils.sendEvent(EventMessage<Any>(2003))

                    ActivityManager.finishAllActivities()

                }
            })
    }

    // 登录
    fun loginWithToken(token: String?) {

        // Loading is shown before the request is built and sent.
        view!!.showLoading()

        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "token" to token
        )
        addDisposable(SlipcaseApiUtil.loginApi
            .getOneKeyMobile(
                paramsMap,
                EncryptionUtil.signParamsWithTime(paramsMap)
            ),
            object : BaseObserver<Any>(getView()) {
                override fun showMessage(msg: String?) {
                    view!!.onError(msg)
                }

                override fun onSuccess(respond: Any) {
                    // data?.mobile yields null when the response has no data object, and that null
                    // is passed straight to showMobile.
                    val loginBean: UMengTokenBean =
                        JsonUtils.fromJson(respond.toString(), UMengTokenBean::class.java) as UMengTokenBean

                    println("onSuccess${loginBean.data?.mobile}")

                    view!!.showMobile(loginBean.data?.mobile)

                }
            }
        )

    }

    fun cleanup() {
    }
}
