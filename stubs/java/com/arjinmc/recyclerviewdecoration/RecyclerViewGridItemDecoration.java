// Stand-in for arjinmc RecyclerViewDecoration (not served): spacing between the cells of a vertical
// GridLayoutManager, painted in the given colour; with borderVisible the outer edges get it too.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean borderVisible;
    private final Paint paint = new Paint();

    private RecyclerViewGridItemDecoration(Builder builder) {
        horizontalSpacing = builder.horizontalSpacing;
        verticalSpacing = builder.verticalSpacing;
        borderVisible = builder.borderVisible;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        if (borderVisible) {
            outRect.left = horizontalSpacing * (spanCount - column) / spanCount;
            outRect.right = horizontalSpacing * (column + 1) / spanCount;
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            outRect.left = horizontalSpacing * column / spanCount;
            outRect.right = horizontalSpacing * (spanCount - 1 - column) / spanCount;
            outRect.top = position >= spanCount ? verticalSpacing : 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            c.save();
            c.clipOutRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            c.drawRect(bounds, paint);
            c.restore();
        }
    }

    public static class Builder {
        private int color = Color.parseColor("#bdbdbd");
        private int horizontalSpacing;
        private int verticalSpacing;
        private boolean borderVisible;

        public Builder(Context context) {}

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder horizontalSpacing(int spacing) {
            horizontalSpacing = Math.max(0, spacing);
            return this;
        }

        public Builder verticalSpacing(int spacing) {
            verticalSpacing = Math.max(0, spacing);
            return this;
        }

        public Builder borderVisible(boolean visible) {
            borderVisible = visible;
            return this;
        }

        public RecyclerViewGridItemDecoration create() {
            return new RecyclerViewGridItemDecoration(this);
        }
    }
}
