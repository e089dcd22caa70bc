// Stand-in for netdiscovery okhttp-logging-interceptor cn.netdiscovery.http.interceptor (not
// served): an okhttp3 Interceptor that logs each request and response (method, url, headers, text
// bodies, code, time) to logcat under the request/response tags, or to stdout without
// androidPlatform(); hideVerticalLine() drops the "│ " margin.
package cn.netdiscovery.http.interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    private static final long MAX_BODY = 64 * 1024;
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!builder.isDebug) {
            return chain.proceed(request);
        }
        if (builder.requestFlag) {
            StringBuilder sb = new StringBuilder();
            line(sb, request.method() + " " + request.url());
            line(sb, request.headers().toString().trim());
            RequestBody body = request.body();
            if (body != null && isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                line(sb, buffer.readUtf8(Math.min(buffer.size(), MAX_BODY)));
            }
            print(builder.requestTag, sb);
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (builder.responseFlag) {
            long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            StringBuilder sb = new StringBuilder();
            line(sb, response.code() + " " + request.url() + " (" + ms + "ms)");
            line(sb, response.headers().toString().trim());
            ResponseBody body = response.body();
            if (body != null && isText(body.contentType())) {
                line(sb, response.peekBody(MAX_BODY).string());
            }
            print(builder.responseTag, sb);
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("plain")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }

    private void line(StringBuilder sb, String text) {
        if (text.isEmpty()) return;
        for (String l : text.split("\n")) {
            sb.append(builder.hideVerticalLineFlag ? "" : "│ ").append(l).append('\n');
        }
    }

    private void print(String tag, StringBuilder sb) {
        if (builder.androidFlag) {
            Log.i(tag, sb.toString());
        } else {
            System.out.println(tag + "\n" + sb);
        }
    }

    public static class Builder {
        boolean isDebug;
        boolean androidFlag;
        boolean requestFlag;
        boolean responseFlag;
        boolean hideVerticalLineFlag;
        String requestTag = "Logging_Interceptor";
        String responseTag = "Logging_Interceptor";

        public Builder loggable(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder androidPlatform() {
            androidFlag = true;
            return this;
        }

        public Builder request() {
            requestFlag = true;
            return this;
        }

        public Builder requestTag(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response() {
            responseFlag = true;
            return this;
        }

        public Builder responseTag(String tag) {
            responseTag = tag;
            return this;
        }

        public Builder hideVerticalLine() {
            hideVerticalLineFlag = true;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
