/*
 * Gives the GlideApp name the same static with and get overloads as Glide. Each with overload
 * binds requests to the lifecycle of its argument: an activity or fragment stops and clears them
 * with itself, while an application context keeps them for the app's whole life.
 */
package com.dalvano.nest_tree.lib_base.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Written by hand in place of the GlideApp that Glide's annotation processor generates (the app
 * has no AppGlideModule). Each method hands on to {@link Glide}.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static Glide get(Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager with(View view) {
        // For a view, Glide looks up the fragment or activity that the view belongs to.
        return Glide.with(view);
    }
}
