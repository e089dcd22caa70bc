/*
 * Feeds every touch to the pinch detector first. The tap detector gets the touch only while no
 * pinch is under way, so zooming does not also fire taps or long presses. Results go to the
 * listener given to setCustomTouchListener; until one is set, gestures are recognised and dropped.
 */
package com.dalvano.nest_tree.module_slipcase_add_note

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Gestures on the camera preview: tap (focus), double tap, long press and pinch (zoom by the
 * pinch's scale factor), reported to a [CustomTouchListener].
 */
class CameraXPreviewViewTouchListener(context: Context) : View.OnTouchListener {
    private var customTouchListener: CustomTouchListener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Fires only after the double-tap timeout passes with no second tap, so a double tap never
        // also reports a single click.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            customTouchListener?.click(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            customTouchListener?.doubleClick(e.x, e.y)
            return true
        }

        // Long presses are reported without a return value; the detector keeps tracking the
        // gesture.
        override fun onLongPress(e: MotionEvent) {
            customTouchListener?.longClick(e.x, e.y)
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is the span ratio since the previous onScale, not since the pinch began:
            // about 1.05 for a slight spread and 0.95 for a slight pinch.
            customTouchListener?.zoom(detector.scaleFactor)
            return true
        }
    })

    fun setCustomTouchListener(listener: CustomTouchListener) {
        customTouchListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        // Always consumes the event, so both detectors receive every later move and up of the
        // gesture.
        return true
    }

    interface CustomTouchListener {
        fun click(x: Float, y: Float)

        fun doubleClick(x: Float, y: Float)

        fun longClick(xPercent: Float, y: Float)

        fun zoom(scaleFactor: Float)
    }
}
