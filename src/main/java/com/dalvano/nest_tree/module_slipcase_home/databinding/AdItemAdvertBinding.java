/*
 * Binds the ad_item_advert layout to a typed holder. inflate builds the view tree and passes its
 * root to bind. bind finds the single text view by ID and keeps it with the root, or throws a
 * NullPointerException that names the missing ID.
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
 * 文件 : AdItemAdvertBinding.java
 * 资源 : com.dalvano.nest_tree.module_slipcase_home.databinding
 * 功能 : binding工具类
 */
public final class AdItemAdvertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvAdvertTxt;

    private AdItemAdvertBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvAdvertTxt) {
        this.rootView = rootView;
        this.tvAdvertTxt = tvAdvertTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdItemAdvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params suited to parent
        // without adding it. The addView below attaches it only when asked, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.ad_item_advert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdItemAdvertBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to that view's ID, so the
        // exception below names exactly the view that was not found.
        missingId: {
            id = R.id.tv_advert_txt;
            AppCompatTextView tvAdvertTxt = rootView.findViewById(id);
            if (tvAdvertTxt == null) {
                break missingId;
            }

            return new AdItemAdvertBinding((LinearLayout) rootView, tvAdvertTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
