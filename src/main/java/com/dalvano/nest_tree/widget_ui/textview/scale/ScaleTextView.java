/*
 * Animates each text change: onTextChanged shrinks the view to 60% of its size and then scales it
 * back to full size over DURATION milliseconds.
 */
package com.dalvano.nest_tree.widget_ui.textview.scale;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvano.nest_tree.widget_ui.textview.HTextView;

/**
 * Animated text: each new text grows in from a smaller size.
 */
public class ScaleTextView extends HTextView {

    private static final long DURATION = 300;

    public ScaleTextView(Context context) {
        super(context);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only an attached view is animated, so text set while the view is built or is off screen
        // appears at full size at once.
        if (isAttachedToWindow()) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
        }
    }
}
