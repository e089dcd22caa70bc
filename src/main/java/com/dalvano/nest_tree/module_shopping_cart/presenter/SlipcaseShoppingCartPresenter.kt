/*
 * Loads the data a shopping-cart screen shows and hands it to a SlipcaseShoppingCartViewImpl. Each
 * of the three loaders builds a key-sorted map holding a fresh timestamp, signs that same map with
 * EncryptionUtil.signParamsWithTime, sends both through shoppingCartApi and registers the
 * subscription with addDisposable. On success the response text is parsed into a bean or a list
 * and passed to the matching show method. On failure only a fixed log line is written, and the
 * view is not told.
 */
package com.dalvano.nest_tree.module_shopping_cart.presenter

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ChoiceGoodsBean
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_shopping_cart.impl.SlipcaseShoppingCartViewImpl
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type

class SlipcaseShoppingCartPresenter(context: Context) : AppPresenter<SlipcaseShoppingCartViewImpl>(){
    fun loadGuessLike(page : String?) {

        // With sortedMapOf the keys end up in the order page, then time; a null page is still put
        // into the map that gets signed.
        val time = DataTimeUtils.getTimestamp()
        /**参数 按照a-z进行排序*/
        val map: MutableMap<String, Any?> = sortedMapOf(
            "time" to time,
            "page" to page
        )

        //获取我的-获取书籍猜你喜欢
        addDisposable(SlipcaseApiUtil.shoppingCartApi.guessYouLike(
            map,
            EncryptionUtil.signParamsWithTime(map)
        ),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    val data: BookGuessLikeBean =
                        JsonUtils.parseByGson(
                            respond.toString(),
                            BookGuessLikeBean::class.java
                        ) as BookGuessLikeBean //根据json生成实体类
                    view?.showGuessLike(data)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }

            })
    }

    /**
     * The sorted key order for this request is accesstoken, id, time.
     */
    fun choiceGoods(accesstoken: String?, id: String?) {

        val time = DataTimeUtils.getTimestamp()
        /**参数 按照a-z进行排序*/
        val map: MutableMap<String, Any?> = sortedMapOf(
            "time" to time,
            "accesstoken" to accesstoken,
            "id" to id
        )

        //获取我的-获取选中的商品
        addDisposable(SlipcaseApiUtil.shoppingCartApi.chooseGoods(
            map,
            EncryptionUtil.signParamsWithTime(map)
        ),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    // The anonymous TypeToken subclass keeps the full generic
                    // ArrayList<ChoiceGoodsBean?> type, which erasure would otherwise drop, so the
                    // parser is given the element type and not just ArrayList.
                    val type: Type = object : TypeToken<ArrayList<ChoiceGoodsBean?>?>() {}.type

                    // The cast to ArrayList<ChoiceGoodsBean> is unchecked, so a wrong element type
                    // would only show up when the view reads the items.
                    val data: ArrayList<ChoiceGoodsBean> =JsonUtils.parseByGson(respond.toString(), type) as ArrayList<ChoiceGoodsBean> //根据json生成List集合

                    view?.showChoiceGoods(data)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }

            })
    }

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
                    val listType: Type = object : TypeToken<List<ShopCartListBean?>?>() {}.type

                    // This loader passes the element class to parseListByGson instead of a
                    // TypeToken; the !! throws if that call returns null.
                    val data: List<ShopCartListBean?> =
                        JsonUtils.parseListByGson(respond.toString(), ShopCartListBean::class.java)!! //根据json生成List集合

                    view?.showShopCartList(data)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }

            })
    }

}
