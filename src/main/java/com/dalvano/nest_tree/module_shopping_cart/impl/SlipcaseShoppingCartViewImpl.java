/*
 * Callbacks for a shopping-cart view: it receives the cart item list, guess-you-like data and the
 * chosen-goods list, each as a typed bean rather than a raw response.
 */
package com.dalvano.nest_tree.module_shopping_cart.impl;

import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ChoiceGoodsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

import java.util.List;

public interface SlipcaseShoppingCartViewImpl extends IBaseView {
    void showShopCartList(List<ShopCartListBean> list);
    void showGuessLike(BookGuessLikeBean guessLikeBean);
    void showChoiceGoods(List<ChoiceGoodsBean> choiceGoodsBean);
}
