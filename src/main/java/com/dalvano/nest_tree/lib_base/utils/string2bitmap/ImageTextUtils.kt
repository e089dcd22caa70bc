/*
 * Builds a new bitmap that holds a drawable resource with a white band below it, filled with
 * centered lines of text. createImageWithText decodes the image and saves its size in the object's
 * fields. It cuts the text into lines of a fixed character count taken from the width and
 * textSize, then draws the image, the band and each line onto one ARGB_8888 bitmap. Styling and
 * the last result are fields of this singleton, so every call reads and overwrites the same state.
 */
package com.dalvano.nest_tree.lib_base.utils.string2bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import com.dalvano.nest_tree.lib_base.provider.ContextProvider

object ImageTextUtils {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var placeholderBitmap: Bitmap? = null
    private var placeholderText: String? = null
    private var resultBitmap: Bitmap? = null

    private var textColor: Int = Color.BLACK//文本颜色
    private var textSize: Float = 36f //文本字体大小
    /**
     * dp2px runs when the object is first initialized, so ContextProvider must already hold a
     * context before this object is first touched.
     */
    private var textTopPadding: Float = dp2px(10).toFloat() //text与图片的间距
    private var lineSpacing: Float = dp2px(15).toFloat() //文本行距
    private var bitmapWidth: Int = 0 //图片宽度
    private var bitmapHeight: Int = 0 //图片高度

    /**
     * Adds 0.5 before truncating so the result is rounded, e.g. 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28px.
     */
    private fun dp2px(dp: Int): Int {
        val context = ContextProvider.getInstance().context
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    private fun sp2px(sp: Int): Int {
        val context = ContextProvider.getInstance().context
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (sp * fontScale + 0.5f).toInt()
    }

    fun createImageWithText(context: Context, imgId: Int, text: String): Bitmap? {

        val source = BitmapFactory.decodeResource(context.resources, imgId)
        bitmapWidth = source.width
        bitmapHeight = source.height

        val textPaddingWithMargin = 10

        // Assumes each character is about textSize pixels wide, so it counts characters rather
        // than measuring them, e.g. (720 - 20) / 36 = 19.4, which truncates to 19 characters per
        // line.
        val textPerLength = ((bitmapWidth - textPaddingWithMargin * 2) / textSize).toInt()
        // Rounds up so a partial last line still gets its own row, e.g. 40 characters at 19 per
        // line gives ceil(2.1) = 3 lines.
        val lines = Math.ceil(text.length.toDouble() / textPerLength).toInt()
        // The output height is the image, the top padding, and textSize plus lineSpacing for each
        // line, so the band grows with the line count.
        val baseSideLength = bitmapHeight + textTopPadding + textSize * lines + lineSpacing * lines
        resultBitmap =
            Bitmap.createBitmap(bitmapWidth, baseSideLength.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap!!)
        canvas.drawBitmap(source, 0f, 0f, bitmapPaint)
        // textPaint first fills the band white, then is switched to the text color and size for
        // the glyphs, so this order of color changes matters.
        textPaint.color = Color.WHITE
        canvas.drawRect(
            0f,
            bitmapHeight.toFloat(),
            bitmapWidth.toFloat(),
            baseSideLength,
            textPaint
        )
        textPaint.color = textColor
        textPaint.textSize = textSize
        val bounds = Rect()
        for (i in 0 until lines) {
            // Only the last line takes the remainder of the text, so it may be shorter than
            // textPerLength.
            val line = if (i == lines - 1) {
                text.substring(i * textPerLength, text.length)
            } else {
                text.substring(i * textPerLength, (i + 1) * textPerLength)
            }
            textPaint.getTextBounds(line, 0, line.length, bounds)
            // Centers each line horizontally from its measured bounds, using integer halves of the
            // bitmap width and the text width.
            val imgX = bitmapWidth / 2 - bounds.width() / 2
            val startTextX = imgX.toFloat()
            // The baseline steps down by textSize plus lineSpacing, matching the height reserved
            // for each line.
            val startTextY =
                bitmapHeight + textTopPadding + i * (textSize + lineSpacing) + bounds.height() / 2
            canvas.drawText(line, startTextX, startTextY, textPaint)
        }
        // save followed directly by restore leaves the canvas state as it was.
        canvas.save()
        canvas.restore()
        // Returns the shared field, which the next call replaces with a new bitmap.
        return resultBitmap
    }

    /**
     * Declared after the function but initialized with the object, so it exists before
     * createImageWithText can run; it is used for both the band fill and the text.
     */
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

}
