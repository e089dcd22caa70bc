/*
 * Callback that reports a dialog button click by its integer id.
 */
package com.dalvano.nest_tree.common.Interface;

public interface OnDialogListener {
    void onDialogButtonClick(int id);
}
