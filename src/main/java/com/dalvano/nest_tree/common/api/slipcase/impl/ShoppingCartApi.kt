/*
 * Declares the Retrofit POST requests for the shopping cart, freight, remaining credit, shop and
 * group orders, payment, book collection and the city ban path. They use the same call shape as
 * the other slipcase interfaces: a query map, an optional signature header, the fixed domain
 * header and an Observable of BaseEntity<Any>. Several constants here equal ones in
 * SlipcaseHomeApi, so those methods reach the same endpoints from two interfaces while each
 * interface keeps its own copy of the path.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ShoppingCartApi {

    /**
     * guessLikePath has the same value as SlipcaseHomeApi.guessLikePath but is a separate
     * constant, so changing one leaves the other interface's request unchanged.
     */
    @POST(guessLikePath)
    @Headers("domain:slipcase")
    fun guessYouLike(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(surplusCurrencyPath)
    @Headers("domain:slipcase")
    fun fetchSurplusCurrency(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(cartListPath)
    @Headers("domain:slipcase")
    fun listCart(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * placePinShopOrder and placeShopOrder take the same parameter shape and differ only in path,
     * so calling the wrong one still compiles and shows up only in the server's reply.
     */
    @POST(placePinShopOrderPath)
    @Headers("domain:slipcase")
    fun placePinShopOrder(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(placeShopOrderPath)
    @Headers("domain:slipcase")
    fun placeShopOrder(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(bookSendBackPayPath)
    @Headers("domain:slipcase")
    fun payBookSendBack(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * Every subscription sends the payment request again, so a retry operator or a second
     * subscriber repeats the payment call.
     */
    @POST(payOrderPath)
    @Headers("domain:slipcase")
    fun payOrder(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(chooseCartGoodsPath)
    @Headers("domain:slipcase")
    fun chooseCartGoods(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(deleteCartPath)
    @Headers("domain:slipcase")
    fun deleteCartItems(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(addPinLogsPath)
    @Headers("domain:slipcase")
    fun addPinLogs(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(freightMoneyPath)
    @Headers("domain:slipcase")
    fun fetchFreightMoney(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * This path starts with /, but SlipcaseHomeApi.choiceGoodsPath is api/choice/goods without it.
     * The two chooseGoods methods therefore reach the same URL only when the base URL's path is /.
     */
    @POST(chooseGoodsPath)
    @Headers("domain:slipcase")
    fun chooseGoods(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(collectAddPath)
    @Headers("domain:slipcase")
    fun addBookCollection(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(banCityPath)
    @Headers("domain:slipcase")
    fun banCity(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * Every constant here starts with /, so Retrofit resolves each one from the host root,
     * whatever path the base URL carries.
     */
    companion object {
        /**
         *猜你喜欢
         */
        const val guessLikePath = "/api/book/guess/like"

        /**
         *好书拼单点赞
         */
        const val addPinLogsPath = "/api/add/pin/logs"

        /**
         *删除购物车
         */
        const val deleteCartPath = "/api/shop/cart/del"

        /**
         *获取购物车列表
         */
        const val cartListPath = "/api/shop/cart/list"

        /**
         *获取书籍明细列表
         */
        const val chooseGoodsPath = "/api/choice/goods"

        /**
         *获取运费
         */
        const val freightMoneyPath = "/api/shop/freight/money"

        /**
         *查询用户剩余学分
         */
        const val surplusCurrencyPath = "/api/user/surplus/currency"

        /**
         *修改购物车选中状态
         */
        const val chooseCartGoodsPath = "/api/shop/cart/choice/goods"

        /**
         *加入收藏
         */
        const val collectAddPath = "/api/user/book/collect/add"

        /**
         *下单好书
         */
        const val placeShopOrderPath = "/api/shop/place/order"

        /**
         *下单好书拼单
         */
        const val placePinShopOrderPath = "/api/pin/shop/place/order"

        /**
         *订单支付
         */
        const val payOrderPath = "/api/order/pay"

        /**
         *寄回书籍支付
         */
        const val bookSendBackPayPath = "/api/recovery/book/send/back/pay"

        /**
         *地址禁用
         */
        const val banCityPath = "/api/ban/city"



    }
}
