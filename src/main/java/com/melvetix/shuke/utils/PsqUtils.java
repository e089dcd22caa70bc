/*
 * Helpers of the old request code: turning a parameter map into a JSON request body, and sizing
 * part of a text.
 */
package com.melvetix.shuke.utils;

import com.google.gson.Gson;

import android.text.SpannableString;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers of the old request code.
 */
public class PsqUtils {

    /** The request parameters as a JSON body. */
    public static RequestBody changeParmatersToBody(Map map) {
        // A fresh Gson serializes the map on each call, and the body is sent with a JSON content
        // type; an empty map gives the body {}.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
    }

    /** text with the characters from start to end in sizeSp (the integer part of a price shown larger). */
    public static SpannableString changTvSize(String text, int start, int end, int sizeSp) {
        // Delegates to the common module's changeTextSize, so both packages size text the same
        // way.
        return com.dalvano.nest_tree.common.utils.PsqUtils.changeTextSize(text, start, end, sizeSp);
    }
}
