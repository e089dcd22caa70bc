/*
 * Declares the Retrofit requests for library recommendations, book lists and types, hot search,
 * search, book detail, cart, collections, subscriptions and the version check, plus a streaming
 * file download. Apart from downloadFile and fetchHotSearchCall, every method posts a query map
 * with an optional signature header and the fixed domain header, and returns an Observable of
 * BaseEntity<Any>. fetchHotSearchCall reaches the same path as fetchHotSearch but hands back a raw
 * Retrofit Call. downloadFile takes a whole URL and carries no fixed header. Six path constants
 * lack a leading slash, which changes how Retrofit joins them to the base URL.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit 访问网络的接口
 *
 */
interface SlipcaseHomeApi {
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String?): Observable<ResponseBody>

    @POST(searchBookPath)
    @Headers("domain:slipcase")
    fun searchBook(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(specialRecommendPath)
    @Headers("domain:slipcase")
    fun listSpecialRecommend(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(cartListPath)
    @Headers("domain:slipcase")
    fun listCart(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(hotSearchPath)
    @Headers("domain:slipcase")
    fun fetchHotSearch(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(activityListPath)
    @Headers("domain:slipcase")
    fun listActivities(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * bookListPath and bookListSecondPath hold the same value, so listBooks and listBookCatalog
     * send identical requests except for what the caller puts in params.
     */
    @POST(bookListPath)
    @Headers("domain:slipcase")
    fun listBooks(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * versionPath has no leading slash, so Retrofit appends it to the base URL's path. With a base
     * path of /v1/, this request goes to /v1/api/version, while fetchHotSearch goes to
     * /api/library/book/hot/search.
     */
    @POST(versionPath)
    @Headers("domain:slipcase")
    fun checkVersion(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * Unlike fetchHotSearch, this returns a plain Call, so nothing is sent until execute or
     * enqueue is called. A Call runs only once, so clone it to retry. The body stays unparsed
     * instead of becoming a BaseEntity, and the caller must close the ResponseBody.
     */
    @POST(hotSearchPath)
    @Headers("domain:slipcase")
    fun fetchHotSearchCall(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Call<ResponseBody>

    /**
     * subscribeAddPath is /api/user/book/subscribe/add, while RecoveryApi.addSubscription uses
     * /api/recovery/subscribe/add, so the same method name does not mean the same endpoint.
     */
    @POST(subscribeAddPath)
    @Headers("domain:slipcase")
    fun addSubscription(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(bookListSecondPath)
    @Headers("domain:slipcase")
    fun listBookCatalog(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(bookTypePath)
    @Headers("domain:slipcase")
    fun listBookTypes(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(bookDetailPath)
    @Headers("domain:slipcase")
    fun fetchBookDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(choiceGoodsPath)
    @Headers("domain:slipcase")
    fun chooseGoods(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(guessLikePath)
    @Headers("domain:slipcase")
    fun guessYouLike(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(addShopCartPath)
    @Headers("domain:slipcase")
    fun addShopCart(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(collectAddPath)
    @Headers("domain:slipcase")
    fun addBookCollection(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(libraryBookSearchPath)
    @Headers("domain:slipcase")
    fun searchLibraryBooks(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(collectRemovePath)
    @Headers("domain:slipcase")
    fun removeBookCollection(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(specialRecommendDetailPath)
    @Headers("domain:slipcase")
    fun fetchSpecialRecommendDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    @POST(subscribeRemovePath)
    @Headers("domain:slipcase")
    fun removeSubscription(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Header("signature") sign: String?): Observable<BaseEntity<Any>>

    /**
     * choiceGoodsPath, addShopCartPath, libraryBookSearchPath, specialRecommendDetailPath,
     * bookTypePath and versionPath have no leading slash, so they are resolved below the base
     * URL's path. The rest start at the host root. The two forms give the same URL only when the
     * base URL's path is /.
     */
    companion object {
        /**
         *精选推荐列表
         */
        const val specialRecommendPath = "/api/library/special/recommend"

        /**
         *图书盘货目录接口
         */
        const val bookListPath = "/api/library/book/list"

        /**
         *首页活动接口
         */
        const val activityListPath = "/api/recovery/activity/list"

        /**
         *二级目录下，图书盘货目录
         */
        const val bookListSecondPath = "/api/library/book/list"

        /**
         *热搜索接口
         */
        const val hotSearchPath = "/api/library/book/hot/search"

        /**
         *搜索
         */
        const val searchBookPath = "/api/search/book"

        /**
         *书详情
         */
        const val bookDetailPath = "/api/library/book/detail"

        /**
         *获取书籍明细列表
         */
        const val choiceGoodsPath = "api/choice/goods"

        /**
         * 添加到购物车
         */
        const val addShopCartPath = "api/add/shop/cart"

        /**
         * 加入收藏
         */
        const val collectAddPath = "/api/user/book/collect/add"

        /**
         * 移除收藏
         */
        const val collectRemovePath = "/api/user/book/collect/remove"

        /**
         * 猜你喜欢
         */
        const val guessLikePath = "/api/book/guess/like"

        /**
         * 加入开学季
         */
        const val subscribeAddPath = "/api/user/book/subscribe/add"

        /**
         * 移除开学季
         */
        const val subscribeRemovePath = "/api/user/book/subscribe/remove"

        /**
         *获取购物车列表
         */
        const val cartListPath = "/api/shop/cart/list"

        /**
         *图书馆找书
         */
        const val libraryBookSearchPath = "api/library/book/search"

        /**
         *精选主题详情
         */
        const val specialRecommendDetailPath = "api/library/special/recommend/detail"

        /**
         *图书分类
         */
        const val bookTypePath = "api/library/book/type"


        /**
         *版本信息
         */
        const val versionPath = "api/version"
    }
}
