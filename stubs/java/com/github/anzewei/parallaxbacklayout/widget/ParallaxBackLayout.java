// Stand-in for ParallaxBackLayout com.github.anzewei.parallaxbacklayout (not served): wraps an
// activity's content; dragging it to the right from the left edge (or anywhere, in EDGE_MODE_FULL)
// slides the page away and finishes the activity once it passes the threshold. Only the left edge
// is handled and the previous activity is not drawn behind the page.
package com.github.anzewei.parallaxbacklayout.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.github.anzewei.parallaxbacklayout.transform.ITransform;

public class ParallaxBackLayout extends FrameLayout {

    public interface ParallaxSlideCallback {
        void onPositionChanged(float percent);

        void onStateChanged(int state);
    }

    public static final int LAYOUT_COVER = 0;
    public static final int LAYOUT_PARALLAX = 1;
    public static final int LAYOUT_SLIDE = 2;
    public static final int LAYOUT_CUSTOM = -1;
    public static final int EDGE_MODE_FULL = 0;
    public static final int EDGE_MODE_DEFAULT = 1;
    public static final int EDGE_LEFT = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    private final Activity activity;
    private final int touchSlop;
    private final int edgeSize;
    private View content;
    private ParallaxSlideCallback slideCallback;
    private int edgeMode = EDGE_MODE_DEFAULT;
    private int edgeFlag = EDGE_LEFT;
    private int layoutType = LAYOUT_PARALLAX;
    private ITransform transform;
    private boolean enable = true;
    private float scrollThreshold = 0.5f;
    private float downX, downY;
    private boolean tracking, dragging;

    public ParallaxBackLayout(Context context) {
        super(context);
        activity = context instanceof Activity ? (Activity) context : null;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    }

    /** Moves the activity's decor content into this layout. */
    public void attachToActivity(Activity activity) {
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content = decorChild;
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void setEdgeMode(int edgeMode) {
        this.edgeMode = edgeMode;
    }

    public void setEdgeFlag(int edgeFlag) {
        this.edgeFlag = edgeFlag;
    }

    public int getEdgeFlag() {
        return edgeFlag;
    }

    /**
     * Both values are only stored, and nothing here draws with them. The library uses them to
     * render the page underneath during a drag, calling the ITransform for LAYOUT_CUSTOM.
     */
    public void setLayoutType(int layoutType, ITransform transform) {
        this.layoutType = layoutType;
        this.transform = transform;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setScrollThresHold(float threshold) {
        scrollThreshold = threshold;
    }

    public void setSlideCallback(ParallaxSlideCallback slideCallback) {
        this.slideCallback = slideCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = edgeMode == EDGE_MODE_FULL || downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (tracking && dx > touchSlop && dx > Math.abs(dy)) {
                    dragging = true;
                    setState(STATE_DRAGGING);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                if (slideCallback != null) slideCallback.onPositionChanged(dx / getWidth());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() * scrollThreshold;
                setState(STATE_SETTLING);
                content.animate().translationX(close ? getWidth() : 0).setDuration(200).withEndAction(() -> {
                    setState(STATE_IDLE);
                    if (close && activity != null) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }).start();
                break;
            default:
                break;
        }
        return true;
    }

    private void setState(int state) {
        if (slideCallback != null) slideCallback.onStateChanged(state);
    }
}
