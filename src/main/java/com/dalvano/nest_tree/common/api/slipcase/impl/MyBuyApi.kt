/*
 * Declares the slipcase order endpoints: listing, cancelling, removing, confirming receipt,
 * repeating an order, the management list, order detail and logistics lookup. All eight share one
 * shape: a POST tagged with the slipcase domain header, parameters sent as query parameters, a
 * per-request signature header, and a BaseEntity<Any> reply. Adding an endpoint means adding a
 * path constant to the companion and a method that copies that shape.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.common.api.DomainManager
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MyBuyApi {
    /**
     * Every path starts with a slash, so Retrofit resolves it from the host root whatever path the
     * base URL carries.
     */
    companion object {
        const val orderListPath = "/api/order/list"
        const val orderCancelPath = "/api/order/cancel"
        const val orderRemovePath = "/api/order/remove"
        const val orderConfirmReceivingPath = "/api/order/confirm/receiving"
        const val orderRepeatPath = "/api/order/repeat"
        const val orderManageListDetailPath = "/api/order/manage/list/detail"
        const val orderDetailPath = "/api/order/detail"
        const val logisticsInfoPath = "/api/logistics/info"
    }

    /**
     * A null signature just omits the header, but a null map value throws before any request is
     * made, so filter params first.
     */
    @Headers(DomainManager.slipcaseDomain)
    @POST(orderListPath)
    fun getOrderList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(orderCancelPath)
    fun cancelOrder(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(orderRemovePath)
    fun removeOrder(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(orderConfirmReceivingPath)
    fun confirmReceiving(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(orderRepeatPath)
    fun repeatOrder(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * Calls the manage/list/detail path rather than orderListPath, so the two lists are separate
     * server routes.
     */
    @Headers(DomainManager.slipcaseDomain)
    @POST(orderManageListDetailPath)
    fun getManageOrderList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(orderDetailPath)
    fun getOrderDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * The logistics lookup sits under /api/logistics rather than /api/order, yet it uses the same
     * domain header and signature.
     */
    @Headers(DomainManager.slipcaseDomain)
    @POST(logisticsInfoPath)
    fun getLogisticsInfo(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>
}
