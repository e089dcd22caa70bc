/*
 * Gives typed access to the ad_recommed_tag layout. inflate creates the views, and bind checks
 * that tv_recommed_name exists under the root. The resulting holder keeps the root LinearLayout
 * and that text view as final fields.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

/**
 * 文件 : AdRecommedTagBinding.java
 * 资源 : com.dalvano.nest_tree.module_slipcase_home.databinding
 * 功能 : binding 工具类
 */
public final class AdRecommedTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvRecommedName;

    private AdRecommedTagBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvRecommedName) {
        this.rootView = rootView;
        this.tvRecommedName = tvRecommedName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdRecommedTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdRecommedTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without being attached, so it gets parent's layout
        // params. Callers passing false can then add the view themselves.
        View root = inflater.inflate(R.layout.ad_recommed_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdRecommedTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_recommed_name;
            AppCompatTextView tvRecommedName = rootView.findViewById(id);
            if (tvRecommedName == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout. Any other root
            // type makes bind fail with a ClassCastException instead of the NullPointerException
            // below.
            return new AdRecommedTagBinding((LinearLayout) rootView, tvRecommedName);
        }
        // Reached only through the break. getResourceName turns the numeric ID into a readable
        // name of the form package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
