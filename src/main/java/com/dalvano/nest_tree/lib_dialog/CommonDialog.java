package com.dalvano.nest_tree.lib_dialog;

/**
 * Base of the dialog holders of the feature modules (such as the group-buy user list): the
 * subclass carries a nested Builder on {@code BaseDialog.Builder} that lays out and shows the
 * dialog.
 */
public class CommonDialog {

    protected CommonDialog() {
    }
}
