/*
 * View contract with one callback that hands a logistics result to the screen as a non-null
 * Object.
 */
package com.dalvano.nest_tree.module_slipcase_mine.impl;

import com.dalvano.nest_tree.lib_net.impl.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface MyLogisticsViewImpl extends IBaseView {

    void showLogistics(@NotNull Object obj);
}
