/*
 * Draws images into a circle or a rounded rectangle, with a stroked border over the result. Each
 * public shape call first converts the input to an alpha-capable config, takes its output bitmap
 * from the Glide BitmapPool, and draws inside the shared lock. The converted copy goes back to the
 * pool afterwards, but only when it is not the caller's own bitmap. The paints used by circleCrop
 * are shared by every call, and the lock is either a real ReentrantLock or the do-nothing NoLock,
 * depending on Build.MODEL.
 */
package com.dalvano.nest_tree.lib_glide.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build

import androidx.annotation.ColorInt

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.math.max

object GlideTransformationUtils {
    private val NO_LOCK_MODELS: Set<String> = HashSet(listOf(
            "XT1085", "XT1092", "XT1093", "XT1094", "XT1095", "XT1096", "XT1097", "XT1098", "XT1031", "XT1028", "XT937C", "XT1032",
            "XT1008", "XT1033", "XT1035", "XT1034", "XT939G", "XT1039", "XT1040", "XT1042", "XT1045", "XT1063", "XT1064", "XT1068",
            "XT1069", "XT1072", "XT1077", "XT1078", "XT1079"))

    /**
     * Listed models get a ReentrantLock that serialises all drawing here; every other model gets
     * NoLock, so lock and unlock cost nothing.
     */
    private val lock: Lock = if (NO_LOCK_MODELS.contains(Build.MODEL)) ReentrantLock() else NoLock()

    private const val PAINT_FLAGS = Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG
    /**
     * Created once and shared by all circleCrop calls, so they must not be changed per call.
     * circlePaint fills the mask circle; srcInPaint then draws the image only where that mask is
     * already drawn.
     */
    private val circlePaint = Paint(PAINT_FLAGS)
    private var srcInPaint = Paint(PAINT_FLAGS)

    init {
        srcInPaint.xfermode = (PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
    }

    private fun releaseCanvas(canvas: Canvas) {
        // Detaches the result bitmap from the canvas once drawing ends.
        canvas.setBitmap(null);
    }

    const val DEFAULT_SIZE = 6

    /**
     * @param fn 回调函数，处理绘制圆角矩形
     * @param inBitmap 需要处理的Bitmap
     * @param borderFn 绘制圆框边
     */
    private fun drawRoundedBitmap(pool: BitmapPool, inBitmap: Bitmap, borderWidth: Float, @ColorInt borderColor: Int,
                                  fn: DrawRoundedCornerFn, borderFn: DrawRoundedBorderCornerFn): Bitmap {
        // A stroke is centred on its path, so insetting the border rectangle by half the width
        // keeps the whole stroke inside the bitmap.
        val halfBorderWidth = borderWidth / 2
        val config = getAlphaSafeConfig(inBitmap)
        // The result keeps the source size exactly; no scaling takes place here.
        val safeToDraw = getAlphaSafeBitmap(pool, inBitmap)
        val result = pool[safeToDraw.width, safeToDraw.height, config]
        result.setHasAlpha(true)
        // setup canvas draw
        val shader = BitmapShader(safeToDraw, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = shader
        // 画边
        val rect = RectF(0f, 0f, result.width.toFloat(), result.height.toFloat())
        val stroke = Paint(Paint.ANTI_ALIAS_FLAG)
        stroke.color = borderColor
        stroke.style = Paint.Style.STROKE
        stroke.strokeWidth = borderWidth
        stroke.isAntiAlias = true
        // With a 100x100 result and a width of 4, the border path runs from (2,2) to (98,98), and
        // the stroke covers 0..4 and 96..100.
        val borderRect = RectF(halfBorderWidth, halfBorderWidth, result.width - halfBorderWidth, result.height - halfBorderWidth)
        lock.lock()
        try {
            val canvas = Canvas(result)
            // Clearing first leaves the area outside the drawn path transparent, even when the
            // pooled bitmap still holds old pixels.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            fn.draw(canvas, paint, rect)
            // draw border
            borderFn.draw(canvas, stroke, borderRect)
            releaseCanvas(canvas)
        } finally {
            lock.unlock()
        }
        // Identity comparison: only a copy made by getAlphaSafeBitmap is recycled, never the
        // caller's input.
        if (safeToDraw != inBitmap) {
            pool.put(safeToDraw);
        }
        return result
    }

    /**
     * Rounds the four corners of the bitmap and draws a border along them.
     * @param pool A <code>BitmapPool</code> that from which we can obtain the resource bitmap.
     * @param inBitmap Source bitmap.
     * @param topLeftRadius The top left corner radius in pixels for bitmap.
     * @param topRightRadius The top right corner radius in pixels for bitmap.
     * @param bottomRightRadius The bottom right corner radius in pixels for bitmap.
     * @param bottomLeftRadius The bottom left corner radius in pixels for bitmap.
     * @return A modified bitmap.
     */
    @JvmStatic
    fun roundCorners(pool: BitmapPool, inBitmap: Bitmap, topLeftRadius: Float, topRightRadius: Float,
                     bottomRightRadius: Float, bottomLeftRadius: Float, borderWidth: Float, borderColor: Int): Bitmap {

        return drawRoundedBitmap(pool, inBitmap, borderWidth, borderColor, object : DrawRoundedCornerFn {

            override fun draw(canvas: Canvas?, paint: Paint?, rect: RectF?) {
                val path = Path()
                rect?.let {
                    // The content path uses each radius plus 4, while the border path below uses
                    // the radius as given, so a top-left radius of 10 fills with 14 and strokes
                    // with 10. If rect is null the path stays empty, and null canvas or paint
                    // skips drawing.
                    path.addRoundRect(it, floatArrayOf(
                            topLeftRadius + 4, topLeftRadius + 4,
                            topRightRadius + 4, topRightRadius + 4,
                            bottomRightRadius + 4, bottomRightRadius + 4,
                            bottomLeftRadius + 4, bottomLeftRadius + 4), Path.Direction.CW)
                }
                // draw content
                if (paint != null && canvas != null) {
                    canvas.drawPath(path, paint)
                }
            }
        }, object : DrawRoundedBorderCornerFn {

            override fun draw(canvas: Canvas?, paint: Paint?, rect: RectF?) {
                val path = Path()
                rect?.let {
                    path.addRoundRect(it, floatArrayOf(
                            topLeftRadius, topLeftRadius,
                            topRightRadius, topRightRadius,
                            bottomRightRadius, bottomRightRadius,
                            bottomLeftRadius, bottomLeftRadius), Path.Direction.CW)
                }
                // draw border
                if (paint != null && canvas != null) {
                    canvas.drawPath(path, paint)
                }
            }
        })
    }

    /**
     * @param borderWidth 边框宽度
     * @param borderColor 边框颜色
     */
    fun circleCrop(pool: BitmapPool, inBitmap: Bitmap, destWidth: Int, destHeight: Int, borderWidth: Float, @ColorInt borderColor: Int): Bitmap {
        val minEdge = minOf(destWidth, destHeight)
        val radius = minEdge.toFloat() / 2f
        val exactWidth = inBitmap.width.toFloat()
        val exactHeight = inBitmap.height.toFloat()
        val widthScale = minEdge.toFloat() / exactWidth
        val heightScale = minEdge.toFloat() / exactHeight
        // Taking the larger scale makes the image cover the square, centre-cropped. Example: a
        // 400x300 source with a 200x100 target gives minEdge 100 and scales 0.25 and 0.333. The
        // image is drawn at 133.3x100 with left -16.7 and top 0, so the overflow is cut evenly
        // from both sides.
        val maxScale = max(widthScale, heightScale)
        val scaledWidth = maxScale * exactWidth
        val scaledHeight = maxScale * exactHeight
        val left = (minEdge.toFloat() - scaledWidth) / 2f
        val top = (minEdge.toFloat() - scaledHeight) / 2f
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        val toTransform = getAlphaSafeBitmap(pool, inBitmap)
        val config = getAlphaSafeConfig(inBitmap)
        // The output is always a minEdge square, no matter the source aspect.
        val toReuse = pool[minEdge, minEdge, config]
        toReuse.setHasAlpha(true)

        // draw border
        val borderCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderCirclePaint.isAntiAlias = true
        borderCirclePaint.isFilterBitmap = true
        borderCirclePaint.color = borderColor
        borderCirclePaint.style = Paint.Style.STROKE
        borderCirclePaint.strokeWidth = borderWidth

        lock.withLock {
            val canvas = Canvas(toReuse)
            // The opaque circle is the mask: with SRC_IN, the next draw keeps image pixels only
            // where this circle was drawn.
            canvas.drawCircle(radius, radius, radius, circlePaint)
            canvas.drawBitmap(toTransform, null, targetRect, srcInPaint)
            // Radius (minEdge - borderWidth)/2 puts the outer edge of the centred stroke on the
            // bitmap edge: for minEdge 100 and width 4, radius 48 gives a ring from 46 to 50.
            canvas.drawCircle(radius, radius, (minEdge - borderWidth) / 2, borderCirclePaint)
            releaseCanvas(canvas)
        }
        if (toTransform != inBitmap) {
            pool.put(toTransform)
        }
        return toReuse
    }

    /**
     * Returns the same object when the config already matches, so callers must compare identity
     * before putting the result back into the pool. Otherwise the pixels are copied at the origin
     * into a pooled bitmap of the same size.
     */
    fun getAlphaSafeBitmap(pool: BitmapPool, maybeAlphaSafe: Bitmap): Bitmap {
        val safeConfig = getAlphaSafeConfig(maybeAlphaSafe);
        if (safeConfig == maybeAlphaSafe.config) {
            return maybeAlphaSafe
        }
        val argbBitmap = pool[maybeAlphaSafe.width, maybeAlphaSafe.height, safeConfig]
        Canvas(argbBitmap).drawBitmap(maybeAlphaSafe, 0f, 0f, null)
        return argbBitmap
    }

    fun getAlphaSafeConfig(inBitmap: Bitmap): Bitmap.Config {
        // RGBA_F16 is kept only from API 26 (O) on; every other config, including a null one, maps
        // to ARGB_8888.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16 == inBitmap.config) {
            return Bitmap.Config.RGBA_F16
        }
        return Bitmap.Config.ARGB_8888
    }

    /**
     * A Lock whose lock and unlock do nothing and whose tryLock always succeeds; newCondition
     * throws UnsupportedOperationException.
     */
    class NoLock : Lock {
        override fun lock() = Unit

        override fun lockInterruptibly() = Unit

        override fun tryLock() = true

        override fun tryLock(time: Long, unit: TimeUnit) = true

        override fun unlock() = Unit

        override fun newCondition(): Condition {
            throw UnsupportedOperationException("Should not be called");
        }
    }

    /**
     * drawRoundedBitmap calls this first, with the shader paint and the full-size rectangle, to
     * fill the content shape.
     */
    internal interface DrawRoundedCornerFn {
        fun draw(canvas: Canvas?, paint: Paint?, rect: RectF?)
    }

    /**
     * Called second, with the stroke paint and the inset rectangle, to draw the border over the
     * content.
     */
    internal interface DrawRoundedBorderCornerFn {
        fun draw(canvas: Canvas?, paint: Paint?, rect: RectF?)
    }
}
