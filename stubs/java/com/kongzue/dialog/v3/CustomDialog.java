// Stand-in for Kongzue Dialog v3 com.kongzue.dialog (not served): shows a layout in a plain
// AppCompatDialog and hands its view to OnBindView.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.DialogSettings;

public class CustomDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private AppCompatActivity activity;
    private View customView;
    private OnBindView onBindView;
    private boolean cancelable = DialogSettings.cancelable;
    private AppCompatDialog dialog;

    private CustomDialog() {}

    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.activity = context;
        customDialog.onBindView = onBindView;
        customDialog.customView = LayoutInflater.from(context).inflate(layoutResId, null);
        return customDialog;
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = build(context, layoutResId, onBindView);
        customDialog.show();
        return customDialog;
    }

    public CustomDialog setCancelable(boolean enable) {
        cancelable = enable;
        if (dialog != null) {
            dialog.setCancelable(enable);
        }
        return this;
    }

    public boolean getCancelable() {
        return cancelable;
    }

    public void show() {
        dialog = new AppCompatDialog(activity);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(customView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (onBindView != null) {
            onBindView.onBind(this, customView);
        }
        dialog.show();
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
