/*
 * Declares the Retrofit requests for recovery orders, user receiving addresses, cities, pickup
 * time slots, logistics messages and the FAQ list, and keeps no state. Every method pairs one POST
 * path constant from the companion object with the same call shape. That shape is a query map sent
 * as the URL query string, an optional signature header, the fixed header domain: slipcase, and an
 * RxJava3 Observable of BaseEntity<Any>. No request goes out until a caller subscribes, and
 * because the payload is typed Any, each caller must work out its shape itself.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at run time from these annotations. Because every method
 * returns Observable, the Retrofit instance that creates it needs an RxJava3 call adapter; a
 * method whose return type no adapter supports fails when Retrofit first parses it.
 */
interface RecoveryApi {

    /**
     * Each entry of params becomes a name=value pair in the URL query string, not in the POST
     * body, with the value turned into text by Retrofit's string conversion. This path differs
     * from SlipcaseHomeApi.searchBook's /api/search/book, so the two same-named methods reach
     * different endpoints.
     */
    @POST(searchBookPath)
    @Headers("domain:slipcase")
    fun searchBook(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(editReceiveAddressPath)
    @Headers("domain:slipcase")
    fun editReceiveAddress(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * When sign is null, Retrofit leaves the signature header out rather than sending an empty
     * one, so the request goes out with only the fixed domain header.
     */
    @POST(removeOrderPath)
    @Headers("domain:slipcase")
    fun removeOrder(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(listReceiveAddressPath)
    @Headers("domain:slipcase")
    fun listReceiveAddresses(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * Create, edit, detail and delete of receiving addresses all take the same untyped map, so
     * which keys each path needs is set by the server, not checked here; a misspelled key still
     * goes out.
     */
    @POST(createReceiveAddressPath)
    @Headers("domain:slipcase")
    fun createReceiveAddress(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(receiveAddressDetailPath)
    @Headers("domain:slipcase")
    fun fetchReceiveAddressDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(orderDetailPath)
    @Headers("domain:slipcase")
    fun fetchOrderDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(cityPath)
    @Headers("domain:slipcase")
    fun listCities(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(editExpressNumberPath)
    @Headers("domain:slipcase")
    fun editExpressNumber(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(logisticsInfoPath)
    @Headers("domain:slipcase")
    fun fetchLogisticsInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(causeListPath)
    @Headers("domain:slipcase")
    fun listCauses(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(deleteReceiveAddressPath)
    @Headers("domain:slipcase")
    fun deleteReceiveAddress(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(placeOrderListPath)
    @Headers("domain:slipcase")
    fun listPlaceOrders(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(sendBookMoneyPath)
    @Headers("domain:slipcase")
    fun sendBookMoney(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * ShoppingCartApi.payBookSendBack posts to this path with /pay appended, which is a separate
     * endpoint, so paying for a send-back and requesting it are two different calls.
     */
    @POST(sendBookBackPath)
    @Headers("domain:slipcase")
    fun sendBookBack(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(logisticsAddressPath)
    @Headers("domain:slipcase")
    fun submitLogisticsAddress(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(computeProfitPath)
    @Headers("domain:slipcase")
    fun computeProfit(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(refuseKeywordPath)
    @Headers("domain:slipcase")
    fun submitRefuseKeyword(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(faqListPath)
    @Headers("domain:slipcase")
    fun listFaq(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * Each subscription to the returned Observable runs a fresh copy of the HTTP call, so a retry
     * operator or a second subscriber sends the order request again.
     */
    @POST(placeOrderPath)
    @Headers("domain:slipcase")
    fun placeOrder(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(reserveTimePath)
    @Headers("domain:slipcase")
    fun reserveTime(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(addSubscriptionPath)
    @Headers("domain:slipcase")
    fun addSubscription(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * The paths are const val because annotation arguments must be compile-time constants. Every
     * one starts with /, so Retrofit resolves it from the host root and drops any path in the base
     * URL. For example, with a base URL whose path is /v1/, cityPath goes to /api/city on that
     * host, not to /v1/api/city.
     */
    companion object {
        /**
         *搜索书籍
         */
        const val searchBookPath = "/api/recovery/search/book"

        /**
         * 常见问题列表
         */
        const val faqListPath = "/api/faq/list"

        /**
         * 回收拒绝书籍关键词提交
         */
        const val refuseKeywordPath = "/api/recovery/refuse/keyword"

        /**
         * 回收之计算利润
         */
        const val computeProfitPath = "/api/recovery/compute/profit"

        /**
         *回收物流地址
         */
        const val logisticsAddressPath = "/api/recovery/logistics/address"

        /**
         *下单回收
         */
        const val placeOrderPath = "/api/recovery/place/order"

        /**
         *城市列表
         */
        const val cityPath = "/api/city"

        /**
         *新增用户收货地址
         */
        const val createReceiveAddressPath = "/api/user/receive/address/create"

        /**
         *查询用户收货地址列表
         */
        const val listReceiveAddressPath = "/api/user/receive/address/list"

        /**
         *查询用户收货地址详情
         */
        const val receiveAddressDetailPath = "/api/user/receive/address/detail"

        /**
         *编辑用户收货地址
         */
        const val editReceiveAddressPath = "/api/user/receive/address/edit"

        /**
         *删除用户收货地址
         */
        const val deleteReceiveAddressPath = "/api/user/receive/address/del"

        /**
         *下单取件预定时间段
         */
        const val reserveTimePath = "/api/reserve/time"

        /**
         *回收订单列表
         */
        const val placeOrderListPath = "/api/recovery/place/order/list"

        /**
         *查询回收订单详情
         */
        const val orderDetailPath = "/api/recovery/order/detail"

        /**
         *编辑订单物流编号
         */
        const val editExpressNumberPath = "/api/recovery/order/edit/express/number"

        /**
         *删除订单
         */
        const val removeOrderPath = "/api/recovery/order/remove"

        /**
         *查询物流消息列表
         */
        const val logisticsInfoPath = "/api/logistics/info"

        /**
         *寄送回书
         */
        const val sendBookBackPath = "/api/recovery/book/send/back"

        /**
         *支付书费
         */
        const val sendBookMoneyPath = "/api/recovery/book/send/money"

        /**
         *取消原因列表
         */
        const val causeListPath = "/api/recovery/cause/list"

        /**
         *加入开学季
         */
        const val addSubscriptionPath = "/api/recovery/subscribe/add"

    }

}
