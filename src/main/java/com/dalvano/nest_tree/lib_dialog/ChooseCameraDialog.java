/*
 * A bottom sheet whose three buttons all route to onClick. The camera and album buttons are passed
 * to the listener, cancel only closes, and every press dismisses the sheet. show and showDialog
 * add it under one fixed tag, and only when it is not already added.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet offering "take a photo" and "choose from the album"; the listener is handed the
 * pressed view (R.id.tv_dialog_camera or R.id.tv_dialog_ablum) and the sheet closes.
 */
public class ChooseCameraDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Fragment tag the sheet is added under.
     */
    private static final String TAG = "ChooseCameraDialog";

    private OnCameraDialogClickListener listener;

    public interface OnCameraDialogClickListener {
        void onCallBackListener(View v);
    }

    public void setOnCameraDialogListener(OnCameraDialogClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_choose_camera_dialog, container, false);
        view.findViewById(R.id.tv_dialog_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_ablum).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the camera and album presses still close the sheet but report
        // nothing.
        if (v.getId() != R.id.tv_dialog_cancel && listener != null) {
            listener.onCallBackListener(v);
        }
        dismiss();
    }

    public void show(FragmentManager manager) {
        // A second call while the sheet is already added does nothing.
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }
}
