/*
 * Binds the ad_slipcase_recommed layout: a LinearLayoutCompat root with a RecyclerView and a title
 * text view. inflate creates the tree and calls bind, which finds rcy_container and then
 * tv_recommed_name. If both exist it builds the holder; otherwise it throws a NullPointerException
 * with the first missing ID's resource name.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

/**
 * 文件 : AdSlipcaseRecommedBinding.java
 * 资源 : com.dalvano.nest_tree.module_slipcase_home.databinding
 * 功能 : binding 工具类
 */
public final class AdSlipcaseRecommedBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView rcyContainer;

    @NonNull
    public final AppCompatTextView tvRecommedName;

    private AdSlipcaseRecommedBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView rcyContainer, @NonNull AppCompatTextView tvRecommedName) {
        this.rootView = rootView;
        this.rcyContainer = rcyContainer;
        this.tvRecommedName = tvRecommedName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AdSlipcaseRecommedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdSlipcaseRecommedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent with attachToRoot false only gives the root matching layout params. The
        // view joins parent through addView below when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.ad_slipcase_recommed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdSlipcaseRecommedBinding bind(@NonNull View rootView) {
        int id;
        // rcy_container is checked first. If both children are missing, the message names
        // rcy_container and tv_recommed_name is never looked up.
        missingId: {
            id = R.id.rcy_container;
            RecyclerView rcyContainer = rootView.findViewById(id);
            if (rcyContainer == null) {
                break missingId;
            }

            id = R.id.tv_recommed_name;
            AppCompatTextView tvRecommedName = rootView.findViewById(id);
            if (tvRecommedName == null) {
                break missingId;
            }

            // The cast needs a LinearLayoutCompat root. It runs only after both lookups succeed,
            // so a missing child is reported before a wrong root type is.
            return new AdSlipcaseRecommedBinding((LinearLayoutCompat) rootView, rcyContainer,
                    tvRecommedName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
