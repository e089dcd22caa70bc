/*
 * Sends shopping-cart payment requests for a PayOrderViewImpl and hands the results back to it.
 * loadSurplusCurrency builds and signs its own sorted parameter map and delivers a parsed
 * SurplusCurrencyBean. The five request* methods take a map and signature the caller has already
 * prepared, and all of them go through request, which passes the raw response to the view with a
 * caller-chosen id. Every subscription is registered with addDisposable, and failures are only
 * logged.
 */
package com.dalvano.nest_tree.module_shopping_cart.presenter

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.SurplusCurrencyBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import com.dalvano.nest_tree.module_shopping_cart.impl.PayOrderViewImpl
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Observable

class PayOrderPresenter(context: Context) : AppPresenter<PayOrderViewImpl>() {

    //剩余统呗
    fun loadSurplusCurrency(accesstoken: String?) {

        // sortedMapOf keys the map by name, so this call sends accesstoken before time, and the
        // same map object is both sent and passed to signParamsWithTime.
        val time = DataTimeUtils.getTimestamp()
        /**参数 按照a-z进行排序*/
        val map: MutableMap<String, Any?> = sortedMapOf(
            "time" to time,
            "accesstoken" to accesstoken
        )

        //获取我的-我的统呗
        addDisposable(SlipcaseApiUtil.shoppingCartApi.fetchSurplusCurrency(
            map,
            EncryptionUtil.signParamsWithTime(map)
        ),
            object : BaseObserver<Any>(view) {
                // respond is turned back into text and re-parsed into SurplusCurrencyBean; a null
                // parse result would make the non-null cast throw inside this callback.
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    val data: SurplusCurrencyBean = JsonUtils.parseByGson(
                        respond.toString(),
                        SurplusCurrencyBean::class.java
                    ) as SurplusCurrencyBean //根据json生成实体类
                    view?.showSurplusCurrency(data)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }

            })
    }

    /**
     * The map and signatureParamCode come from the caller here, so the caller must sign exactly
     * the map it passes; reqId comes back to the view in showPayResult.
     */
    fun requestPayOrder(map: Map<String, Any?>, signatureParamCode: String,reqId : Int) {
        val observable = SlipcaseApiUtil.shoppingCartApi.addPinLogs(
            map,
           signatureParamCode
        )
        request(observable, reqId)
    }

    fun requestPayStatus(map: Map<String, Any?>, signatureParamCode: String,reqId : Int) {
        val observable = SlipcaseApiUtil.shoppingCartApi.guessYouLike(
            map,
            signatureParamCode
        )
        request(observable, reqId)
    }

    fun requestPayment(map: Map<String, Any?>, signatureParamCode: String,reqId : Int){
        val json = ""+Gson().toJson(map)
        val observable = SlipcaseApiUtil.shoppingCartApi.payOrder(
            map,
            signatureParamCode
        )
        request(observable, reqId)
    }

    fun requestPrepay(map: Map<String, Any?>, signatureParamCode: String,reqId : Int) {
        val observable = SlipcaseApiUtil.shoppingCartApi.placePinShopOrder(
            map,
            signatureParamCode
        )
        request(observable, reqId)
    }


    fun requestRefund(map: Map<String, Any?>, signatureParamCode: String,reqId : Int) {
        val json = ""+Gson().toJson(map)
        val observable = SlipcaseApiUtil.shoppingCartApi.payBookSendBack(
            map,
            signatureParamCode
        )
        request(observable, reqId)
    }

    fun requestCancel(map: Map<String, Any?>, signatureParamCode: String,reqId : Int) {
        val json = ""+Gson().toJson(map)
        val observable = SlipcaseApiUtil.shoppingCartApi.placeShopOrder(
            map,
            signatureParamCode
        )
        request(observable, reqId)
    }
    /**
     * All five request* methods share this observer, which passes respond through unparsed;
     * eventId tells the view which call finished, e.g. requestRefund(map, sig, 3) ends in
     * showPayResult(3, respond).
     */
    private fun request(observable: Observable<BaseEntity<Any>>, eventId: Int) {
        addDisposable(observable,object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // !! throws if the view is null when the response arrives, unlike the ?. in
                // loadSurplusCurrency.
                view!!.showPayResult(eventId, respond)
            }

            // Errors are only logged, so the view gets no callback for a failed request.
            override fun showMessage(msg: String?) {
                Logger.e("onError", msg)
            }
        })
    }
}
