/*
 * Drives the recovery-order screen: loading the paged order list, confirming an order, fetching
 * payment info, submitting an express number and deleting an order. Each method signs a key-sorted
 * map of time, token and its own fields, sends it through recoveryApi with an observer via
 * addDisposable, and reports back through the single onResponse callback of CommonViewImpl. Two
 * results are parsed into beans first, and the other three pass on the raw response.
 */
package com.dalvano.nest_tree.module_slipcase_mine.present

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.impl.CommonViewImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryBookSendMoneyBean
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryPlaceOrderListBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.luck.picture.lib.tools.ToastUtils

/**
 * Every result goes through onResponse with an int code telling which request it answers: 58
 * confirm, 59 payment info, 29 express number, 32 delete, 30 order list.
 */
class MyRecoveryPresent(context: Context) : AppPresenter<CommonViewImpl>() {

    /**
     * The constructor parameter is not a property, so the toasts inside the observers read this
     * inherited context; this assignment gives them a Context to show with.
     */
    init { this.context = context }

    /**
     * 确认打款
     */
    fun confirmRecovery(token: String,recovery_id:String) {
        // Sorted keys run accesstoken, recovery_id, time, and the request is sent to sendBookBack.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
            Pair("time", DataTimeUtils.currentTime()),
            Pair("recovery_id", recovery_id),
            Pair("accesstoken", token)
        )
        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                // Server error text is toasted for this request, as in every method here except
                // the list load.
                ToastUtils.s(context, msg)

            }

            override fun onSuccess(respond: Any) {
                // The raw response is passed on unparsed, so the view must cast it itself.
                getView()!!.onResponse(respond,58)
            }
        }
        addDisposable(
            SlipcaseApiUtil.recoveryApi.sendBookBack(
                params,
                EncryptionUtil.signParamsWithTime(params)
            ),
            baseObserver
        )
    }

    /**
     * 获取打款信息
     */
    fun loadSendMoneyInfo(token: String) {
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
            Pair("time", DataTimeUtils.currentTime()),
            Pair("accesstoken", token)
        )
        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                ToastUtils.s(context, msg)

            }

            override fun onSuccess(respond: Any) {
                // The response is parsed into RecoveryBookSendMoneyBean before it reaches the
                // view, so code 59 always arrives with that bean type.
                val readRecognitionSuccessBean: RecoveryBookSendMoneyBean =
                    JsonUtils.fromJson(respond.toString(), RecoveryBookSendMoneyBean::class.java)!!
                getView()!!.onResponse(readRecognitionSuccessBean,59)
            }
        }
        addDisposable(
            SlipcaseApiUtil.recoveryApi.sendBookMoney(
                params,
                EncryptionUtil.signParamsWithTime(params)
            ),
            baseObserver
        )
    }


    /**
     * 用户新建回收单提交快递单号
     */
    fun submitExpressNumber(token: String,recovery_id:String,express_number:String) {
        // Five keys sort as accesstoken, express_number, message, recovery_id, time.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
            Pair("time", DataTimeUtils.currentTime()),
            Pair("recovery_id", recovery_id),
            Pair("message", ""),
            Pair("express_number", express_number),
            Pair("accesstoken", token)
        )
        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                ToastUtils.s(context, msg)

            }

            override fun onSuccess(respond: Any) {
                getView()!!.onResponse(respond,29)
            }
        }
        addDisposable(
            SlipcaseApiUtil.recoveryApi.editExpressNumber(
                params,
                EncryptionUtil.signParamsWithTime(params)
            ),
            baseObserver
        )
    }

    /**
     * 删除回收下单
     */
    fun deleteRecovery(token: String,recovery_id: String) {
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
            Pair("time", DataTimeUtils.currentTime()),
            Pair("recovery_id",recovery_id),
            Pair("accesstoken", token)
        )
        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                ToastUtils.s(context, msg)

            }

            override fun onSuccess(respond: Any) {
                // This presenter keeps no order list of its own; it only forwards the raw response
                // with code 32.
                getView()!!.onResponse(respond,32)

            }
        }
        addDisposable(
            SlipcaseApiUtil.recoveryApi
                .removeOrder(
                    params,
                    EncryptionUtil.signParamsWithTime(params)),
            baseObserver
        )
    }

    /**
     * 获取回收下单列表
     */
    fun loadPlaceOrderList(token: String,page:String) {
        // page_size is fixed at "10" for every call; page is forwarded as the caller's string, for
        // example "1" or "2", with no checking here.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
            Pair("time", DataTimeUtils.currentTime()),
            Pair("page", page),
            Pair("page_size", "10"),
            Pair("accesstoken", token)
        )
        val baseObserver = object : BaseObserver<Any>(getView()) {
            // This is left empty, so a failed list load shows no toast and never calls onResponse
            // from this method, and the view stays as it was.
            override fun showMessage(msg: String?) {

            }

            override fun onSuccess(respond: Any) {
                val placeOrderListBean: RecoveryPlaceOrderListBean =
                    JsonUtils.fromJson(respond.toString(),
                        RecoveryPlaceOrderListBean::class.java)!!
                // Code 30 always carries a RecoveryPlaceOrderListBean parsed from the response
                // text.
                getView()!!.onResponse(placeOrderListBean,30)
            }
        }
        addDisposable(
            SlipcaseApiUtil.recoveryApi
                .listPlaceOrders(
                    params,
                    EncryptionUtil.signParamsWithTime(params)
                ),
            baseObserver
        )
    }


    }
