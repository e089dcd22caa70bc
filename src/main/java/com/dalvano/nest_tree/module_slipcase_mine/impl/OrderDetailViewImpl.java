/*
 * View contract whose single callback gets a non-null result plus the request id that produced it;
 * MyForReturnPresent reports its results here.
 */
package com.dalvano.nest_tree.module_slipcase_mine.impl;

import com.dalvano.nest_tree.lib_net.impl.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface OrderDetailViewImpl extends IBaseView {

    void onRequestSuccess(@NotNull Object object, int reqId);
}
