/*
 * handleException is the one place that turns any Throwable from a request into a ResponeThrowable
 * with a code and the original message. The cause is kept as the wrapped exception.
 */
package com.melvetix.shuke.mvpandrequest.utils;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Maps a request failure to a coded ResponeThrowable: the HTTP status for HTTP errors, the app code for an
 * ApiException, 1001 for an answer that does not parse, 1002 for a network failure, 1000 otherwise.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        // A 404 answer becomes code 404, while a dropped connection, being an IOException, becomes
        // 1002.
        if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, ((HttpException) e).code());
        } else if (e instanceof ApiException) {
            ex = new ResponeThrowable(e, ((ApiException) e).code);
        } else if (e instanceof JsonParseException) {
            ex = new ResponeThrowable(e, 1001);
        } else if (e instanceof IOException) {
            ex = new ResponeThrowable(e, 1002);
        } else {
            ex = new ResponeThrowable(e, 1000);
        }
        // The message is the original exception's text and is null when that exception was created
        // without one.
        ex.message = e.getMessage();
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
