/*
 * Combines a ViewPager2 and an IndicatorView in one FrameLayout and turns pages with delayed posts
 * on the view's handler. setAdapter attaches the adapter and any stored click listener. create
 * loads the items, sizes the indicator and schedules turnPage, which reschedules itself every
 * interval until stopLoop removes it. Scroll callbacks from the pager move the indicator. The
 * optional lifecycle observer and onDetachedFromWindow stop the timer.
 */
package com.dalvano.nest_tree.widget_banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A banner: pages of a {@link BaseBannerAdapter} that turn by themselves every
 * {@link #setInterval interval} and loop back to the first, with an indicator of the current page
 * below them. Configure it with the setters, then {@link #create(List)} it with the items.
 */
public class BannerViewPager<T> extends FrameLayout {

    /** Indicator drawn as dots. */
    public static final int INDICATOR_CIRCLE = 0;
    /** Indicator slides along with the page (other modes jump when the page settles). */
    public static final int SLIDE_SMOOTH = 2;

    private final ViewPager2 viewPager;
    private final IndicatorView indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int interval = 3000;
    private int scrollDuration = 500;
    /**
     * Guards turnPage: a turn already queued does nothing once stopLoop has cleared this.
     */
    private boolean playing;
    /**
     * One shared Runnable instance, so removeCallbacks in stopLoop finds and removes exactly the
     * posted turn.
     */
    private final Runnable turnPage = this::turnPage;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        // The pager is added first, so the indicator, added after it, is drawn on top at the
        // bottom centre.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
        // Feeds every scroll frame to the indicator; position is the left page and the offset is
        // its fraction, so halfway from page 1 to page 2 gives 1 and 0.5.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.setPosition(position, positionOffset);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** How long one automatic page turn takes, in milliseconds. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    /** Time between automatic page turns, in milliseconds. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** {@link #INDICATOR_CIRCLE} for dots; other styles draw short rounded bars. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        // The style changes the mark width, so the indicator is remeasured, not just redrawn.
        indicator.style = style;
        indicator.requestLayout();
        return this;
    }

    /** {@link #SLIDE_SMOOTH} moves the indicator along with the page. */
    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        indicator.slideMode = mode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    /** Gap between indicator marks and the margin between neighbouring pages, in pixels. */
    public BannerViewPager<T> setIndicatorSliderGap(int indicatorGap, int pageMargin) {
        indicator.gap = indicatorGap;
        indicator.requestLayout();
        // Replaces any earlier page transformer: each page shifts by its position times
        // pageMargin, so with 20 px the neighbour at position 1 sits 20 px farther right, opening
        // a gap.
        viewPager.setPageTransformer((page, position) -> page.setTranslationX(position * pageMargin));
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        // Hands over a click listener set earlier; setOnPageClickListener covers the other call
        // order.
        adapter.setPageClickListener(pageClickListener);
        viewPager.setAdapter(adapter);
        return this;
    }

    /** Turning pauses while the lifecycle's owner is paused and stops when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        // Each call adds another observer; an observer removes itself only on ON_DESTROY.
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    startLoop();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    stopLoop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    /** Shows {@code data} from the first page and starts turning. */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter must come before create");
        }
        adapter.setData(data);
        // The count is taken from the adapter after setData, so the indicator matches what the
        // adapter reports.
        indicator.setCount(adapter.getItemCount());
        // Resets to the first page without animation before starting, also when data is reloaded.
        viewPager.setCurrentItem(0, false);
        startLoop();
    }

    /** The items shown (empty before {@link #create}). */
    public List<T> getData() {
        if (adapter == null) {
            return new java.util.ArrayList<>();
        }
        return adapter.getData();
    }

    public void startLoop() {
        // Clearing first keeps at most one turn queued, so repeated starts from resume and create
        // do not stack timers.
        stopLoop();
        // With one item or none there is no loop, and playing stays false.
        if (adapter != null && adapter.getItemCount() > 1) {
            playing = true;
            postDelayed(turnPage, interval);
        }
    }

    public void stopLoop() {
        playing = false;
        removeCallbacks(turnPage);
    }

    private void turnPage() {
        // Ends a turn that runs after stopLoop, or after the data has shrunk below two items.
        if (!playing || adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        // The last page wraps to 0 with a jump, and an unmeasured pager or a refused fake drag
        // also jumps to the next page without animation. With 3 items on page 2, next is 3, so
        // page 0 is shown.
        if (next >= adapter.getItemCount() || viewPager.getWidth() == 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next >= adapter.getItemCount() ? 0 : next, false);
        } else {
            // Drags the pager one full width over scrollDuration. Each frame drags by the change
            // since the last frame, negated to move toward the next page: frames at 0, 300 and
            // 1080 drag by -300, then -780.
            ValueAnimator animator = ValueAnimator.ofInt(0, viewPager.getWidth());
            animator.setDuration(scrollDuration);
            final int[] dragged = {0};
            animator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                viewPager.fakeDragBy(-(value - dragged[0]));
                dragged[0] = value;
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Ending the drag lets the pager settle on the page it was dragged to.
                    viewPager.endFakeDrag();
                }
            });
            animator.start();
        }
        // Rescheduled whether the turn animated or jumped, so the cycle continues until stopLoop.
        postDelayed(turnPage, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the queued turn so it does not run on a detached view.
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {

        void onPageClick(View clickedView, int position);
    }

    /** The page marks below the banner. */
    private final class IndicatorView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int style = INDICATOR_CIRCLE;
        int slideMode;
        int normalColor = Color.parseColor("#D2D2D2");
        int checkedColor = Color.WHITE;
        int gap = dp(4);
        private final int markSize = dp(6);
        private int count;
        private int position;
        private float offset;

        IndicatorView(Context context) {
            super(context);
        }

        void setCount(int count) {
            this.count = count;
            requestLayout();
            invalidate();
        }

        void setPosition(int position, float offset) {
            this.position = position;
            // The offset is kept only in SLIDE_SMOOTH mode; otherwise the checked mark sits on the
            // left page until the next position arrives.
            this.offset = slideMode == SLIDE_SMOOTH ? offset : 0;
            invalidate();
        }

        private int markWidth() {
            // Bars are twice the dot width; the height stays markSize in both styles.
            return style == INDICATOR_CIRCLE ? markSize : markSize * 2;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Zero size for one page or none; 3 dots of 6 dp with 4 dp gaps measure 3*6 + 2*4 = 26
            // dp wide.
            int width = count <= 1 ? 0 : count * markWidth() + (count - 1) * gap;
            setMeasuredDimension(width, count <= 1 ? 0 : markSize);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (count <= 1) {
                return;
            }
            float radius = markSize / 2f;
            int width = markWidth();
            paint.setColor(normalColor);
            for (int i = 0; i < count; i++) {
                float left = i * (width + gap);
                rect.set(left, 0, left + width, markSize);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            paint.setColor(checkedColor);
            // The checked mark is drawn over the row at the fractional position, so position 1
            // with offset 0.5 puts it midway between the second and third marks.
            float left = (position + offset) * (width + gap);
            rect.set(left, 0, left + width, markSize);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
