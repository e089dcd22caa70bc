/*
 * Blurs each image Glide loads: the source is drawn into a pooled ARGB_8888 bitmap shrunk by the
 * sampling factor, and FastBlur then blurs that bitmap with the given radius. The bitmap is
 * returned at the reduced size, whatever outWidth and outHeight are. Radius and sampling feed the
 * disk cache key, equals and hashCode, so two instances with equal settings share cached results.
 */
package com.dalvano.nest_tree.lib_glide.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.dalvano.nest_tree.lib_glide.utils.FastBlur
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class BlurTransformation @JvmOverloads constructor(private val radius: Int = DEFAULT_RADIUS, private val sampling: Int =
        DEFAULT_SAMPLING) : BitmapTransformation() {

    companion object {
        // This id is used to create the disk cache key.
        private const val VERSION = 1
        private const val ID = "BlurTransformation.$VERSION"
        // 默认模糊半径
        private const val DEFAULT_RADIUS = 25
        // 缩小比例
        private const val DEFAULT_SAMPLING = 1
    }


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius and sampling are appended as decimal text, so the defaults give the bytes of
        // "BlurTransformation.1251".
        messageDigest.update((ID + radius + sampling).toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Integer division drops remainders: a 1001x600 source with sampling 2 becomes 500x300. A
        // sampling of 0 throws ArithmeticException here.
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling
        val bitmap = pool[scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(bitmap)
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at the origin, fill
        // the smaller bitmap exactly.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        FastBlur.blur(bitmap, radius, true)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        if (other is BlurTransformation) {
            return other.radius == radius && other.sampling == sampling
        }
        return false
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only radius and sampling; the defaults give ID.hashCode()
        // + 25010.
        return ID.hashCode() + radius * 1000 + sampling * 10
    }

    override fun toString(): String {
        return "BlurTransformation(radius=$radius, sampling=$sampling)"
    }


}
