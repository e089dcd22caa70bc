/*
 * Binds the common_dialog_pin_user_list layout: a RelativeLayout root with a close image, a
 * LinearLayoutCompat container and a RecyclerView. inflate builds the tree and passes its root to
 * bind. bind finds the three children by ID in order and returns a holder with final references,
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

/**
 * 文件 : CommonDialogPinUserListBinding.java
 * 资源 : com.dalvano.nest_tree.module_slipcase_home.databinding
 * 功能 : binding工具类
 */
public final class CommonDialogPinUserListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivDimsssClose;

    @NonNull
    public final LinearLayoutCompat llContainer;

    @NonNull
    public final RecyclerView recyclerView;

    private CommonDialogPinUserListBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivDimsssClose, @NonNull LinearLayoutCompat llContainer,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivDimsssClose = ivDimsssClose;
        this.llContainer = llContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogPinUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogPinUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being added. The addView below attaches it only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.common_dialog_pin_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogPinUserListBinding bind(@NonNull View rootView) {
        int id;
        // findViewById searches the whole subtree under rootView, so these three views need not be
        // direct children of the root. The order is iv_dimsss_close, ll_container, recyclerView.
        // For example, if ll_container is missing, the break leaves id on ll_container and
        // recyclerView is not searched.
        missingId: {
            id = R.id.iv_dimsss_close;
            AppCompatImageView ivDimsssClose = rootView.findViewById(id);
            if (ivDimsssClose == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayoutCompat llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout. A different root
            // type throws ClassCastException here, after all three lookups have succeeded.
            return new CommonDialogPinUserListBinding((RelativeLayout) rootView, ivDimsssClose,
                    llContainer, recyclerView);
        }
        // Reached only by a break, with id on the failed lookup. getResourceName renders it as
        // package:type/entry in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
