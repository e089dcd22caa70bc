/*
 * Retrofit asks this factory for converters. Response bodies go through a wrapper around Gson's
 * converter that checks the length first, and request bodies go straight to Gson.
 */
package com.melvetix.shuke.utils;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson conversion for the old API; an empty answer body reads as null instead of failing.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private final GsonConverterFactory gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = GsonConverterFactory.create(gson);
    }

    public static CustomGsonConverterFactory create() {
        // A default Gson maps JSON keys to field names as they are, which the snake_case bean
        // fields rely on.
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> inner = gson.responseBodyConverter(type, annotations, retrofit);
        // contentLength is -1 when the length is unknown, so only a body that declares zero bytes
        // yields null; a chunked empty body still reaches Gson.
        return body -> body.contentLength() == 0 ? null : inner.convert(body);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
