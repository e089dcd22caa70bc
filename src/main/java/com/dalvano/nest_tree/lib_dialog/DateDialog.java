/*
 * Builds a date-choosing dialog entirely in code: a vertical panel with an optional title, year,
 * month and day wheels, and a cancel/confirm row. The Builder constructor lays out the views and
 * preselects today. Changing the year or month wheel calls updateDays so that the day wheel
 * follows the month's length. The setters adjust texts and the listener before showing, and
 * onClick closes the dialog, then reports the three wheel values or a cancel.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;

import java.util.Calendar;

/**
 * A date picker (year, month, day wheels, today preselected) with a title and cancel/confirm.
 * <pre>new DateDialog.Builder(ctx).setTitle(..).setListener(..).show();</pre>
 */
public final class DateDialog {

    private DateDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView titleView;
        private final TextView cancelView;
        private final TextView confirmView;
        private final NumberPicker yearPicker;
        private final NumberPicker monthPicker;
        private final NumberPicker dayPicker;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            // Converted once to pixels; at a display density of 2, 16dp is 32 px, so the title
            // gets 32 px on the sides and top and 16 px below.
            int padding = dp(context, 16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            titleView = text(context, "", "#181818", 16);
            titleView.setPadding(padding, padding, padding, padding / 2);
            titleView.setVisibility(View.GONE);
            root.addView(titleView);

            Calendar today = Calendar.getInstance();
            LinearLayout wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);
            // Years run from a hundred years before the current year up to the current year
            // itself, so no future year can be picked.
            yearPicker = picker(context, today.get(Calendar.YEAR) - 100, today.get(Calendar.YEAR), today.get(Calendar.YEAR));
            // Calendar months count from 0, so one is added to show January as 1; updateDays and
            // onSelected expect the wheel to hold 1 to 12.
            monthPicker = picker(context, 1, 12, today.get(Calendar.MONTH) + 1);
            // The first maximum is the length of the current month; it is recomputed only when the
            // year or month wheel changes.
            dayPicker = picker(context, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
            NumberPicker.OnValueChangeListener resize = (picker, oldVal, newVal) -> updateDays();
            yearPicker.setOnValueChangedListener(resize);
            monthPicker.setOnValueChangedListener(resize);
            wheels.addView(yearPicker);
            wheels.addView(monthPicker);
            wheels.addView(dayPicker);
            root.addView(wheels);

            LinearLayout buttons = new LinearLayout(context);
            cancelView = text(context, "取消", "#7B7B7B", 15);
            confirmView = text(context, "确定", "#5FC1C7", 15);
            buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
            buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
            root.addView(buttons);

            setContentView(root);
            setAnimStyle(AnimAction.IOS_ANIM);
            setOnClickListener(cancelView, confirmView);
        }

        private static int dp(Context context, float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }

        private static TextView text(Context context, String text, String color, int sizeSp) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.parseColor(color));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return view;
        }

        private static NumberPicker picker(Context context, int min, int max, int value) {
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setValue(value);
            // Without this, scrolling past the end would wrap around, for example from 12 back to
            // 1 on the month wheel.
            picker.setWrapSelectorWheel(false);
            return picker;
        }

        /** Keeps the day wheel within the length of the chosen month. */
        private void updateDays() {
            Calendar calendar = Calendar.getInstance();
            // clear resets every field, including the time of day, so only the year, month and day
            // set next define the calendar.
            calendar.clear();
            // The wheel's 1-based month becomes Calendar's 0-based month, and day 1 exists in
            // every month. For February of a leap year the maximum becomes 29; if the day wheel
            // showed 31, NumberPicker lowers its value to 29.
            calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            cancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dialog closes on either button before the listener is checked, so it closes even
            // when no listener is set.
            dismiss();
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                // The month is passed as the wheel shows it, from 1 to 12.
                listener.onSelected(getDialog(), yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            } else if (view == cancelView) {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /** The chosen date; {@code month} counts from 1. */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
