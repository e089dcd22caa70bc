/*
 * Rounds its corners through a view outline, so the clipping comes from the outline rather than
 * from redrawing the bitmap.
 */
package com.dalvano.nest_tree.common.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners (4dp unless {@link #setRadius} says otherwise); the image
 * and the background are both clipped to them.
 */
public class RadiuImageView extends AppCompatImageView {

    private float radius;

    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 4dp to pixels for this screen: at density 2.0 it is 8px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the current size and radius each time the outline is requested, so both
                // resizes and setRadius take effect.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** Corner radius in pixels. */
    public void setRadius(float radius) {
        this.radius = radius;
        // Makes the provider run again with the new radius.
        invalidateOutline();
    }
}
