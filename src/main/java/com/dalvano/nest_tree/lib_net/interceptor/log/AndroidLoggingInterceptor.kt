/*
 * Builds a LoggingInterceptor for the Android platform that logs both requests and responses under
 * configurable tags and can be switched off through isDebug.
 */
package com.dalvano.nest_tree.lib_net.interceptor.log

import cn.netdiscovery.http.interceptor.LoggingInterceptor

import com.dalvano.nest_tree.lib_net.initLogConfig

object AndroidLoggingInterceptor {

    @JvmStatic
    @JvmOverloads
    fun build(isDebug: Boolean = true, hideVerticalLine: Boolean = false, requestTag: String = "Request", responseTag: String = "Response") : LoggingInterceptor {
        // initLogConfig runs on every build call, before the interceptor is built.
        initLogConfig()
        //这里可以设置打印Log的Tag
        return if (hideVerticalLine) {
            LoggingInterceptor.Builder()
                    .loggable(isDebug)
                    .androidPlatform()
                    .request()
                    .requestTag(requestTag)
                    .response()
                    .responseTag(responseTag)
                    .hideVerticalLine()
                    .build()
        } else {
            LoggingInterceptor.Builder()
                    .loggable(isDebug)
                    .androidPlatform()
                    .request()
                    .requestTag(requestTag)
                    .response()
                    .responseTag(responseTag)
                    .build()
        }
    }


}
