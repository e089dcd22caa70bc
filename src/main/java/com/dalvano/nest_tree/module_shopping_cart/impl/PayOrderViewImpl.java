/*
 * Callbacks for a payment view: a pay result given as a code plus an untyped object, and
 * remaining-currency data.
 */
package com.dalvano.nest_tree.module_shopping_cart.impl;

import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.SurplusCurrencyBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

public interface PayOrderViewImpl extends IBaseView {
    void showPayResult(int code,Object result);

    void showSurplusCurrency(SurplusCurrencyBean surplusCurrency);
}
