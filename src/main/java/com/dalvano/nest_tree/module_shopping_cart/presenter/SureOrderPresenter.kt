/*
 * Gathers what an order-confirmation screen needs and delivers it to a SureOrderViewImpl: a
 * ShopFreightBean for a province, a SurplusCurrencyBean, a DisableAddressBean and the cart items.
 * All four loaders follow one pattern. Each builds a key-sorted map with a fresh timestamp, signs
 * that same map, calls shoppingCartApi, parses the success response and passes it to the view
 * through ?., so a null view is skipped. The loaders share no state and can be called in any
 * order. Failures are only logged.
 */
package com.dalvano.nest_tree.module_shopping_cart.presenter

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.DisableAddressBean
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopFreightBean
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.SurplusCurrencyBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_shopping_cart.impl.SureOrderViewImpl
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type

class SureOrderPresenter(context: Context) : AppPresenter<SureOrderViewImpl>() {

    //商城 获取按省计算
    fun loadFreight(accesstoken: String?, goods: String?, province: String?) {

        val provinceText = ""+province
        // Sorted by key, the four parameters go accesstoken, goods, province, time; province goes
        // in as given, and a null value stays in the map that is signed.
        val time = DataTimeUtils.getTimestamp()
        /**参数 按照a-z进行排序*/
        val map: MutableMap<String, Any?> = sortedMapOf(
            "time" to time,
            "accesstoken" to accesstoken,
            "goods" to goods,
            "province" to province
        )

        // The map is signed once here, as it was built above, so the signature sees only the keys
        // already put in.
        addDisposable(SlipcaseApiUtil.shoppingCartApi.fetchFreightMoney(
            map,
            EncryptionUtil.signParamsWithTime(map)
        ),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    // The response is turned into text and re-parsed into ShopFreightBean; a null
                    // parse result would make the non-null cast throw inside onSuccess.
                    val data: ShopFreightBean = JsonUtils.parseByGson(
                        respond.toString(),
                        ShopFreightBean::class.java
                    ) as ShopFreightBean //根据json生成实体类
                    view?.showFreight(data)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }

            })
    }

    //剩余统呗
    fun loadSurplusCurrency(accesstoken: String?) {

        // The request and parsing match PayOrderPresenter.loadSurplusCurrency, but the result goes
        // to SureOrderViewImpl.showSurplusCurrency.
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

    //根据AccessToken的市场来判段无效地址
    fun loadDisableAddress(accesstoken: String?) {

        // Only accesstoken and time are sent, in that sorted order, so banCity gets no other input
        // from this code.
        val time = DataTimeUtils.getTimestamp()
        /**参数 按照a-z进行排序*/
        val map: MutableMap<String, Any?> = sortedMapOf(
            "time" to time,
            "accesstoken" to accesstoken
        )

        //根据AccessToken的市场来判段无效地址
        addDisposable(SlipcaseApiUtil.shoppingCartApi.banCity(
            map,
            EncryptionUtil.signParamsWithTime(map)
        ),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    val data: DisableAddressBean = JsonUtils.parseByGson(
                        respond.toString(),
                        DisableAddressBean::class.java
                    ) as DisableAddressBean //根据json生成实体类
                    view?.showDisableAddress(data)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }

            })
    }

    /**
     * This calls the same listCart endpoint as SlipcaseShoppingCartPresenter.shopCartList, but it
     * parses with a TypeToken and delivers the result through showOrderItems.
     */
    fun shopCartList(accesstoken: String?) {

        val time = DataTimeUtils.getTimestamp()
        /**参数 按照a-z进行排序*/
        val map: MutableMap<String, Any?> = sortedMapOf(
            "time" to time,
            "accesstoken" to accesstoken
        )

        //获取我的-获取购物车信息
        addDisposable(SlipcaseApiUtil.shoppingCartApi.listCart(
            map,
            EncryptionUtil.signParamsWithTime(map)
        ),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    // The TypeToken keeps the generic ArrayList<ShopCartListBean?> type for the
                    // parser; the cast on the next line is unchecked, so element types are not
                    // verified there.
                    val type: Type = object : TypeToken<ArrayList<ShopCartListBean?>?>() {}.type

                    val data: ArrayList<ShopCartListBean> =JsonUtils.parseByGson(respond.toString(), type) as ArrayList<ShopCartListBean> //根据json生成List集合

                    view?.showOrderItems(data)
                }

                // A failed call only logs a fixed message, so the view receives no callback.
                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }

            })
    }

}
