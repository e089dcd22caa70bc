/*
 * Reserves gaps between list items in getItemOffsets and paints a solid bar of the same thickness
 * into each gap in onDraw. Both methods apply the same first/last rules, so the bars fill exactly
 * the space reserved. Only a horizontal LinearLayoutManager gives upright bars and left/right
 * gaps; any other manager is treated as vertical. Settings are copied from the Builder once and
 * are fixed afterwards.
 */
package com.dalvano.nest_tree.widget_ui.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the items of a linear list (across a vertical list, upright in a
 * horizontal one), optionally also before the first and after the last item, inset by a
 * start and end padding. Built with {@link Builder}.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only the color is set; a default Paint fills, so drawRect paints solid bars.
     */
    private final Paint paint = new Paint();
    private final int thickness;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;
    private final int paddingStart;
    private final int paddingEnd;

    private RecyclerViewItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        thickness = builder.thickness;
        firstLineVisible = builder.firstLineVisible;
        lastLineVisible = builder.lastLineVisible;
        paddingStart = builder.paddingStart;
        paddingEnd = builder.paddingEnd;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so a horizontal grid also counts as
     * horizontal.
     */
    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 3 items and both flags off, items 0 and 1 get a gap after them and item 2 gets
        // none, which makes two lines in all.
        int before = position == 0 && firstLineVisible ? thickness : 0;
        // count is the adapter item count for this layout pass, not the number of attached
        // children, so only the true last item loses its trailing gap.
        int after = position < count - 1 || lastLineVisible ? thickness : 0;
        if (isHorizontal(parent)) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing is drawn here, but getItemOffsets still reserves the gaps, so a transparent
        // color keeps the spacing without lines.
        if (thickness <= 0 || paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        int count = state.getItemCount();
        // Only attached children are drawn, and each bar follows its child's laid-out edge.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (horizontal) {
                // In a horizontal list, paddingStart insets the bars from the top and paddingEnd
                // from the bottom, in addition to the RecyclerView's own padding.
                int top = parent.getPaddingTop() + paddingStart;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
                if (position == 0 && firstLineVisible) {
                    // The first bar fills the gap reserved before item 0, just left of its edge.
                    canvas.drawRect(child.getLeft() - thickness, top, child.getLeft(), bottom, paint);
                }
                if (position < count - 1 || lastLineVisible) {
                    canvas.drawRect(child.getRight(), top, child.getRight() + thickness, bottom, paint);
                }
            } else {
                // Example: a width of 1080, no list padding, paddingStart 48 and paddingEnd 0 give
                // bars from x 48 to 1080.
                int left = parent.getPaddingLeft() + paddingStart;
                int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                if (position == 0 && firstLineVisible) {
                    canvas.drawRect(left, child.getTop() - thickness, right, child.getTop(), paint);
                }
                if (position < count - 1 || lastLineVisible) {
                    canvas.drawRect(left, child.getBottom(), right, child.getBottom() + thickness, paint);
                }
            }
        }
    }

    public static final class Builder {

        private int color = Color.parseColor("#ECECEC");
        private int thickness;
        private boolean firstLineVisible;
        private boolean lastLineVisible;
        private int paddingStart;
        private int paddingEnd;

        public Builder(Context context) {
            // The default thickness is the density rounded and at least 1 px, so density 2.75
            // gives 3 px.
            thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** Line thickness in pixels (also the gap between items). */
        public Builder thickness(int thickness) {
            // No check is made: a value of 0 leaves no gap, and onDraw then draws nothing.
            this.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            this.firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        /** Inset of the lines from the list's start edge, in pixels. */
        public Builder paddingStart(int padding) {
            this.paddingStart = padding;
            return this;
        }

        /** Inset of the lines from the list's end edge, in pixels. */
        public Builder paddingEnd(int padding) {
            this.paddingEnd = padding;
            return this;
        }

        /**
         * Each call builds a new decoration from the builder's current values, so one builder can
         * produce several decorations.
         */
        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(this);
        }
    }
}
