package com.dalvano.nest_tree.lib_glide.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 四角分别圆角并描边，radii 顺序为左上、右上、右下、左下
 */
class RoundedBorderCorners(private val radii: IntArray, private val borderWidth: Int, @ColorInt private val borderColor: Int) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        val corners = FloatArray(8) { radii[it / 2].toFloat() }
        val path = Path().apply { addRoundRect(rect, corners, Path.Direction.CW) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        canvas.drawPath(path, paint)
        val half = borderWidth / 2f
        val border = Path().apply { addRoundRect(RectF(half, half, rect.right - half, rect.bottom - half), corners, Path.Direction.CW) }
        canvas.drawPath(border, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE; strokeWidth = borderWidth.toFloat(); color = borderColor
        })
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedBorderCorners${radii.joinToString()}$borderWidth$borderColor".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedBorderCorners && other.radii.contentEquals(radii) && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = radii.contentHashCode() * 31 + borderWidth * 17 + borderColor
}
