/*
 * Callback pair a loader uses to deliver a loaded result or report that it was cleared.
 */
package com.dalvano.nest_tree.lib_glide.impl

interface IResultListener<T> {
    /**
     * Loader 加载完后回调的方法
     */
    fun onResourceReady(result: T)

    /**
     * 没有可加载的图片清理掉资源时
     */
    fun onLoadCleared()
}
