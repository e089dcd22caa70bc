/*
 * Holds typed references into the fragment_group_user_list layout: a LinearLayout root with an
 * XMarqueeView and a CustomRadiusTextView. Both inflate overloads build the tree and pass its root
 * to bind, which either finds both views and returns a binding or throws naming the missing one.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.dalvano.nest_tree.widget_ui.XMarqueeView;

public final class FragmentGroupUserListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XMarqueeView recycleView;

    @NonNull
    public final CustomRadiusTextView tvMoreList;

    private FragmentGroupUserListBinding(@NonNull LinearLayout rootView,
                                         @NonNull XMarqueeView recycleView, @NonNull CustomRadiusTextView tvMoreList) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.tvMoreList = tvMoreList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params here, but attaching is left to the addView
        // below, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_group_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupUserListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // recycleView is checked before tvMoreList, so if both are missing the message names
            // recycleView's id.
            id = R.id.recycleView;
            XMarqueeView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.tvMoreList;
            CustomRadiusTextView tvMoreList = rootView.findViewById(id);
            if (tvMoreList == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here,
            // after both lookups have succeeded.
            return new FragmentGroupUserListBinding((LinearLayout) rootView, recycleView, tvMoreList);
        }
        // id still holds the lookup that failed, and getResourceName renders it as
        // package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
