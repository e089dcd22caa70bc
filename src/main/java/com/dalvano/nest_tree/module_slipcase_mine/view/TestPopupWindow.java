/*
 * A focusable popup that inflates the given layout, which must contain rl_delete, and reports taps
 * on that view. Both setters write the single listener field, so whichever is called last wins.
 */
package com.dalvano.nest_tree.module_slipcase_mine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvano.nest_tree.module_slipcase_mine.R;

/**
 * The "more" popup of an order row or order detail: one "delete order" entry (view rl_delete of
 * the given layout). A tap on it closes the popup and reports to the listener.
 */
public class TestPopupWindow extends PopupWindow {

    public interface deleteOnClick {
        void onDelete(View v);
    }

    private View.OnClickListener listener;

    public TestPopupWindow(Context context, int layoutId) {
        // Focusable, with a background drawable set below, so touches outside and the back key
        // dismiss it.
        super(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismisses before calling the listener, so the popup is already closed when the listener
        // runs; the layout must contain rl_delete, or this call fails on a null view.
        getContentView().findViewById(R.id.rl_delete).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setDeleteOnClick(deleteOnClick onClick) {
        // Adapts a deleteOnClick to a click listener, replacing any listener set through
        // setOnClickListener.
        this.listener = onClick::onDelete;
    }
}
