/*
 * Each getter resolves its context afresh through context() on every call, so two calls can differ
 * if the current activity changes in between. getInteger and getDimensionPixelOffset go through
 * getResources; the others go through the context or ContextCompat.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

/**
 * Reads resources without a context at hand. Uses the current activity when there is one, so
 * the values follow the activity's configuration (dark mode), otherwise the application.
 */
public final class ResLoaderUtils {

    private ResLoaderUtils() {
    }

    private static Context context() {
        return ContextProvider.getInstance().getActivityContext();
    }

    public static Resources getResources() {
        return context().getResources();
    }

    public static String getString(@StringRes int id) {
        return context().getString(id);
    }

    public static int getColor(@ColorRes int id) {
        // ContextCompat resolves the colour against the context's theme where the platform
        // supports it.
        return ContextCompat.getColor(context(), id);
    }

    public static int getInteger(@IntegerRes int id) {
        return getResources().getInteger(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context(), id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        // getDimensionPixelOffset truncates the px value, so 10.6px becomes 10.
        return getResources().getDimensionPixelOffset(id);
    }
}
