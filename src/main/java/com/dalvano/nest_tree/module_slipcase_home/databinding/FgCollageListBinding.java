/*
 * Binds the fg_collage_list layout, a LinearLayoutCompat root holding one RecyclerView. inflate
 * builds the tree, and bind checks for common_recy and returns a holder with both references, or
 * throws a NullPointerException naming that ID.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

/**
 * 文件 : FgCollageListBinding.java
 * 资源 : com.dalvano.nest_tree.module_slipcase_home.databinding
 * 功能 : binding工具类
 */
public final class FgCollageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView commonRecy;

    private FgCollageListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView commonRecy) {
        this.rootView = rootView;
        this.commonRecy = commonRecy;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FgCollageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgCollageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from parent but is not attached by the inflater. It joins
        // parent only through the addView below, which needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fg_collage_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgCollageListBinding bind(@NonNull View rootView) {
        int id;
        // common_recy is the only lookup, so any break out of this block leaves id on common_recy.
        missingId: {
            id = R.id.common_recy;
            RecyclerView commonRecy = rootView.findViewById(id);
            if (commonRecy == null) {
                break missingId;
            }

            // The cast needs a LinearLayoutCompat root and runs only after common_recy is found,
            // so a missing list is reported first.
            return new FgCollageListBinding((LinearLayoutCompat) rootView, commonRecy);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
