/*
 * Adds a PhotoView that fills the whole ViewGroup and lets Glide load an image into it.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.graphics.Bitmap
import android.view.ViewGroup
import cc.shinichi.library.view.photoview.PhotoView
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp

/**
 * 添加铺满的 PhotoView 并加载图片，bitamp 不为空时优先加载 bitamp
 *
 * @param item       图片地址
 */
fun ViewGroup.addImageView(item: String?, bitamp: Bitmap?) {
    val photoView = PhotoView(context)
    // A non-null bitmap takes priority over the item string.
    GlideApp.with(context).load(bitamp ?: item).into(photoView)
    addView(
        photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
}
