/*
 * OkHttp interceptor that passes each call through unchanged and logs its method, URL and status
 * after the answer arrives.
 */
package com.melvetix.shuke.utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the old API with the status of its answer.
 */
public class PsqInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A failed call throws from proceed, so only calls that get an answer are logged.
        Response response = chain.proceed(request);
        Log.d("PsqInterceptor", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
