/*
 * isEmpty counts whitespace as content and isBlank does not, so " " is not empty but is blank.
 */
package com.dalvano.nest_tree.lib_base.utils;

/**
 * Null-safe string checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, "" or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        // trim removes every character up to U+0020, so tabs and newlines also count as blank.
        return text == null || text.toString().trim().isEmpty();
    }
}
