/*
 * Draws a ring of 32 dp radius and 2 dp stroke at the point given to startFocus, and clears it
 * through one hide runnable. startFocus shows white and schedules a hide after 3 s as a fallback.
 * A success or failure call recolours the ring and moves the hide to 1 s later.
 */
package com.dalvano.nest_tree.module_slipcase_add_note

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

/**
 * The focus ring over the camera preview: drawn around the tapped point while the camera focuses,
 * green when focus succeeded, red when it failed, then hidden.
 */
class FocusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val radius = 32 * resources.displayMetrics.density
    private var center: Point? = null
    /**
     * The same runnable is cancelled before every new post, so a pending hide from an earlier
     * focus cannot clear a newer ring.
     */
    private val hide = Runnable { center = null; invalidate() }

    fun startFocus(point: Point) {
        removeCallbacks(hide)
        center = point
        paint.color = Color.WHITE
        invalidate()
        postDelayed(hide, 3000)
    }

    fun onFocusSuccess() = endFocus(Color.GREEN)

    fun onFocusFailed() = endFocus(Color.RED)

    /**
     * Called without a visible ring, this only changes the colour, since center is null and onDraw
     * draws nothing.
     */
    private fun endFocus(color: Int) {
        paint.color = color
        invalidate()
        removeCallbacks(hide)
        postDelayed(hide, 1000)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        center?.let { canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), radius, paint) }
    }
}
