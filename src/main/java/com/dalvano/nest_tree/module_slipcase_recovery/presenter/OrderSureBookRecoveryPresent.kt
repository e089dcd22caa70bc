/*
 * Drives the recovery order confirmation screen for an OrderSureBookRecoveryViewImpl. It loads
 * disabled-address data from the shopping-cart banCity endpoint, the logistics address, the
 * computed profit and the reservation times, and submits orders in two forms. Every call builds a
 * key-sorted map of its arguments plus a timestamp, signs that same map with EncryptionUtil.sign
 * and subscribes through addDisposable. Each loader parses the logged response text into a bean
 * for the view. Both submit methods call placeOrder and, on success, report the response to the
 * view, show a toast and finish the top activity, while every failure is only logged.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.presenter

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryComputeProfitBean
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryLogisticsAddressBean
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.ReserveTimeBean
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.DisableAddressBean
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_recovery.impl.OrderSureBookRecoveryViewImpl
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.tools.ToastUtils
import com.orhanobut.logger.Logger

/**
 * @describe  书籍回收确认订单的P层
 */
class OrderSureBookRecoveryPresent(context: Context) : AppPresenter<OrderSureBookRecoveryViewImpl>() {

    /**
     * The token is passed in here, unlike BookRecoveryPresent.loadBookList, which reads it from
     * AppGlobal.
     */
    fun loadDisableAddress(accesstoken: String?) {
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to accesstoken
        )
        // This list comes from shoppingCartApi rather than recoveryApi but is signed the same way.
        addDisposable(SlipcaseApiUtil.shoppingCartApi.banCity(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

                Logger.e("onError", "onError")
            }
            override fun onSuccess(disableAddressBean: Any) {
                Logger.e(disableAddressBean.toString())
                // The cast throws if the parsed value is null or not a DisableAddressBean, so
                // showDisabledAddress is then never called.
                val disableAddressBean1:DisableAddressBean=JsonUtils.fromJson(disableAddressBean.toString(),DisableAddressBean::class.java) as DisableAddressBean
                view?.showDisabledAddress(disableAddressBean1)
            }
        })
    }

    fun loadLogisticsAddress(accesstoken: String?) {

        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to accesstoken
        )
        // Calls submitLogisticsAddress with only the token and timestamp and parses the reply as a
        // RecoveryLogisticsAddressBean.
        addDisposable(SlipcaseApiUtil.recoveryApi.submitLogisticsAddress(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

                Logger.e("onError", "onError")
            }
            override fun onSuccess(recoveryLogisticsAddressBean: Any) {
                Logger.e(recoveryLogisticsAddressBean.toString())
                val recoveryLogisticsAddressBean1: RecoveryLogisticsAddressBean = JsonUtils.fromJson(recoveryLogisticsAddressBean.toString(),RecoveryLogisticsAddressBean::class.java) as RecoveryLogisticsAddressBean
                view?.showLogisticsAddress(recoveryLogisticsAddressBean1)
            }
        })
    }


    /**
     * Same request and parsing as BookRecoveryPresent.computeRecoveryProfit, delivered to this
     * screen's view instead.
     */
    fun computeProfit(accesstoken: String?, books: String?) {

        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to accesstoken,
            "books" to books
        )
        addDisposable(SlipcaseApiUtil.recoveryApi.computeProfit(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

                Logger.e("onError", "onError")
            }
            override fun onSuccess(computedProfitBean: Any) {
                Logger.e(computedProfitBean.toString())
                val computedProfit: RecoveryComputeProfitBean  = JsonUtils.fromJson(computedProfitBean.toString(),RecoveryComputeProfitBean::class.java) as RecoveryComputeProfitBean
                view?.showComputedProfit(computedProfit)
            }
        })
    }
    /**
     * Submits an order that carries an express_number. Keys sort as accesstoken, books, cashback,
     * express_number, message, time, type, so argument order has no effect on the signed map.
     */
    fun submitOrder(
        accesstoken: String?,
        books: String?,
        type: String?,
        express_number: String?,
        message: String?,
        cashback: String?
    ) {

        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to accesstoken,
            "books" to books,
            "type" to type,
            "express_number" to express_number,
            "message" to message,
            "cashback" to cashback
        )
        addDisposable(SlipcaseApiUtil.recoveryApi.placeOrder(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

                Logger.e("onError", "onError")
            }
            override fun onSuccess(respond: Any) {
                // The cast requires placeOrder's body to be a String. Any other type throws
                // ClassCastException before the log, toast and finish run.
                view?.showOrderMessage(respond as String)
                Logger.e(respond.toString())
                ToastUtils.s(ActivityManager.getTopActivity(), "提交成功")
                // The activity is finished last, after the view and the toast have been called.
                ActivityManager.getTopActivity().finish()
            }
        })
    }
    /**
     * Sends the sender's name, mobile, address and chosen date and time_slot instead of an
     * express_number. It uses the same placeOrder endpoint, so the two order forms differ only in
     * which keys are present and in type.
     */
    fun submitDeliveryOrder(
        accesstoken: String?,
        books: String?,
        type: String?,
        sender_name: String?,
        mobile: String?,
        province: String?,
        city: String?,
        area: String?,
        street: String?,
        detail_address: String?,
        date: String?,
        time_slot: String?,
        message: String?,
        cashback: String?
    ) {

        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to accesstoken,
            "books" to books,
            "type" to type,
            "sender_name" to sender_name,
            "mobile" to mobile,
            "province" to province,
            "city" to city,
            "area" to area,
            "street" to street,
            "detail_address" to detail_address,
            "date" to date,
            "time_slot" to time_slot,
            "message" to message,
            "cashback" to cashback
        )
        addDisposable(
            SlipcaseApiUtil.recoveryApi.placeOrder(params, EncryptionUtil.sign(params)),
            object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

                Logger.e("onError", "onError")
            }
            override fun onSuccess(respond: Any) {
                // Success handling is identical to submitOrder, including the String cast and
                // closing the top activity.
                view?.showOrderMessage(respond as String)
                Logger.e(respond.toString())
                ToastUtils.s(ActivityManager.getTopActivity(), "提交成功")
                ActivityManager.getTopActivity().finish()
            }
        })
    }
    /**
     * Requests available reservation slots for the given address. detail_address is the only
     * parameter declared non-null.
     */
    fun reserveTime(
        accesstoken: String?,
        province: String?,
        city: String?,
        area: String?,
        street: String?,
        detail_address: String
    ) {

        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to accesstoken,
            "province" to province,
            "city" to city,
            "area" to area,
            "street" to street,
            "detail_address" to detail_address
        )
        addDisposable(SlipcaseApiUtil.recoveryApi.reserveTime(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

                Logger.e("onError", "onError")
            }
            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // The body is parsed as a JSON array of ReserveTimeBean through a TypeToken, as in
                // BookRulesPresenter.faqlist, then handed to showReserveTimes.
                val type = object : TypeToken<ArrayList<ReserveTimeBean>>() {}.type
                val reserveTimesList: ArrayList<ReserveTimeBean> = JsonUtils.fromJson(respond.toString(),type) as ArrayList<ReserveTimeBean>
                view?.showReserveTimes(reserveTimesList)
            }
        })
    }


}
