/*
 * Declares Retrofit endpoints for account, wallet, favourites and book recommendation calls. Each
 * is a POST whose path comes from a companion constant and carries a static domain:slipcase header
 * plus a caller-supplied signature header. All except the image upload pass their arguments as URL
 * query parameters, so Retrofit sends an empty request body. Each returns an RxJava3 Observable of
 * BaseEntity<Any>: the request runs on subscription, and callers must interpret the untyped
 * payload themselves.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserInfoApi {

    @Headers("domain:slipcase")
    @POST(wallet)
    fun wallet(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>
    /**
     * Same request shape as wallet; only the path differs.
     */
    @Headers("domain:slipcase")
    @POST(surplusCurrency)
    fun surplusCurrency(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    /**
     * Each map entry becomes a URL-encoded query pair using the value's toString, so a map of page
     * to 1 yields ?page=1.
     */
    @Headers("domain:slipcase")
    @POST(guessLike)
    fun guessLike(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(specialRecommendDetail)
    fun specialRecommendDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    /**
     * The withdrawal parameters travel in the query string rather than the body, so they appear in
     * the request URL.
     */
    @Headers("domain:slipcase")
    @POST(takeSurplusPrice)
    fun takeSurplusPrice(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(pastPush)
    fun pastPush(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @Multipart
    @POST(editInfo)
    fun editInfoWithImage(@Query("accesstoken") accesstoken: String?,
                          @Query("time") time: String?, @Header("signature") signature :String?,
                          @Part img: MultipartBody.Part?
    ): Observable<BaseEntity<Any>>

    /**
     * Text-only counterpart of editInfoWithImage, sharing its path; the fields go in params
     * instead of separate arguments.
     */
    @Headers("domain:slipcase")
    @POST(editInfo)
    fun editInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    /**
     * The query, add and remove calls for the Alipay account share wallet's request shape and
     * differ only in path.
     */
    @Headers("domain:slipcase")
    @POST(alipayAccountInfo)
    fun alipayAccountInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(alipayAccountAdd)
    fun alipayAccountAdd(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(alipayAccountRemove)
    fun alipayAccountRemove(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    /**
     * Listing and removing favourites use the same map-plus-signature shape, so paging or id keys
     * are whatever the caller puts in params.
     */
    @Headers("domain:slipcase")
    @POST(collectList)
    fun collectList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(collectRemove)
    fun collectRemove(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(cancelAccount)
    fun cancelAccount(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>,@Header("signature") signature :String?
    ): Observable<BaseEntity<Any>>


    /**
     * Annotation arguments accept only compile-time constants, hence const val. A leading slash
     * makes Retrofit resolve the path against the host root, dropping any path segment of the base
     * URL.
     */
    companion object{
        /**
         * 注销账户
         */
        const val cancelAccount = "/api/user/account/cancel"
        /**
         * 编辑信息
         */
        const val editInfo = "/api/user/info/edit"
        /**
         * 支付宝详情查询
         */
        const val alipayAccountInfo = "/api/user/alipay/account/info"

        /**
         *提取余额
         */
        const val takeSurplusPrice = "/api/user/take/surplus/price"
        /**
         * 添加支付宝
         */
        const val alipayAccountAdd = "/api/user/alipay/account/add"

        /**
         * 删除支付宝
         */
        const val alipayAccountRemove = "/api/user/alipay/account/remove"

        /**
         *  我的收藏 列表
         */
        const val collectList = "/api/user/book/collect/list"

        /**
         *  取消收藏
         */
        const val collectRemove = "/api/user/book/collect/remove"

        /**
         *   首页猜你喜欢
         */
        const val guessLike = "/api/book/guess/like"

        /***
         * 往期推荐
         */
        const val  pastPush="/api/past/push"

        /**
         * 特色推荐列表 详情
         */
        const val specialRecommendDetail="/api/library/special/recommend/detail"


        /***
         *  钱包
         */
        const val wallet="/api/user/wallet"

        /***
         *  剩余货币数量
         */
        const val surplusCurrency="api/user/surplus/currency"
    }


}
