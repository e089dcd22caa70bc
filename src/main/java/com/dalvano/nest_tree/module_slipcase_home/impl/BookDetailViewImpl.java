/*
 * Callbacks a book detail view implements to receive each loaded part: the detail, the guess-like
 * list, the cart list and the choice goods. The remaining hooks let the view switch between
 * loading, empty, error and finished states.
 */
package com.dalvano.nest_tree.module_slipcase_home.impl;

import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.ChoiceGoodsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.LibraryBookDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

import java.util.List;

public interface BookDetailViewImpl extends IBaseView {
    void showLibraryBookDetail(LibraryBookDetailBean bean);
    void onLoadFinished();
    void onComplete();
    void showEmpty();
    void onError();

    void hideLoading();

    void showGuessLike(BookGuessLikeBean bean);

    void showShopCartList(List<ShopCartListBean> beans);

    void showChoiceGoods(List<ChoiceGoodsBean> beans);
    /** Subscribe (44) or unsubscribe (61) went through. */
    void onSubscribeChanged(int reqId);
}
