/*
 * Turns a layout id into a bottom sheet's content: onCreateView inflates getLayoutId and passes
 * the view to initView before returning it, so subclasses set up their views there.
 */
package com.dalvano.nest_tree.lib_base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the bottom-sheet dialogs: a subclass names its layout in {@link #getLayoutId()} and binds
 * its views in {@link #initView(View)}; {@link #show(FragmentManager)} shows it.
 */
public abstract class BaseBottomDialog extends BottomSheetDialogFragment {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here; the fragment adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    public void show(FragmentManager manager) {
        // The class's simple name becomes the fragment tag, so two shown dialogs of the same class
        // share one tag.
        show(manager, getClass().getSimpleName());
    }
}
