/*
 * Adds no behaviour to the text view: its constructors pass straight to the superclass, and it
 * serves as the shared type handed to AnimationListener callbacks.
 */
package com.dalvano.nest_tree.widget_ui.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base text view of the animated-text widgets; their {@link AnimationListener} receives it.
 */
public class HTextView extends AppCompatTextView {

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
