/*
 * Builds, entirely in code, a rounded white confirmation card for starting a group buy. It shows a
 * close mark, the book's cover beside its name, author, group price and struck-through normal
 * price, and a full-width confirm button. The Builder constructor creates the views, and setImage,
 * setBookInfo and setPrice fill them before showing. onClick closes the card on either tap and
 * calls the listener only for the confirm button.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;

/**
 * Confirmation before opening a group buy: the book's cover, name and author, the group price
 * against the normal price, and an "open the group" button that reports to the listener.
 */
public final class LaunchCollageDialog {

    private LaunchCollageDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ImageView coverView;
        private final TextView nameView;
        private final TextView authorView;
        private final TextView pinPriceView;
        private final TextView priceView;
        private final TextView closeView;
        private final TextView confirmView;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            // 16dp in pixels; the card is padded 8dp on top and 16dp on the other sides, and the
            // confirm button reuses it as its top margin.
            int padding = dp(context, 16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(context, 8));
            root.setBackground(background);
            root.setPadding(padding, padding / 2, padding, padding);

            closeView = text(context, "×", "#7B7B7B", 20);
            closeView.setGravity(Gravity.END);
            // The close row is 280dp wide, and END gravity puts the mark at the right end of that
            // row.
            root.addView(closeView, new LinearLayout.LayoutParams(dp(context, 280), LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout book = new LinearLayout(context);
            coverView = new ImageView(context);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            // The cover slot is fixed at 72 by 96 dp. Its light grey backing shows until an image
            // loads, and CENTER_CROP fills the slot without distortion by trimming the edges.
            book.addView(coverView, new LinearLayout.LayoutParams(dp(context, 72), dp(context, 96)));
            LinearLayout info = new LinearLayout(context);
            info.setOrientation(LinearLayout.VERTICAL);
            info.setPadding(padding / 2, 0, 0, 0);
            nameView = text(context, "", "#181818", 15);
            authorView = text(context, "", "#7B7B7B", 13);
            pinPriceView = text(context, "", "#FA7268", 16);
            priceView = text(context, "", "#D2D2D2", 12);
            // OR-ing in the strike-through flag keeps the paint's other flags intact.
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            info.addView(nameView);
            info.addView(authorView);
            info.addView(pinPriceView);
            info.addView(priceView);
            // Zero width with weight 1 lets the text column take all the width left beside the
            // cover.
            book.addView(info, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(book);

            confirmView = text(context, "发起拼团", "#FFFFFF", 15);
            confirmView.setGravity(Gravity.CENTER);
            GradientDrawable button = new GradientDrawable();
            button.setColor(Color.parseColor("#FA7268"));
            button.setCornerRadius(dp(context, 20));
            confirmView.setBackground(button);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 40));
            buttonParams.topMargin = padding;
            root.addView(confirmView, buttonParams);

            setContentView(root);
            setAnimStyle(AnimAction.IOS_ANIM);
            // Routes both the close mark and the confirm button to onClick.
            setOnClickListener(closeView, confirmView);
        }

        private static int dp(Context context, float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }

        private static TextView text(Context context, String text, String color, int sizeSp) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.parseColor(color));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return view;
        }

        /** The cover, loaded from {@code url}. */
        public Builder setImage(String url) {
            // Glide loads the image asynchronously into the cover view, so the cover may appear
            // after the dialog is already showing.
            Glide.with(getContext()).load(url).into(coverView);
            return this;
        }

        public Builder setBookInfo(String name, String author) {
            nameView.setText(name);
            authorView.setText(author);
            return this;
        }

        /** The group price and, struck through, the normal price. */
        public Builder setPrice(String pinPrice, String price) {
            // This only adds prefixes: setPrice("19.9", "39.9") shows 拼团价 ￥19.9 and a
            // struck-through ￥39.9, so callers must pass amounts that are already formatted.
            pinPriceView.setText("拼团价 ￥" + pinPrice);
            priceView.setText("￥" + price);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Both taps dismiss the card. The close mark does nothing more, and the listener runs
            // only for the confirm button and only when one is set.
            dismiss();
            if (view == confirmView && listener != null) {
                listener.onConfirm(getDialog());
            }
        }
    }

    public interface OnListener {

        /** "Open the group" was pressed. */
        void onConfirm(BaseDialog dialog);
    }
}
