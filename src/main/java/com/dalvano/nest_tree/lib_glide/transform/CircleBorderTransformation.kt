/*
 * Crops images into a circle with a coloured ring by passing Glide's target size, border width and
 * colour to GlideTransformationUtils.circleCrop. Width and colour make up the cache key, equality
 * and hash, so only identical borders reuse a cached bitmap.
 */
package com.dalvano.nest_tree.lib_glide.transform

import android.graphics.Bitmap

import androidx.annotation.ColorInt

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

class CircleBorderTransformation(private val borderWidth: Float, @ColorInt private val borderColor: Int) : BitmapTransformation() {
    companion object {
        private const val VERSION = 1
        private const val ID = "com.yilahuo.driftbottle.loader.transform.CircleBorderTransformation.$VERSION"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    init {
        // Rejects zero or negative widths at construction with an IllegalArgumentException, before
        // any image is loaded.
        Preconditions.checkArgument(borderWidth > 0, "borderWidth must be more the 0.")
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Eight bytes hold the 4-byte float width followed by the 4-byte colour int, written after
        // the fixed ID bytes.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return GlideTransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight, borderWidth, borderColor)
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleBorderTransformation && borderWidth == other.borderWidth && borderColor == other.borderColor
    }

    override fun hashCode(): Int {
        val result = Util.hashCode(ID.hashCode(), Util.hashCode(borderWidth))
        return Util.hashCode(borderColor, result)
    }
}
