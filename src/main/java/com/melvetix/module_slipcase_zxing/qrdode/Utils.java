/*
 * Static helpers without state. startActivityForResult builds the Intent with optional extras.
 * showDialog wraps MessageDialog and forwards only a confirm to OnDialogFace. The span helpers
 * build a SpannableString over the first match of a part or over a given range, then either set it
 * on a TextView or return it.
 */
package com.melvetix.module_slipcase_zxing.qrdode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_dialog.MessageDialog;
import com.melvetix.module_slipcase_zxing.impl.OnDialogFace;

/** Helpers of the scanner's callers: starting the scanner, confirm dialogs, coloured and sized text. */
public final class Utils {

    private Utils() {
    }

    /** Starts cls for a result, carrying bundle. */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        // A null bundle starts cls with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** A confirm dialog; confirming hands requestCode to listener. */
    public static void showDialog(Activity activity, OnDialogFace listener, String title, String message, int requestCode) {
        // Only onConfirm is overridden, so pressing cancel reaches no listener.
        new MessageDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setConfirm("确定")
                .setCancel("取消")
                .setAutoDismiss(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // A null listener turns the dialog into a plain notice.
                        if (listener != null) {
                            listener.onDialogResult(requestCode);
                        }
                    }
                })
                .show();
    }

    /** The current time in milliseconds, as text. */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** A book can be taken when the server gave it a name. */
    public static boolean checkBookName(String bookName) {
        // A name made only of blanks counts as missing: "  " trims to empty and gives false.
        return !TextUtils.isEmpty(bookName) && !TextUtils.isEmpty(bookName.trim());
    }

    /** Shows text with its first occurrence of part in color and sizeSp, bold if asked. */
    public static void setTextColorSpan(TextView view, String text, String part, int color, int sizeSp, boolean bold) {
        SpannableString span = new SpannableString(text);
        // Only the first occurrence is styled. With text "Total 12 books" and part "12", start is
        // 6 and end is 8, covering the two digits. A part not found leaves the text plain.
        int start = text.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes sizeSp a size in density-independent pixels rather than in raw
            // pixels.
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(span);
    }

    /** Shows text with its first occurrence of part in color. */
    public static void setHighlightText(TextView view, String text, String part, int color) {
        SpannableString span = new SpannableString(text);
        // A null part leaves the text plain.
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }

    /** text with the characters from start to end in sizeSp. */
    public static SpannableString getSizeSpanText(String text, int start, int end, int sizeSp) {
        SpannableString span = new SpannableString(text);
        // Bounds outside the text leave it unstyled instead of throwing. For "12.50" with start 0
        // and end 2, "12" is sized, while end 9 styles nothing.
        if (start >= 0 && start < end && end <= text.length()) {
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** text with the characters from start to end in sizeSp, as PsqUtils.getSizeSpan. */
    public static SpannableString getSizeSpan(String text, int start, int end, int sizeSp) {
        return getSizeSpanText(text, start, end, sizeSp);
    }
}
