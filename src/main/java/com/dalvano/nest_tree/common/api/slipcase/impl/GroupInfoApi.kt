/*
 * Declares two slipcase endpoints, book list and book detail. Both POST the params map as URL
 * query parameters, send the caller's signature header, and emit the reply wrapped in
 * BaseEntity<Any>.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.common.api.DomainManager
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface GroupInfoApi {

    companion object {

        /**
         * A leading slash makes Retrofit resolve the path from the host root, dropping any path
         * segment of the base URL.
         */
        const val bookListPath = "/api/pin/book/list"
        const val bookDetailPath = "/api/pin/book/detail"
    }

    @Headers(DomainManager.slipcaseDomain)
    @POST(bookListPath)
    fun bookList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(bookDetailPath)
    fun bookDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>
}
