/*
 * Ties the view's visibility to whether it has text: the constructor checks the text given in XML,
 * and every later change comes through onTextChanged, which hides the view with GONE (freeing its
 * space) when the text is null or empty and shows it otherwise.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that is hidden while it has no text and shown again when it gets some.
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view declared without text therefore starts hidden.
        updateVisibility(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateVisibility(text);
    }

    private void updateVisibility(CharSequence text) {
        // Any explicit setVisibility call is overridden by the next text change.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
