/*
 * Callback that Utils.showTipDialog runs on confirm, passing back the caller's flag.
 */
package com.dalvano.nest_tree.module_shopping_cart.impl;

public interface OnDialog {
    void onSureClick(int flag);
}
