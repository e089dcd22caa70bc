/*
 * Binds the ad_font_background layout, whose only view is a ShapeableImageView root. inflate
 * builds it and bind wraps it, so the same view is reachable both through getRoot and through the
 * shapeIv field.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdFontBackgroundBinding implements ViewBinding {
    @NonNull
    private final ShapeableImageView rootView;

    @NonNull
    public final ShapeableImageView shapeIv;

    private AdFontBackgroundBinding(@NonNull ShapeableImageView rootView,
                                    @NonNull ShapeableImageView shapeIv) {
        this.rootView = rootView;
        this.shapeIv = shapeIv;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdFontBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdFontBackgroundBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false here means parent only supplies layout parameters; attaching happens on the next
        // line, so a true flag needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.ad_font_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdFontBackgroundBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException named rootView before the cast below is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the bound view; any other root class
        // causes ClassCastException.
        ShapeableImageView shapeIv = (ShapeableImageView) rootView;

        return new AdFontBackgroundBinding((ShapeableImageView) rootView, shapeIv);
    }
}
