/*
 * Static helpers shared by the Java screens. Every parameter builder turns a SignBean list into
 * one sorted TreeMap through getParams. The signature helpers pass that same map to
 * EncryptionUtil.signParams, so the map sent and the map signed match when both come from the same
 * list. Time helpers convert between "yyyy-MM-dd HH:mm:ss" text and epoch milliseconds through
 * DataTimeUtils. All dialog helpers funnel into showMessage after dialogContext picks an
 * activity-backed context, and they report button presses as the integer ids the caller chose.
 */
package com.dalvano.nest_tree.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.common.Interface.OnDialogListener;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_dialog.MessageDialog;
import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Helpers of the Java screens: request parameters and their signature from a list of
 * {@link SignBean}s, request times, price text, confirm dialogs and small view chores.
 * Several screens name the same helper differently; those names are kept side by side.
 */
public final class PsqUtils {

    /**
     * The pattern toMillis uses to parse text that is not all digits. It matches the format
     * getCurrentTime documents, so a time produced here can be read back.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Anchored at both ends: a 1 followed by exactly ten digits, 11 characters in all. A leading +
     * or country code fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PsqUtils() {
    }

    // ---- request parameters and signature ----

    /**
     * The parameters to send, sorted by key (beans without a value are left out).
     */
    public static Map<String, Object> getParams(List<SignBean> beans) {
        // A TreeMap keeps keys in sorted order, and a later bean with the same key replaces an
        // earlier one. A null list yields an empty map. Skipping null keys also keeps TreeMap from
        // throwing on them.
        Map<String, Object> params = new TreeMap<>();
        if (beans != null) {
            for (SignBean bean : beans) {
                if (bean != null && bean.getKey() != null && bean.getValue() != null) {
                    params.put(bean.getKey(), bean.getValue());
                }
            }
        }
        return params;
    }

    /**
     * Alias of getParams; each alias down to getNonceStr returns a fresh map built by the same
     * rule.
     */
    public static Map<String, Object> buildParams(List<SignBean> beans) {
        return getParams(beans);
    }

    public static Map<String, Object> getParamMap(List<SignBean> beans) {
        return getParams(beans);
    }

    public static Map<String, Object> toParamMap(List<SignBean> beans) {
        return getParams(beans);
    }

    public static Map<String, Object> getRequestParams(List<SignBean> beans) {
        return getParams(beans);
    }

    public static Map<String, Object> buildSignParams(List<SignBean> beans) {
        return getParams(beans);
    }

    /** The parameters to send (the screens pass this where the presenter takes the parameter map). */
    public static Map<String, Object> buildParamString(List<SignBean> beans) {
        return getParams(beans);
    }

    /** The parameters to send (the screens pass this where the presenter takes the parameter map). */
    public static Map<String, Object> toJson(List<SignBean> beans) {
        return getParams(beans);
    }

    /** The parameters to send (the screens pass this where the presenter takes the parameter map). */
    public static Map<String, Object> getAppKey(List<SignBean> beans) {
        return getParams(beans);
    }

    /** The parameters to send (the screens pass this where the presenter takes the parameter map). */
    public static Map<String, Object> getNonceStr(List<SignBean> beans) {
        return getParams(beans);
    }

    /**
     * The signature of the parameters, by the same rule as {@link EncryptionUtil#signParams}.
     */
    public static String getSign(List<SignBean> beans) {
        // The signature covers only the beans given; unlike EncryptionUtil.signParamsWithTime, no
        // time entry is added here. Null values are already gone, so they are left out of both the
        // map and the signature.
        return EncryptionUtil.signParams(getParams(beans));
    }

    /**
     * Alias of getSign, as is signParams below.
     */
    public static String buildSign(List<SignBean> beans) {
        return getSign(beans);
    }

    public static String signParams(List<SignBean> beans) {
        return getSign(beans);
    }

    // ---- times ----

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        // Delegates to DataTimeUtils, which supplies the formatted current time.
        return DataTimeUtils.getCurrentTime();
    }

    /**
     * currentTime, getCurrentDate and getNowDate all return the same text as getCurrentTime, date
     * and time together.
     */
    public static String currentTime() {
        return getCurrentTime();
    }

    public static String getCurrentDate() {
        return getCurrentTime();
    }

    public static String getNowDate() {
        return getCurrentTime();
    }

    /**
     * A time given as "yyyy-MM-dd HH:mm:ss" or as epoch milliseconds, rewritten in {@code pattern}.
     */
    public static String formatTime(String time, String pattern) {
        // toMillis first turns the input into milliseconds; null or empty input becomes 0 before
        // formatting.
        return DataTimeUtils.formatDate(toMillis(time), pattern);
    }

    public static String formatDate(String time, String pattern) {
        return formatTime(time, pattern);
    }

    /**
     * A time given as "yyyy-MM-dd HH:mm:ss" (or already as epoch milliseconds) as epoch
     * milliseconds text; "0" when it cannot be read.
     */
    public static String toTimestamp(String time) {
        return String.valueOf(toMillis(time));
    }

    private static long toMillis(String time) {
        // isEmpty covers both null and "", so later steps never see either.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // All-digit text is taken as milliseconds directly, for example "1700000000000". The empty
        // case is already handled above. A digit string beyond the long range makes parseLong
        // throw.
        if (TextUtils.isDigitsOnly(time)) {
            return Long.parseLong(time);
        }
        return DataTimeUtils.parseTime(time, DATE_PATTERN);
    }

    // ---- numbers and text ----

    /**
     * A decimal number rounded to two places without trailing zeros ("7.000001" gives "7",
     * "8.50" gives "8.5"); text that is no number is returned as it is.
     */
    public static String stripZeros(String number) {
        // HALF_UP rounding at two places, so "2.345" gives "2.35". toPlainString keeps "100" from
        // printing as 1E+2 after the zeros are stripped. A null argument fails on trim with a
        // RuntimeException and comes back unchanged, like any text that is not a number.
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return number;
        }
    }

    public static String formatNumber(String number) {
        return stripZeros(number);
    }

    /**
     * {@code text} with the characters from {@code start} to {@code end} in {@code sizeSp}
     * (the integer part of a price shown larger, for example).
     */
    public static SpannableString changeTextSize(String text, int start, int end, int sizeSp) {
        // Null text is shown as an empty string instead of failing.
        String value = text == null ? "" : text;
        SpannableString span = new SpannableString(value);
        // Clamps both ends into the text so setSpan gets a valid range. Example: "¥12.50" (6
        // characters) with start 1 and end 10 gives 1 to 6; a negative start becomes 0, and an end
        // before start becomes start.
        int from = Math.max(0, Math.min(start, value.length()));
        int to = Math.max(from, Math.min(end, value.length()));
        // The true flag makes the size read as density-independent pixels.
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getSizeSpan(String text, int start, int end, int sizeSp) {
        return changeTextSize(text, start, end, sizeSp);
    }

    /**
     * Shows {@code text} in {@code view} with the first occurrence of {@code part} in
     * {@code color} and {@code sizeSp}, bold when asked.
     */
    public static void setSpanText(TextView view, String text, Object part, int color, int sizeSp, boolean bold) {
        String value = text == null ? "" : text;
        SpannableString span = new SpannableString(value);
        // String.valueOf lets a number be passed as the part to highlight.
        String highlight = part == null ? "" : String.valueOf(part);
        // An empty part would match at index 0, so it counts as no match. Only the first
        // occurrence is styled: "共3件" with part 3 styles index 1 to 2.
        int start = highlight.isEmpty() ? -1 : value.indexOf(highlight);
        if (start >= 0) {
            int end = start + highlight.length();
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The text is set even when nothing matched, so the view always shows text.
        view.setText(span);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String mobile) {
        // Surrounding spaces are trimmed before matching; null is never a mobile number.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /** 0: the device model, 1: the Android version, otherwise the brand. */
    public static String getSystemInfo(int type) {
        // Any type other than 0 or 1, negatives included, returns the brand.
        if (type == 0) {
            return Build.MODEL;
        } else if (type == 1) {
            return Build.VERSION.RELEASE;
        }
        return Build.BRAND;
    }

    // ---- views ----

    /** Puts the drawable {@code resId} above the text of {@code view}. */
    public static void setTopDrawable(Context context, int resId, TextView view) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first. A missing drawable clears the top slot. The left, right and bottom
        // drawables are always cleared.
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(null, drawable, null, null);
    }

    /** Copies {@code text} to the clipboard. */
    public static void copyText(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip carries one plain-text item under the label "text".
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide from, so nothing happens; a null
        // activity is treated the same way.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Context context, View view) {
        // Focus is requested first so the input method has a target. SHOW_IMPLICIT asks to show
        // the keyboard without forcing it.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, target);
        // Extras are optional; the request code comes back in the activity's onActivityResult.
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** Saves {@code bitmap} to the device gallery under {@code name} and says whether it worked. */
    public static void saveImage(Context context, Bitmap bitmap, String name) {
        // insertImage gives the new item's URI text or null. A null bitmap skips saving, and
        // either way a toast reports success or failure.
        String uri = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
        ToastUtils.show(uri != null ? "已保存到相册" : "保存失败");
    }

    public static void saveScreenshot(Context context, Bitmap bitmap, String name) {
        saveImage(context, bitmap, name);
    }

    // ---- dialogs: the listener receives the id given for the pressed button ----

    public static void showConfirmDialog(Activity activity, OnDialogListener listener, String title, String message, int id) {
        // Unlike the other overloads, the activity is used as it is, without dialogContext. The
        // cancel id is -1, so cancel closes the dialog without reporting.
        showMessage(activity, title, message, true, listener, id, -1);
    }

    public static void showConfirmDialog(Activity activity, Context context, OnDialogListener listener, String title, String message, int id) {
        showMessage(dialogContext(activity, context), title, message, true, listener, id, -1);
    }

    /**
     * Behaves exactly like the two-context showConfirmDialog and the showDialog with a title
     * below.
     */
    public static void showTipDialog(Activity activity, Context context, OnDialogListener listener, String title, String message, int id) {
        showMessage(dialogContext(activity, context), title, message, true, listener, id, -1);
    }

    public static void showDialog(Context first, Context second, OnDialogListener listener, String title, String message, int id) {
        showMessage(dialogContext(first, second), title, message, true, listener, id, -1);
    }

    /** A message with confirm (reports {@code confirmId}) and cancel (reports {@code cancelId}). */
    public static void showDialog(Context first, Context second, OnDialogListener listener, String message, int confirmId, int cancelId) {
        // No title; both buttons report, each with its own id.
        showMessage(dialogContext(first, second), null, message, true, listener, confirmId, cancelId);
    }

    public static void showHintDialog(Activity activity, Context context, OnDialogListener listener, String message, int confirmId, int cancelId) {
        showMessage(dialogContext(activity, context), null, message, true, listener, confirmId, cancelId);
    }

    /** A hint with a title and one button. */
    public static void showHintDialog(Activity activity, Context context, String title, String message) {
        // One button and no listener, so pressing confirm only closes the dialog.
        showMessage(dialogContext(activity, context), title, message, false, null, -1, -1);
    }

    private static void showMessage(Context context, String title, String message, boolean withCancel,
                                    OnDialogListener listener, int confirmId, int cancelId) {
        // With no usable context, nothing is shown and the listener is never called.
        if (context == null) {
            return;
        }
        new MessageDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancel(withCancel ? "取消" : null)
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (listener != null) {
                            // Confirm always reports the id it was given when a listener exists.
                            listener.onDialogButtonClick(confirmId);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // -1 means "do not report", so cancel reaches the listener only when the
                        // caller gave a real cancel id; -1 itself can never be reported for
                        // cancel.
                        if (listener != null && cancelId != -1) {
                            listener.onDialogButtonClick(cancelId);
                        }
                    }
                })
                .show();
    }

    /** The first of the two contexts that belongs to an activity (a dialog needs one). */
    private static Context dialogContext(Context first, Context second) {
        // Each context is unwrapped through getBaseContext until an Activity turns up or the chain
        // leaves ContextWrapper. An activity inside a ContextThemeWrapper is still found, while an
        // application context runs out and moves on to the second context. A null entry is
        // skipped, since it is no ContextWrapper.
        for (Context context : new Context[]{first, second}) {
            Context current = context;
            while (current instanceof ContextWrapper) {
                if (current instanceof Activity) {
                    return current;
                }
                current = ((ContextWrapper) current).getBaseContext();
            }
        }
        // Without an activity, the first non-null context is returned anyway. When both contexts
        // are null the result is null, and showMessage then shows nothing.
        return first != null ? first : second;
    }
}
