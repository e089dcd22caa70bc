/*
 * Asks the ConnectivityManager for the active network and reports whether it is connected. No
 * connectivity service, or no active network, gives false.
 */
package com.dalvano.nest_tree.lib_base.utils.net

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络连接判断
 */
object IntenetUtil {

    /** 给定上下文下当前是否有可用的网络连接 */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }
}
