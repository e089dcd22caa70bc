/*
 * Caches display metrics once and maps pixel sizes from a 1080x1920 design canvas onto the real
 * screen, plus dp-to-px conversion. init must run first, since the conversion and scaling methods
 * unwrap the cached values with !! and throw NullPointerException while they are still null.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context
import android.util.DisplayMetrics

object DisplayManager {
    private const val DESIGN_WIDTH = 1080 // 基准屏幕宽度
    private const val DESIGN_HEIGHT = 1920 // 基准屏幕高度

    private var displayMetrics: DisplayMetrics? = null
    private var screenWidth: Int ? = null
    private var screenHeight: Int ? = null
    private var densityDpi: Int ? = null

    /**
     * 初始化方法
     */
    fun init(context: Context) {
        displayMetrics = context.resources.displayMetrics
        screenWidth = displayMetrics?.widthPixels
        screenHeight = displayMetrics?.heightPixels
        densityDpi = displayMetrics?.densityDpi
    }

    fun dpToPx(dipValue: Float): Int? {
        val density = displayMetrics?.density
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5 =
        // 28.
        return (dipValue * density!! + 0.5f).toInt()
    }

    /**
     * 以高度为准缩放
     */
    fun scaleSize(size:Int): Int? {
        return scaleHeight(size)
    }

    /**
     * 高度等比适配
     */
    fun scaleHeight(px: Int): Int? {
        return scaleHeightTo(px, DESIGN_HEIGHT.toFloat())
    }

    /**
     * 高度等比适配
     *
     * @param parentHeight 父布局的高度
     */
    fun scaleHeightTo(px: Int, parentHeight: Float): Int? {
        val height = getScreenHeight()
        // Int divided by Float keeps the fraction: scaleHeight(100) on a 2340 px tall screen is
        // 100/1920 ≈ 0.0521, times 2340 ≈ 121.9, truncated to 121.
        val scale = px / parentHeight
        return (scale * height!!).toInt()
    }

    /**
     * 宽度等比适配
     */
    fun scaleWidth(px: Int): Int? {
        return scaleWidthTo(px, DESIGN_WIDTH.toFloat())
    }

    /**
     * 宽度等比适配
     *
     * @param parentWidth 父布局的宽度
     */
    fun scaleWidthTo(px: Int, parentWidth: Float): Int? {
        val width = getScreenWidth()
        val scale = px / parentWidth
        return (scale * width!!).toInt()
    }

    fun getScreenWidth(): Int? {
        return screenWidth
    }

    fun getScreenHeight(): Int? {
        return screenHeight
    }
}
