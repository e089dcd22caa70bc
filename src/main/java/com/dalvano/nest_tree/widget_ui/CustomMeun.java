/*
 * Builds a clickable horizontal row in code: a title that fills the free width, a value and an
 * arrow glyph. The title comes from the layout's android:text; setTitleText and setValueText
 * change the two labels later.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: the title (the android:text of the layout) on the left, a value and an arrow
 * on the right.
 */
public class CustomMeun extends LinearLayout {

    private final TextView titleView;
    private final TextView valueView;

    public CustomMeun(Context context) {
        this(context, null);
    }

    public CustomMeun(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMeun(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp of side padding, for example 32px at density 2. Half of it separates the arrow from
        // the value.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setClickable(true);

        // Only android:text is read here, and the array must be recycled once read. A missing
        // attribute gives a null title and an empty label.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = array.getText(0);
        array.recycle();

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#181818"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the title take all the space the value and arrow leave, which
        // pushes them to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        valueView = new TextView(context);
        valueView.setTextColor(Color.parseColor("#7B7B7B"));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(Color.parseColor("#D2D2D2"));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrow.setPadding(padding / 2, 0, 0, 0);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    /** The value shown at the right of the row. */
    public void setValueText(CharSequence text) {
        valueView.setText(text);
    }
}
