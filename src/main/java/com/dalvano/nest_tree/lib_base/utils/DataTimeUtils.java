/*
 * Formats and parses times with SimpleDateFormat in the default locale and time zone. A new
 * formatter is made for every call, so the methods can be used from any thread. Parsing failures
 * become 0 instead of exceptions. Several methods are plain aliases that delegate to
 * getCurrentTime or parseTime.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for request parameters and date text for the screens.
 */
public final class DataTimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DataTimeUtils() {
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss" (the form the Java screens send as the "time" parameter).
     */
    public static String getCurrentTime() {
        return formatDate(System.currentTimeMillis(), DEFAULT_PATTERN);
    }

    /**
     * Same as {@link #getCurrentTime()}.
     */
    public static String currentTime() {
        return getCurrentTime();
    }

    /**
     * Now in whole seconds since the epoch, as text.
     */
    public static String getTimestamp() {
        // Integer division drops the milliseconds, so 12,345 ms since the epoch becomes "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" when withSeconds, otherwise "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis, boolean withSeconds) {
        return formatDate(millis, withSeconds ? DEFAULT_PATTERN : "yyyy-MM-dd HH:mm");
    }

    /**
     * Parses text in the given pattern to epoch milliseconds; 0 for empty or unparsable text.
     */
    public static long parseTime(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            // Callers cannot tell a failed parse from the epoch itself, because both come back as
            // 0.
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseDate(String text, String pattern) {
        return parseTime(text, pattern);
    }

    public static long parseTimeMillis(String text, String pattern) {
        return parseTime(text, pattern);
    }

    public static long dateToMillis(String text, String pattern) {
        return parseTime(text, pattern);
    }

    /**
     * A remaining duration as "HH:mm:ss" (hours may exceed 24).
     */
    public static String formatRemainTime(long remainMillis) {
        // 3,725,000 ms is 3725 s, which gives "01:02:05"; 90,000 s gives "25:00:00". Negative
        // input is clamped to 0, giving "00:00:00".
        long seconds = Math.max(0, remainMillis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
