// Stand-in for IndicatorSeekBar com.warkiz.widget (not served): a plain SeekBar. Reads the
// app:isb_max, app:isb_progress and app:isb_ticks_count attributes by name; with N ticks the
// thumb position is the nearest of the N steps.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Here the bar is an android.widget.SeekBar, so SeekBar methods and listeners work on it; the
 * library's IndicatorSeekBar extends View and draws itself.
 */
public class IndicatorSeekBar extends SeekBar {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private int ticksCount;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            ticksCount = attrs.getAttributeIntValue(APP_NS, "isb_ticks_count", 0);
            String max = attrs.getAttributeValue(APP_NS, "isb_max");
            // isb_max and isb_progress are cut to whole numbers here, while the library keeps them
            // as floats.
            if (max != null) setMax((int) Float.parseFloat(max));
            String progress = attrs.getAttributeValue(APP_NS, "isb_progress");
            if (progress != null) setProgress((int) Float.parseFloat(progress));
        }
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onSeeking(params(fromUser));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (ticksCount > 1) {
                    setProgress(Math.round(getThumbPosition() * (float) getMax() / (ticksCount - 1)));
                }
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setTickCount(int ticksCount) {
        this.ticksCount = ticksCount;
    }

    public int getTickCount() {
        return ticksCount;
    }

    public int getThumbPosition() {
        if (ticksCount <= 1 || getMax() == 0) {
            return getProgress();
        }
        return Math.round(getProgress() * (ticksCount - 1) / (float) getMax());
    }

    private SeekParams params(boolean fromUser) {
        SeekParams params = new SeekParams(this);
        params.progress = getProgress();
        params.progressFloat = getProgress();
        params.fromUser = fromUser;
        params.thumbPosition = getThumbPosition();
        return params;
    }
}
