/*
 * Helpers for views: dp-to-pixel conversion with a density cached from the first context given,
 * drawable and color wrappers, a delayed action with errors swallowed, and a layout-params edit
 * reassigned so the view applies it.
 */
package com.dalvano.nest_tree.widget_ui.nav

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

// Screen density, cached after the first lookup
private var density = 0f

fun Float.dpToPx(context: Context): Float {
    return this * getDensity(context)
}

fun Int.dpToPxInt(context: Context): Int {
    // The product is truncated, so 3 dp at density 1.5 gives 4.5 and returns 4.
    return (this * getDensity(context)).toInt()
}

private fun getDensity(context: Context): Float {
    // Zero means unset, so later calls reuse the first density whatever context they pass.
    if (density == 0f) {
        density = context.resources.displayMetrics.density
    }
    return density
}

fun Context.getDrawableCompat(resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

/**
 * 将Color转成ColorStateList
 *
 */
fun toColorStateList(@ColorInt color: Int): ColorStateList {
    return ColorStateList.valueOf(color)
}

/**
 * 延迟执行方法
 * @param delay 延迟时长
 * @param f 方法体
 *
 */
fun <T : View> T?.postDelayedAction(delay: Long, f: T?.() -> (Unit)) {
    // A null receiver schedules nothing.
    this?.postDelayed(object : Runnable {
        override fun run() {
            try {
                this@postDelayedAction.f()
            } catch (e: Exception) {
            }
        }
    }, delay)
}


/**
 * 避免操作View时不存在，导致崩溃的问题
 */
fun <T> View?.withLayoutParams(onLayoutChange: (T) -> Unit) {
    if (this == null) return
    try {
        @Suppress("UNCHECKED_CAST")
        onLayoutChange(layoutParams as T)
        // Reassigning the same params makes the view request a new layout so the edits take
        // effect.
        layoutParams = layoutParams
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
