/*
 * Builds a popup whose content is a vertical column of tappable text rows, one per item passed to
 * setList. The constructor stores the dark-theme choice in the column's tag, and setList reads it
 * to colour each row. onClick maps the tapped row's index back to the stored item and hands both
 * to the listener after dismissing the popup.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.nest_tree.lib_base.pop.BasePopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A drop-down popup listing text entries; a tap reports the entry to the listener and closes the popup.
 */
public final class ListPopup {

    public interface OnListener<T> {
        void onSelected(BasePopupWindow popupWindow, int position, T data);
    }

    public static final class Builder extends BasePopupWindow.Builder<Builder> {

        private final LinearLayout listLayout;
        private final List<Object> items = new ArrayList<>();
        private OnListener listener;

        /**
         * dark: white text on a dark panel instead of dark text on a light one; width and height in
         * pixels, 0 for wrap content.
         */
        public Builder(Context context, boolean dark, int width, int height) {
            super(context);
            listLayout = new LinearLayout(context);
            listLayout.setOrientation(LinearLayout.VERTICAL);
            listLayout.setBackgroundColor(dark ? 0xE6333333 : Color.WHITE);
            // The tag carries the theme to setList, which may run later and takes the text colour
            // from it.
            listLayout.setTag(dark);
            listLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(listLayout);
        }

        public Builder setList(Object... data) {
            return setList(Arrays.asList(data));
        }

        public Builder setList(List<?> data) {
            // Items and rows are both cleared first, so a second call replaces the list and row i
            // always matches items.get(i).
            items.clear();
            items.addAll(data);
            listLayout.removeAllViews();
            // 12dp in pixels: at density 2 this gives each row 24 px of vertical and 48 px of
            // horizontal padding.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getContext().getResources().getDisplayMetrics());
            for (Object item : items) {
                TextView textView = new TextView(getContext());
                // Because of String.valueOf, a null item shows as the text null.
                textView.setText(String.valueOf(item));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(padding * 2, padding, padding * 2, padding);
                textView.setTextColor(Boolean.TRUE.equals(listLayout.getTag()) ? Color.WHITE : Color.BLACK);
                listLayout.addView(textView);
                setOnClickListener(textView);
            }
            return this;
        }

        public Builder setListener(OnListener<?> listener) {
            this.listener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View view) {
            // The row's index among the column's children is the item's position, because setList
            // adds exactly one row per item, in order.
            int position = listLayout.indexOfChild(view);
            if (position < 0) {
                return;
            }
            BasePopupWindow popupWindow = getPopupWindow();
            dismiss();
            if (listener != null) {
                listener.onSelected(popupWindow, position, items.get(position));
            }
        }
    }
}
