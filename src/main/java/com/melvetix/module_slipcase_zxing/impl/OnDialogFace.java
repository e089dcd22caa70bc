/*
 * Lets one listener serve several confirm dialogs, told apart by their request code.
 */
package com.melvetix.module_slipcase_zxing.impl;

/** Answer of a confirm dialog shown by Utils.showDialog: the dialog's request code on confirm. */
public interface OnDialogFace {
    void onDialogResult(int requestCode);
}
