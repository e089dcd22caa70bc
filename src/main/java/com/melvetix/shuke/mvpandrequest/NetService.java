/*
 * Lazily builds and caches one Retrofit ApiService. The first getApiService call installs a header
 * interceptor, builds the OkHttp client, and creates the service against the fixed base URL with
 * the custom Gson converter and the RxJava 1 call adapter. Later calls return the cached instance
 * whatever Context is passed.
 */
package com.melvetix.shuke.mvpandrequest;

import android.content.Context;

import com.melvetix.shuke.utils.CustomGsonConverterFactory;
import com.melvetix.shuke.utils.PsqInterceptor;
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class NetService {
    /**
     * Stays null until the first getApiService call; once it is set, the client and interceptor
     * are never rebuilt.
     */
    private static ApiService dataRequest = null;
    private static OkHttpClient client;
    private static Interceptor interceptor;

    private static final String HEADER_TOKEN = "accesstoken";

    public static ApiService getApiService(Context context) {
        if (dataRequest == null) {
            initInterceptor(context);
            initHttp();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://bookshop.example")
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
            dataRequest = retrofit.create(ApiService.class);
        }
        return dataRequest;
    }

    private static void initInterceptor(Context context) {
        // Runs for each request and adds deviceType and content-type headers to a copy of the
        // request before passing it on. It keeps the first caller's Context for as long as the
        // cached service lives.
        interceptor = chain -> {
            String token = "";
            PsqSavePreference.init(context);
            token = PsqSavePreference.getString("token");
            Request request = chain.request().newBuilder()
                    .addHeader("deviceType","android")
                    .addHeader("content-type", "application/json;charset=UTF-8")
                    .build();
            return chain.proceed(request);
        };
    }

    private static void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        //设置超时时间
        client = builder.connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new PsqInterceptor())
                .build();
    }

}
