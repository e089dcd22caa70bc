/*
 * Shows a bottom dialog with three tappable text views and reports whichever one is tapped to a
 * single registered listener, which tells them apart by the View it receives.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.dialog;

import android.view.View;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.DialogShareLayoutBinding;

public class ShareNoteDialog extends BaseBottomDialog implements View.OnClickListener {
    private OnShareDialogClickListener shareListener;
    private DialogShareLayoutBinding binding;

    public interface OnShareDialogClickListener {
        void onCallBackListener(View v);
    }

    public ShareNoteDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_layout;
    }

    @Override
    public void initView(View v) {
        // Binds the inflated layout and routes all three options to onClick.
        binding = DialogShareLayoutBinding.bind(v);
        binding.tvSaveAlum.setOnClickListener(this);
        binding.tvShareCircleFriends.setOnClickListener(this);
        binding.tvShareWx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing and the dialog stays open. With one, the listener
        // runs first and the dialog is dismissed afterwards.
        if (shareListener != null) {
            shareListener.onCallBackListener(v);
            dismiss();
        }
    }

    public void setOnCameraDialogListener(OnShareDialogClickListener shareListener) {
        this.shareListener = shareListener;
    }
}
