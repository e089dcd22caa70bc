/*
 * Parses the leading date of each string and divides the millisecond gap by the length of a day,
 * returning the rounded count as text.
 */
package com.dalvano.nest_tree.lib_base.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day arithmetic on date strings.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Whole days from {@code start} to {@code end}, as text ("7"); negative when end comes first.
     * Each string starts with a date "yyyy-MM-d" (the day may have one digit; a time after it is
     * ignored). "0" when either is missing or not a date.
     */
    public static String getDaysBetween(String start, String end) {
        Date startDate = parseDay(start);
        Date endDate = parseDay(end);
        if (startDate == null || endDate == null) {
            return "0";
        }
        // Rounded, so a daylight-saving shift of an hour does not lose a day.
        return String.valueOf(Math.round((endDate.getTime() - startDate.getTime()) / 86_400_000d));
    }

    private static Date parseDay(String text) {
        if (text == null) {
            return null;
        }
        // Parsing from position 0 with a ParsePosition stops after the date and returns null
        // rather than throwing when nothing parses.
        return new SimpleDateFormat("yyyy-MM-d", Locale.US).parse(text.trim(), new ParsePosition(0));
    }
}
