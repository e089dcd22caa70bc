/*
 * Builds Retrofit services that share one OkHttp client, with Gson parsing and RxJava 3 return
 * types. Every request passes first through the domain interceptor, which picks a target and swaps
 * only the scheme, host and port, then drops the header.
 */
package com.dalvano.nest_tree.lib_net

import com.dalvano.nest_tree.common_entiy.BuildConfig
import com.dalvano.nest_tree.lib_net.dns.ApiDns
import com.dalvano.nest_tree.lib_net.interceptor.CacheInterceptor
import com.dalvano.nest_tree.lib_net.interceptor.log.AndroidLoggingInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 创建入口。每个接口方法的 `domain` 请求头（slipcase / note / baidu）决定请求发往哪个主机；
 * 系统属性 [BACKEND_PROPERTY] 设定时，所有域名都改发到该地址（例如本机的替身服务器）。
 */
class RetrofitHelper private constructor() {

    /**
     * Interceptors run in the order they are added, so the cache and logging interceptors see the
     * rewritten URL; the 15 s connect and 30 s read limits apply to every service.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .dns(ApiDns())
        .addInterceptor(domainInterceptor())
        .addInterceptor(CacheInterceptor())
        .addInterceptor(AndroidLoggingInterceptor.build())
        .build()

    /**
     * Each call builds a fresh Retrofit on the shared client; baseUrl gives the starting URL that
     * the domain interceptor may still rewrite.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(service)
    }

    private fun domainInterceptor() = Interceptor { chain ->
        val request = chain.request()
        val domain = request.header("domain")
        // A set property wins even when the header is missing or unknown; without the property, a
        // missing or unknown header gives null.
        val host = System.getProperty(BACKEND_PROPERTY) ?: when (domain) {
            "note" -> BuildConfig.NOTE_BASE_URL
            "baidu" -> BuildConfig.AI_BASE_URL
            "slipcase" -> BuildConfig.BASE_URL
            else -> null
        }
        // With no target, the request goes out unchanged, still carrying its domain header.
        if (host == null) {
            chain.proceed(request)
        } else {
            val target = host.toHttpUrl()
            // Path and query stay from the request, and any path in the target is ignored.
            val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            chain.proceed(request.newBuilder().removeHeader("domain").url(url).build())
        }
    }

    companion object {
        /** 指向替身后端的设置，如 http://127.0.0.1:8080/ */
        const val BACKEND_PROPERTY = "nest_tree.backend"

        /**
         * Built on the first getInstance call; Kotlin's default lazy synchronizes that build, so
         * one client is shared.
         */
        private val helper by lazy { RetrofitHelper() }

        @JvmStatic
        fun getInstance(): RetrofitHelper = helper
    }
}
