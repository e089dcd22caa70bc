/*
 * Runs two kinds of countdown on one Runnable posted to the view itself. Seconds mode, started by
 * start, disables the view, shows "N s" each second, then restores the saved text and re-enables
 * it. Clock mode, started by setTime, shows HH:mm:ss down to zero and leaves the text and enabled
 * state alone. Each entry point first removes any pending tick, so only one chain of ticks is ever
 * queued.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A countdown shown as text. {@link #start()} runs the verification-code countdown: the view is
 * disabled and shows the seconds left, then shows its own text again and is enabled.
 * {@link #setTime(long)} shows a running "HH:mm:ss" down to zero instead.
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private int totalTime = 60;
    private int secondsLeft;
    private long remainMillis;
    private boolean clockMode;
    private CharSequence idleText;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Length of the {@link #start()} countdown in seconds. */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    /** Starts the seconds countdown. */
    public void start() {
        removeCallbacks(this);
        clockMode = false;
        // The text shown before the countdown is saved so stop can put it back.
        idleText = getText();
        secondsLeft = totalTime;
        setEnabled(false);
        run();
    }

    /** Shows a clock counting {@code millis} down to zero. */
    public void setTime(long millis) {
        removeCallbacks(this);
        clockMode = true;
        // Negative values are treated as zero, which shows 00:00:00 and posts nothing.
        remainMillis = Math.max(0, millis);
        run();
    }

    /** Stops the countdown; the seconds countdown gives back its text and enables the view. */
    public void stop() {
        removeCallbacks(this);
        // In clock mode stop only halts the ticks and leaves the last time shown.
        if (!clockMode && idleText != null) {
            setText(idleText);
            setEnabled(true);
        }
    }

    @Override
    public void run() {
        if (clockMode) {
            long seconds = remainMillis / 1000;
            // Example: 3,661,000 ms is 3661 s, shown as 01:01:01. Hours are not wrapped, so 100
            // hours shows as 100:00:00.
            setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            if (remainMillis > 0) {
                // Never goes below zero, so the last tick shows 00:00:00 and the chain ends there.
                remainMillis = Math.max(0, remainMillis - 1000);
                postDelayed(this, 1000);
            }
        } else if (secondsLeft <= 0) {
            stop();
        } else {
            // The current value is shown before it is decremented. With totalTime 60 this shows 60
            // down to 1, and stop runs one second after "1 s".
            setText(secondsLeft + " s");
            secondsLeft--;
            postDelayed(this, 1000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the pending tick so no callback reaches a view that has left the window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
