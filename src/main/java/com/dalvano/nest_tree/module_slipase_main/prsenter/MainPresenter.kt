/*
 * Sends a subset of the same signed account requests as the login presenter and reports back
 * through IMainView. Each method builds a time-stamped, key-sorted parameter map, signs it with
 * EncryptionUtil, calls SlipcaseApiUtil.loginApi and registers the subscription with
 * addDisposable. Restore and account lookup forward failures to onError. loginWithMobile stores
 * the returned LoginBean and broadcasts an event without calling back into the view, while
 * loginWithToken only resolves a token to a mobile number for showMobile.
 */
package com.dalvano.nest_tree.module_slipase_main.prsenter

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.common_entiy.slipcase.login.UMengTokenBean
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipase_main.impl.IMainView
import com.luck.picture.lib.tools.ToastUtils

class MainPresenter(context: Context) : AppPresenter<IMainView>() {
    init {
        // Sets the inherited context property directly; SlipcaseLoginPresenter uses mContext
        // instead.
        this.context = context
    }


    // 恢复数据
    fun restoreData(mobile: String?) {
        // Keys sort alphabetically, so the map that is signed and sent reads mobile then time,
        // both carrying the one timestamp taken here.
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
                    view.onError(msg)
                }

                override fun onSuccess(respond: Any) {
                    // The response is passed on as its toString() text, without parsing.
                    view.onDataReceived(respond.toString())
                }
            })
    }


    // 登录
    fun loginWithMobile(mobile: String?) {
        // The sorted key order is device_token, device_type, mobile, time.
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to mobile,
            "device_token" to "",
            "device_type" to "2"
        )

        addDisposable(
            SlipcaseApiUtil.loginApi
                .oneKeyLogin(
                    paramsMap,
                    EncryptionUtil.signParamsWithTime(paramsMap)
                ), object : BaseObserver<Any>(getView()) {
                override fun showMessage(msg: String?) {
                }

                override fun onSuccess(respond: Any) {
                    // If fromJson returns null or another type, this cast throws before navigation
                    // or storage.
                    val loginBean: LoginBean =
                        JsonUtils.fromJson(
                            respond.toString(),
                            LoginBean::class.java
                        ) as LoginBean
                    // Navigates before replacing the stored login; unlike the login presenter,
                    // this finishes no activities and gives the view no success callback.
                    NAV.navigate("/slipcase/main/SlipcaseMainActivity")
                    // 清除登录信息
                    if (KVUtils.getInstance().loginBean != null)
                        // Removes the slipcase_login_info key only when a login is already stored,
                        // then writes the new bean.
                        KVUtils.getInstance().removeKey("slipcase_login_info")
                    KVUtils.getInstance().loginBean = loginBean

                    // Sent after the new bean is stored, so a receiver that reads KVUtils on this
                    // event sees the new login.
                    EventBusUtils.sendEvent(EventMessage<Any>(2003))

                }
            })
    }

    // 登录
    fun loginWithToken(token: String?) {
        // time sorts before token, so the map iterates as time, token.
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
                }

                override fun onSuccess(respond: Any) {
                    val loginBean: UMengTokenBean =
                        JsonUtils.fromJson(respond.toString(), UMengTokenBean::class.java) as UMengTokenBean

                    println("onSuccess${loginBean.data?.mobile}")

                    // A response without a data object gives a null mobile, which is passed on to
                    // showMobile unchanged.
                    view!!.showMobile(loginBean.data?.mobile)

                }
            }
        )

    }
}
