/*
 * Passes text changes and a tap on the end icon to a single listener. The field watches itself
 * from construction on. Each change reports the new text, and an empty text also reports a clear.
 * A release over the end compound drawable reports a scan tap instead of editing. With no listener
 * set, changes are dropped and touches act as normal editing.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box: tells its {@link EditChangedListener} the text after every change, and that
 * it was cleared when it becomes empty.
 */
public class PasswordEditText extends AppCompatEditText implements TextWatcher {

    private EditChangedListener editChangedListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added after the super constructor, so any text from the layout is applied before the
        // watcher exists and is never reported.
        addTextChangedListener(this);
    }

    public void setEditChangedListener(EditChangedListener listener) {
        this.editChangedListener = listener;
    }

    /** A tap on the end compound drawable (the scan icon) reports onClickScan instead of moving the cursor. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        android.graphics.drawable.Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && editChangedListener != null && event.getAction() == android.view.MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            editChangedListener.onClickScan();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editChangedListener == null) {
            return;
        }
        String text = s == null ? "" : s.toString();
        // Empty text is reported here first and then again through onEditCleared, so a listener
        // sees both calls, in that order.
        editChangedListener.onSearchTextChanged(text);
        if (text.isEmpty()) {
            editChangedListener.onEditCleared();
        }
    }

    /**
     * Only onSearchTextChanged must be written; the clear and scan calls default to doing nothing.
     */
    public interface EditChangedListener {

        /** The text after a change. */
        void onSearchTextChanged(String content);

        /** The box became empty. */
        default void onEditCleared() {
        }

        /** The scan icon at the end of the box was tapped. */
        default void onClickScan() {
        }
    }
}
