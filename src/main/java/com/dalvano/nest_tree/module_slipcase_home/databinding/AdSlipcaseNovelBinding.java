/*
 * Binds the ad_slipcase_novel layout, where the root LinearLayout also serves as llTagLayout and
 * the only child looked up is tv_novel_name. inflate builds the tree, and bind returns the holder
 * or throws a NullPointerException naming the missing ID.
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
 * 文件 : AdSlipcaseNovelBinding.java
 * 资源 : com.dalvano.nest_tree.module_slipcase_home.databinding
 * 功能 : binding 工具类
 */
public final class AdSlipcaseNovelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as getRoot(), so anything added through it is added directly to
     * the root.
     */
    @NonNull
    public final LinearLayout llTagLayout;

    @NonNull
    public final AppCompatTextView tvNovelName;

    private AdSlipcaseNovelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTagLayout, @NonNull AppCompatTextView tvNovelName) {
        this.rootView = rootView;
        this.llTagLayout = llTagLayout;
        this.tvNovelName = tvNovelName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdSlipcaseNovelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdSlipcaseNovelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through the addView
        // below, and only when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.ad_slipcase_novel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdSlipcaseNovelBinding bind(@NonNull View rootView) {
        int id;
        // The cast for llTagLayout runs before id is assigned. A root that is not a LinearLayout
        // therefore ends bind with a ClassCastException, and the break path can only come from the
        // tv_novel_name lookup.
        missingId: {
            // The root layout itself serves as "llTagLayout"
            LinearLayout llTagLayout = (LinearLayout) rootView;

            id = R.id.tv_novel_name;
            AppCompatTextView tvNovelName = rootView.findViewById(id);
            if (tvNovelName == null) {
                break missingId;
            }

            return new AdSlipcaseNovelBinding((LinearLayout) rootView, llTagLayout, tvNovelName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
