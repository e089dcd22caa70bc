/*
 * Wraps both touch entry points of ViewPager in the same guard. A swipe that trips the
 * pointer-index check is lost for that one event, and later events are handled as usual.
 */
package com.dalvano.nest_tree.widget_ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable pictures: a pinch inside a page can hand ViewPager a pointer index it
 * no longer knows, which throws IllegalArgumentException; such a touch event is dropped instead.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not consumed, as if ViewPager had ignored it.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event to go on to the child page.
            return false;
        }
    }
}
