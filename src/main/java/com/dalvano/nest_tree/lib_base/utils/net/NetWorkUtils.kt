/*
 * Does the same check as IntenetUtil, but takes the application context from ContextProvider, so
 * callers need no context. Returns false when there is no active network.
 */
package com.dalvano.nest_tree.lib_base.utils.net

import android.content.Context
import android.net.ConnectivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider

/**
 * 网络状态工具
 */
object NetWorkUtils {

    /** 当前是否有可用的网络连接 */
    fun isNetworkConnected(): Boolean {
        val cm = ContextProvider.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }
}
