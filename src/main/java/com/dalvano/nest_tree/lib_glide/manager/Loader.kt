/*
 * Contract for an image-loading backend. load receives a LoaderBuilder describing each request,
 * while the methods taking a context manage caches and pause or resume requests.
 */
package com.dalvano.nest_tree.lib_glide.manager

import android.content.Context

interface Loader {
    /**
     * 初始化
     */
    fun init(context: Context):Unit
    fun clearMemory2(context: Context):Unit
    fun trimMemory2(context: Context,level:Int):Unit
    fun clearDiskCache2(context: Context):Unit
    /**
     * 加载
     */
    fun load(loadConfig: LoaderBuilder)
    /**
     * 停止请求
     */
    fun pauseRequests(context: Context)
    /**
     * 开始请求
     */
    fun resumeRequests(context: Context)
}
