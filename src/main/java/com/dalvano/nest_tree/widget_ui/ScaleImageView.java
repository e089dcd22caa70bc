/*
 * Gives pressed feedback to an image by scaling it, because every pressed-state change goes
 * through setPressed, which keeps the framework's state first and then sets both axes to 0.9 while
 * pressed and back to 1 on release.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that shrinks a little while it is pressed.
 */
public class ScaleImageView extends AppCompatImageView {

    /**
     * Applied equally to X and Y, so the image keeps its aspect ratio and shrinks around its
     * pivot, which is the centre by default.
     */
    private static final float PRESSED_SCALE = 0.9f;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
