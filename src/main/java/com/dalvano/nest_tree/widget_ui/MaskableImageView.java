/*
 * Darkens an image while it is pressed, using a colour filter set on each change of drawable
 * state.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button that is darkened while it is pressed.
 */
public class MaskableImageView extends AppCompatImageView {

    /**
     * Parsed once and shared by every instance.
     */
    private static final int PRESSED_MASK = Color.parseColor("#55000000");

    public MaskableImageView(Context context) {
        this(context, null);
    }

    public MaskableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // SRC_ATOP lays the colour only over the image's own pixels, so transparent areas of
            // the image stay clear.
            setColorFilter(PRESSED_MASK, PorterDuff.Mode.SRC_ATOP);
        } else {
            // Clearing on every non-pressed state also removes any colour filter set on this view
            // from outside.
            clearColorFilter();
        }
    }
}
