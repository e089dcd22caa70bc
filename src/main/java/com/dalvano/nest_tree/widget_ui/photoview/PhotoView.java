/*
 * Zooms and pans by transforming the view itself, through scaleX/Y and translationX/Y around its
 * centre pivot, rather than the drawable's matrix. Every touch goes both to a pinch detector,
 * which multiplies the shared scale field, and to a gesture detector, which handles double taps
 * and drags. setZoom is the one place that clamps scale to 1..4 and recentres at 1. While zoomed,
 * the view keeps touch events away from its parents.
 */
package com.dalvano.nest_tree.widget_ui.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that can be pinched to zoom (1x to 4x) and dragged while zoomed; a double tap goes
 * back to the whole picture.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Tracks the current zoom so that pinch steps compound; in this class only setZoom writes
     * scaleX and scaleY.
     */
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at 2x a pinch factor of 1.5 asks for 3x; at 3x the same factor asks for
                // 4.5, which is clamped to 4.
                setZoom(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(1f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    return false;
                }
                // Scaling about the centre makes the view overhang each side by half its extra
                // size, so translation is limited to that; a 1000 px wide view at 2x can move 500
                // px either way.
                float maxX = getWidth() * (scale - 1) / 2;
                float maxY = getHeight() * (scale - 1) / 2;
                // distanceX is the previous position minus the current one, so subtracting it
                // moves the view with the finger.
                setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - distanceX)));
                setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - distanceY)));
                return true;
            }
        });
    }

    private void setZoom(float value) {
        scale = Math.max(1f, Math.min(MAX_SCALE, value));
        setScaleX(scale);
        setScaleY(scale);
        // At 1x the translation is reset so the image is centred again.
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f && getParent() != null) {
            // Keeps a scrolling parent from taking over the drag while the image is zoomed.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes the touch so the detectors receive the whole gesture; because
        // super.onTouchEvent is never called, ordinary click handling does not run.
        return true;
    }
}
