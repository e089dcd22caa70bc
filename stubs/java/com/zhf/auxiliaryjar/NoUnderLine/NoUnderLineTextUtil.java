// Stand-in for zhf auxiliaryjar NoUnderLine (not served): colours each PairEntity text inside the
// content, without underline, and reports taps to the context when it is an I_ClickableSpan.
package com.zhf.auxiliaryjar.NoUnderLine;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class NoUnderLineTextUtil {

    private NoUnderLineTextUtil() {}

    public static void setClickableText(Context context, TextView textView, String content, final int color,
                                        PairEntity... pairs) {
        SpannableString spannable = new SpannableString(content);
        for (final PairEntity pair : pairs) {
            String part = pair.getText();
            if (part == null || part.isEmpty()) {
                continue;
            }
            for (int start = content.indexOf(part); start >= 0; start = content.indexOf(part, start + part.length())) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (context instanceof I_ClickableSpan) {
                            ((I_ClickableSpan) context).OnSpanClick(pair);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
