/*
 * Callbacks for an order-confirmation view: it receives the order items, freight data,
 * disabled-address data and remaining-currency data. Each method takes a typed bean, unlike
 * CommonViewImpl's onResponse, which CartPresent feeds with untyped results.
 */
package com.dalvano.nest_tree.module_shopping_cart.impl;

import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.DisableAddressBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopFreightBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.SurplusCurrencyBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

import java.util.List;

public interface SureOrderViewImpl extends IBaseView {
    void showOrderItems(List<ShopCartListBean> orderItems);

    void showFreight(ShopFreightBean freight);

    void showDisableAddress(DisableAddressBean disableUserAddress);

    void showSurplusCurrency(SurplusCurrencyBean surplusCurrency);
}
