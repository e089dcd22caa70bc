/*
 * Draws a popup bubble as one filled path: a rounded box set in from one side of the bounds, plus
 * a triangle reaching from that box to the edge of the bounds. The Builder gathers the side,
 * position, size and colour, with size defaults taken from screen density. onBoundsChange rebuilds
 * the path whenever the bounds change, and draw only paints it. apply also pads the host view by
 * the arrow height on the arrow's side, so content stays inside the box.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A bubble background: a rounded box with a small triangle on one side that points at the
 * view the popup belongs to. Built with {@link Builder} and put on a view with
 * {@link Builder#apply(View)}.
 */
public class ArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int orientation;
    private final int arrowGravity;
    /**
     * Used both as how far the box is set in from the arrow's side and as half the width of the
     * arrow's base.
     */
    private final int arrowHeight;
    private final float radius;

    private ArrowDrawable(Builder builder) {
        paint.setColor(builder.backgroundColor);
        orientation = builder.orientation;
        arrowGravity = builder.arrowGravity;
        arrowHeight = builder.arrowHeight;
        radius = builder.radius;
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // The path is rebuilt from scratch on each change of bounds; without the reset the old
        // shape would stay in it.
        path.reset();
        RectF box = new RectF(bounds);
        // The arrow runs along the x axis when it is on the top or bottom, and along the y axis
        // otherwise.
        boolean vertical = orientation == Gravity.TOP || orientation == Gravity.BOTTOM;
        if (orientation == Gravity.TOP) {
            box.top += arrowHeight;
        } else if (orientation == Gravity.BOTTOM) {
            box.bottom -= arrowHeight;
        } else if (orientation == Gravity.LEFT) {
            box.left += arrowHeight;
        } else {
            box.right -= arrowHeight;
        }
        path.addRoundRect(box, radius, radius, Path.Direction.CW);

        float length = vertical ? box.width() : box.height();
        float start = vertical ? box.left : box.top;
        // Keeps the arrow base off the rounded corner: the base spans centre ± arrowHeight, so at
        // the start it begins at start + radius, where the corner curve ends.
        float margin = radius + arrowHeight;
        float centre;
        // Only the part of the gravity that runs along the arrow's side counts. Gravity.CENTER has
        // neither LEFT nor RIGHT in its horizontal bits, so it falls through to the middle.
        int gravity = arrowGravity & (vertical ? Gravity.HORIZONTAL_GRAVITY_MASK : Gravity.VERTICAL_GRAVITY_MASK);
        if (gravity == Gravity.LEFT || gravity == Gravity.TOP) {
            centre = start + margin;
        } else if (gravity == Gravity.RIGHT || gravity == Gravity.BOTTOM) {
            centre = start + length - margin;
        } else {
            centre = start + length / 2;
        }
        // Example: bounds 0,0,200,100, TOP, arrowHeight 12, CENTER. The box top becomes 12 and
        // centre is 100, so the triangle is (88,12) (100,0) (112,12), with its tip on the bounds
        // edge.
        if (orientation == Gravity.TOP) {
            triangle(centre - arrowHeight, box.top, centre, bounds.top, centre + arrowHeight, box.top);
        } else if (orientation == Gravity.BOTTOM) {
            triangle(centre - arrowHeight, box.bottom, centre, bounds.bottom, centre + arrowHeight, box.bottom);
        } else if (orientation == Gravity.LEFT) {
            triangle(box.left, centre - arrowHeight, bounds.left, centre, box.left, centre + arrowHeight);
        } else {
            triangle(box.right, centre - arrowHeight, bounds.right, centre, box.right, centre + arrowHeight);
        }
    }

    private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The box corners and the area beside the arrow are left unpainted, so the drawable is
        // never reported as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * All values except the corner radius can be changed. The radius is fixed at 4dp when the
     * builder is made.
     */
    public static final class Builder {

        private int orientation = Gravity.TOP;
        private int arrowGravity = Gravity.CENTER;
        private int arrowHeight;
        private int backgroundColor = Color.WHITE;
        private final float radius;

        public Builder(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // Defaults to 6dp, cut to whole pixels; at density 2.75 this gives 16.5, which becomes
            // 16.
            arrowHeight = (int) (6 * density);
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        }

        /** The side the arrow sits on: Gravity.TOP, BOTTOM, LEFT or RIGHT. */
        public Builder setArrowOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** Where along that side the arrow sits: start (LEFT/TOP), CENTER or end (RIGHT/BOTTOM). */
        public Builder setArrowGravity(int gravity) {
            this.arrowGravity = gravity;
            return this;
        }

        /** Height of the arrow in pixels. */
        public Builder setArrowHeight(int height) {
            this.arrowHeight = height;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public ArrowDrawable build() {
            return new ArrowDrawable(this);
        }

        /** Makes the bubble the background of {@code view} and pads the view off the arrow. */
        public ArrowDrawable apply(View view) {
            // The padding is based on the builder's values as they are now. Changing the builder
            // afterwards does not affect this drawable.
            ArrowDrawable drawable = build();
            view.setBackground(drawable);
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            if (orientation == Gravity.TOP) {
                top += arrowHeight;
            } else if (orientation == Gravity.BOTTOM) {
                bottom += arrowHeight;
            } else if (orientation == Gravity.LEFT) {
                left += arrowHeight;
            } else {
                right += arrowHeight;
            }
            // Adds to the view's padding rather than replacing it, so calling apply twice on the
            // same view adds the arrow height twice.
            view.setPadding(left, top, right, bottom);
            return drawable;
        }
    }
}
