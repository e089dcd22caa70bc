/*
 * Unchecked failure carrying a numeric code, which ExceptionHandle copies into its
 * ResponeThrowable.
 */
package com.melvetix.shuke.mvpandrequest.utils;

/**
 * A failure raised by the app itself with its code (3 = no network).
 */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code) {
        super("code " + code);
        this.code = code;
    }
}
