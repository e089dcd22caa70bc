/*
 * Installs a pretty-printing Logger adapter tagged HTTP at most once, so repeated calls add no
 * duplicate adapters.
 */
package com.dalvano.nest_tree.lib_net

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

private var logConfigured = false

/**
 * 网络日志使用的 Logger 配置，只初始化一次
 */
fun initLogConfig() {
    if (logConfigured) return
    logConfigured = true
    Logger.addLogAdapter(AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag("HTTP").build()))
}
