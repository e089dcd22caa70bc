/*
 * An image view that only holds display settings: a placeholder, circle or per-corner rounding,
 * and a border. It draws nothing from them itself, and every setting starts off, zero or null.
 */
package com.dalvano.nest_tree.lib_glide.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 可配置占位图、圆形/圆角与边框的图片控件；ImageUtils 按这些属性构建加载参数
 */
open class SimpleDraweeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var placeHolderImage: Drawable? = null
    var isRoundAsCircle = false
    var roundedCornerRadius = 0
    var isRoundTopLeft = false
    var isRoundTopRight = false
    var isRoundBottomRight = false
    var isRoundBottomLeft = false
    /**
     * The per-corner radii are stored apart from the isRound flags, and nothing here ties a radius
     * to its flag.
     */
    var roundTopLeftRadius = 0f
    var roundTopRightRadius = 0f
    var roundBottomRightRadius = 0f
    var roundBottomLeftRadius = 0f
    var borderWidth = 0
    var borderColor = 0
}
