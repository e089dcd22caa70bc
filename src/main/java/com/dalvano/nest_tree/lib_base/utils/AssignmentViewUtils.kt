/*
 * Kotlin helpers that read trimmed text from text fields, optionally showing a toast when the text
 * is blank. The extension forms delegate to the static forms. createTextBitmap lays text out over
 * the screen width and draws it onto a white bitmap padded on all sides by the text size.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView
import com.hjq.toast.ToastUtils

/**
 * 读取输入框内容、由文字生成图片
 */
object AssignmentViewUtils {

    /** 输入框去掉首尾空白后的内容 */
    @JvmStatic
    fun getTrimmedEditText(view: TextView): String {
        return view.text.toString().trim()
    }

    /**
     * 输入框去掉首尾空白后的内容；为空时返回 null，showTip 为 true 时提示 tip
     */
    @JvmStatic
    fun getTextWithTip(view: TextView, tip: String, showTip: Boolean): String? {
        val text = view.text.toString().trim()
        // A field holding only spaces counts as empty, because trimming happens before this check.
        if (text.isEmpty()) {
            if (showTip) {
                ToastUtils.show(tip)
            }
            return null
        }
        return text
    }

    /** 同 getTextWithTip(view, tip, showTip) */
    @JvmName("textWithTip")
    fun TextView.getTextWithTip(tip: String, showTip: Boolean): String? {
        return getTextWithTip(this, tip, showTip)
    }

    /** 文字去掉首尾空白后的内容；为空时返回 null */
    fun TextView.getTrimmedTextView(): String? {
        val text = text.toString().trim()
        return if (text.isEmpty()) null else text
    }

    /**
     * 把文字排成多行画到白底图片上，宽度为屏幕宽度
     *
     * @param textSize 字号（px）
     */
    @JvmStatic
    fun createTextBitmap(text: String?, textSize: Int): Bitmap {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize.toFloat()
        paint.color = Color.BLACK
        val padding = textSize
        // Uses the system display width, not the window width. With textSize 40 on a 1080 px
        // screen, the padding is 40, text wraps at 1000 px, and the bitmap is 1080 px wide and the
        // text height plus 80 px tall.
        val width = android.content.res.Resources.getSystem().displayMetrics.widthPixels
        // Null becomes an empty layout, so the bitmap is just padding around one empty line.
        val content = text ?: ""
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, width - 2 * padding)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        val bitmap = Bitmap.createBitmap(width, layout.height + 2 * padding, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Shifting the canvas insets the text by the padding on the left and top; the extra height
        // leaves the same padding below.
        canvas.translate(padding.toFloat(), padding.toFloat())
        layout.draw(canvas)
        return bitmap
    }
}
