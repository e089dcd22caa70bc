// Stand-in for IndicatorSeekBar com.warkiz.widget (not served): the state passed to onSeeking.
package com.warkiz.widget;

public class SeekParams {

    public IndicatorSeekBar seekBar;
    public int progress;
    /**
     * Always a whole number here, unlike the library.
     */
    public float progressFloat;
    public boolean fromUser;
    /** Index of the tick the thumb is at (0-based), when the bar has ticks. */
    public int thumbPosition;
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
