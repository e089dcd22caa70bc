/*
 * The Builder holds one growing SpannableStringBuilder and the start index of the latest appended
 * segment. Every style setter spans from that index to the current end. with and builder are the
 * same factory.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * Builds styled text for a TextView: each {@code append} starts a segment, and the setters that
 * follow style that segment. {@code create()} puts the text on the view.
 * <pre>SpannableStringUtils.with(tv).append("a").setForegroundColor(c).setFontSize(12, true).create();</pre>
 */
public final class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public static Builder builder(TextView textView) {
        return new Builder(textView);
    }

    public static final class Builder {
        private final TextView textView;
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * Appending "ab" and then "cde" sets this to 2, so a following setter styles indices 2 to
         * 5 only.
         */
        private int segmentStart;

        Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder append(CharSequence segment) {
            segmentStart = text.length();
            text.append(segment);
            return this;
        }

        public Builder setForegroundColor(@ColorInt int color) {
            return span(new ForegroundColorSpan(color));
        }

        /**
         * @param isDp true when size is in dp, false for pixels
         */
        public Builder setFontSize(int size, boolean isDp) {
            return span(new AbsoluteSizeSpan(size, isDp));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder setStrikethrough() {
            return span(new StrikethroughSpan());
        }

        private Builder span(Object span) {
            // Exclusive at both ends, so text appended later does not inherit the style. Several
            // setters after one append stack on the same range.
            text.setSpan(span, segmentStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Sets the built text on the TextView and returns it.
         */
        public SpannableStringBuilder create() {
            if (textView != null) {
                // A null view is allowed; then the styled text is only returned.
                textView.setText(text);
            }
            return text;
        }
    }
}
