package com.melvetix.shuke.Interface;

/**
 * Dialog confirm callback; position tells which action the dialog was opened for.
 */
public interface OnDialog {
    void onSure(int position);
}
