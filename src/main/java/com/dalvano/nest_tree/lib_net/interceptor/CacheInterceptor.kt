package com.dalvano.nest_tree.lib_net.interceptor

import android.text.TextUtils

import com.dalvano.nest_tree.lib_base.utils.net.NetWorkUtils

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor : Interceptor {

    companion object {

        private const val TAG = "CacheInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val cacheControlRequest = request.cacheControl.toString()
        val instance = NetWorkUtils
        // 无网络时强制使用缓存
        if (!instance.isNetworkConnected() && !TextUtils.isEmpty(cacheControlRequest)) {
            request =
                request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }

        var cacheControlResponse = ""
        // The test is true when the header contains "no-store", alone or alongside other
        // directives.
        if (TextUtils.isEmpty(cacheControlRequest) || cacheControlRequest.contains(
                "no-store"
            )
        ) {
            cacheControlResponse = "no-store"
        } else {
            // Connectivity is checked again here. For a request with "max-age=60", the response
            // gets "public, max-age=0" when online and "max-age=60" when offline.
            cacheControlResponse = if (instance.isNetworkConnected()) {
                "public, max-age=0"
            } else {
                cacheControlRequest
            }
        }

        val originalResponse = chain.proceed(request)
        return originalResponse.newBuilder()
            .header("Cache-Control", cacheControlResponse)
            .removeHeader("Pragma")
            .build()
    }
}
