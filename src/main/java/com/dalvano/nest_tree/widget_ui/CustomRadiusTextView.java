/*
 * Replaces the view's background with a rounded shape that it owns, which later setters recolour
 * or outline in place. The fill starts as the layout's background colour if that was a plain
 * colour, otherwise as a fixed default. Disabling the view halves its alpha.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a rounded background (a button of the order and cart screens). Its colour comes
 * from the layout's background colour or from {@link #setWithBackgroundColor(int)}; a disabled
 * view is shown faded.
 */
public class CustomRadiusTextView extends AppCompatTextView {

    private final GradientDrawable shape = new GradientDrawable();
    private int strokeColor = Color.TRANSPARENT;
    /**
     * In dp; converted to pixels each time the stroke is applied, so width and colour can be set
     * in either order.
     */
    private float strokeWidthDp;

    public CustomRadiusTextView(Context context) {
        this(context, null);
    }

    public CustomRadiusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomRadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        Drawable background = getBackground();
        // The super constructor has already applied android:background. Only a plain colour is
        // kept; any other background drawable is replaced by the shape.
        shape.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.parseColor("#5FC1C7"));
        setBackground(shape);
    }

    /** Fills the rounded background with {@code color}. */
    public void setWithBackgroundColor(int color) {
        shape.setColor(color);
        invalidate();
    }

    /** Outlines the rounded background in {@code color}. */
    public void setWithStrokeColor(int color) {
        strokeColor = color;
        applyStroke();
    }

    /** Sets the outline width in dp. */
    public void setWithStrokeWidth(float widthDp) {
        strokeWidthDp = widthDp;
        applyStroke();
    }

    private void applyStroke() {
        // Rounded to whole pixels: 1.5dp at density 2 gives a 3px stroke. Before a width is set it
        // is 0.
        shape.setStroke(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp, getResources().getDisplayMetrics())), strokeColor);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Fades the whole view, text included, not only the background.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
