/*
 * Wraps the platform checked-change callback so listeners receive the SwitchButton itself. Every
 * constructor calls init, which registers one internal listener with the superclass, and that
 * listener forwards each change to whatever listener is stored at the time.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch that tells its {@link OnCheckedChangeListener} which switch changed.
 */
public class SwitchButton extends SwitchCompat {

    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Registered through super, because this class's own setter only stores the listener.
        super.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(this, isChecked);
            }
        });
    }

    /**
     * This overloads the inherited setter rather than overriding it, since its parameter is this
     * class's interface; passing null only mutes forwarding. Passing a CompoundButton listener to
     * the inherited setter would replace the internal listener.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
