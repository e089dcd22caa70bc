/*
 * Declares the slipcase login and account endpoints: one-key mobile lookup and login, captcha,
 * password login, account check and account recovery. Each method is a POST whose parameters go
 * into the URL query string, not the body, with the signature passed as its own header. Retrofit
 * skips a null @Header value, so a null signature sends the request without that header. Replies
 * arrive as BaseEntity<Any>, so callers must pull typed data out of the payload themselves.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.common.api.DomainManager
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LoginApi {

    companion object {

        const val oneKeyMobilePath = "/api/user/onekey/get/mobile"
        const val oneKeyLoginPath = "/api/user/onekey/login"
        const val captchaPath = "/api/get/captcha"
        const val loginPath = "/api/user/login"
        const val accountCheckPath = "/api/user/account/check"
        const val accountRecoveryPath = "/api/user/account/recovery"

    }

    @Headers(DomainManager.slipcaseDomain)
    @POST(accountRecoveryPath)
    fun accountRecovery(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?,
    ): Observable<BaseEntity<Any>>

    /**
     * The parameters of this login POST travel in the URL query string and the request body stays
     * empty.
     */
    @Headers(DomainManager.slipcaseDomain)
    @POST(loginPath)
    fun login(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(oneKeyMobilePath)
    fun getOneKeyMobile(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(captchaPath)
    fun getCaptcha(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(accountCheckPath)
    fun checkAccount(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.slipcaseDomain)
    @POST(oneKeyLoginPath)
    fun oneKeyLogin(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>
}
