/*
 * Draws a crop frame over the view: four strips dim everything outside the frame, then a thin
 * outline and thick corner marks trace its edge. The frame is placed on each size change at fixed
 * fractions of the view. getCutRect gives callers its current position in view pixels.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The frame of an image crop: the area outside the frame is dimmed and the frame is outlined
 * with thicker corners. {@link #getCutRect()} is the frame in view coordinates.
 */
public class CutView extends View {

    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cutRect = new Rect();
    /**
     * Length of each corner mark: 16dp.
     */
    private final float corner;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimPaint.setColor(Color.parseColor("#99000000"));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        float density = getResources().getDisplayMetrics().density;
        // The outline is 1dp wide; the corner marks use four times this.
        linePaint.setStrokeWidth(density);
        corner = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    public Rect getCutRect() {
        // Returns a copy, so callers cannot move the frame by editing the result.
        return new Rect(cutRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int marginX = w / 10;
        int marginY = h / 4;
        // Example: a 1000×800 view gives the frame (100, 200, 900, 600). Until the first layout
        // the frame is empty, at (0,0,0,0).
        cutRect.set(marginX, marginY, w - marginX, h - marginY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, cutRect.top, dimPaint);
        // The side strips cover only the frame's height, so no area is dimmed twice.
        canvas.drawRect(0, cutRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cutRect.top, cutRect.left, cutRect.bottom, dimPaint);
        canvas.drawRect(cutRect.right, cutRect.top, w, cutRect.bottom, dimPaint);
        canvas.drawRect(cutRect, linePaint);
        float stroke = linePaint.getStrokeWidth();
        // The paint is shared, so the wider stroke is set only for the corner marks and restored
        // afterwards. Otherwise each draw would widen the outline again.
        linePaint.setStrokeWidth(stroke * 4);
        float l = cutRect.left, t = cutRect.top, r = cutRect.right, b = cutRect.bottom;
        canvas.drawLine(l, t, l + corner, t, linePaint);
        canvas.drawLine(l, t, l, t + corner, linePaint);
        canvas.drawLine(r, t, r - corner, t, linePaint);
        canvas.drawLine(r, t, r, t + corner, linePaint);
        canvas.drawLine(l, b, l + corner, b, linePaint);
        canvas.drawLine(l, b, l, b - corner, linePaint);
        canvas.drawLine(r, b, r - corner, b, linePaint);
        canvas.drawLine(r, b, r, b - corner, linePaint);
        linePaint.setStrokeWidth(stroke);
    }
}
