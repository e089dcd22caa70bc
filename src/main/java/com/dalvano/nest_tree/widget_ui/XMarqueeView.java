/*
 * Pages an adapter's rows vertically. build groups the rows into pages of itemCount rows each and
 * adds one vertical LinearLayout per page as a flipper child. The ViewFlipper then cycles through
 * the pages every three seconds with a slide-up animation. Setting the adapter or the row count
 * rebuilds every page from scratch, so data changes appear only after another rebuild.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.dalvano.nest_tree.widget_ui.ad.XMarqueeViewAdapter;

/**
 * A vertical marquee: shows {@link #setItemCount(int)} rows of its adapter at a time and flips
 * up to the next rows every few seconds.
 */
public class XMarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private XMarqueeViewAdapter<?> adapter;
    private int itemCount = 1;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Offsets are fractions of the view's own height: the new page enters from one height
        // below, the old page leaves to one height above, and both take 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /** How many rows one page shows. */
    public void setItemCount(int itemCount) {
        // Values below 1 become 1, which also keeps the paging loop in build from using a step of
        // 0.
        this.itemCount = Math.max(1, itemCount);
        // Without an adapter the count is only stored, and setAdapter uses it later.
        if (adapter != null) {
            build();
        }
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        this.adapter = adapter;
        // The adapter must not be null, because build reads its item count.
        build();
    }

    /** Stops flipping and keeps the current page. */
    public void setFlippingStopAnimation() {
        stopFlipping();
        // With auto start off, the flipper does not start again by itself when the view is
        // reattached to a window.
        setAutoStart(false);
    }

    private void build() {
        // Flipping stops first so that no page switch runs while the children are being replaced.
        stopFlipping();
        removeAllViews();
        int count = adapter.getItemCount();
        // With 5 rows and an itemCount of 2, the pages hold rows 0-1, 2-3 and 4, so the last page
        // is shorter.
        for (int start = 0; start < count; start += itemCount) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            for (int position = start; position < Math.min(count, start + itemCount); position++) {
                // Each row gets a new view; row views are not reused between rebuilds.
                View item = adapter.createItemView(this);
                adapter.convert(page, item, position);
                page.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            addView(page);
        }
        // A single page, or no page when the adapter is empty, stays still.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
