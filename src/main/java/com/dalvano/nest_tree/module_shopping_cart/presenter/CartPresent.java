/*
 * Sends shopping-cart API requests and hands each result to a CommonViewImpl view. Every public
 * method builds an Observable from SlipcaseApiUtil.getShoppingCartApi() with the caller's
 * parameter map and signatureParamCode. It then passes that Observable to subscribe along with the
 * caller's reqId. subscribe registers an observer through addDisposable and, on success, calls the
 * view's onResponse with the untyped result and that reqId. The view therefore tells responses
 * apart only by reqId and must cast the result itself.
 */
package com.dalvano.nest_tree.module_shopping_cart.presenter;

import android.app.Activity;

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class CartPresent extends AppPresenter<CommonViewImpl> {
    public Activity activity;

    public CartPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * 订阅请求，成功后把结果和请求码交给视图
     */
    private void subscribe(Observable<BaseEntity<Object>> observable, int reqId) {
        // onSuccess calls getView() again when the response arrives rather than reusing the view
        // passed to BaseObserver.
        addDisposable(observable, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object result) {
                CartPresent.this.getView().onResponse(result, reqId);
            }

            // Empty override: the error text is dropped here and never reaches the view through
            // onResponse.
            @Override
            public void showMessage(@Nullable String error) {

            }
        });
    }

    /**
     * 购物车列表数据
     */
    public void fetchCartList(Map<String, Object> map, String signatureParamCode, int reqId){
        // reqId is the only link between a request and its response, so requests that run at the
        // same time need distinct values, e.g. one for the cart list and another for
        // guess-you-like.
        Observable<BaseEntity<Object>> observable = SlipcaseApiUtil.getShoppingCartApi().listCart(map, signatureParamCode);
        subscribe(observable, reqId);
    }

    /**
     * 小九推荐
     */
    public void fetchChoiceGoods(Map<String, Object> map, String signatureParamCode, int reqId){
        Observable<BaseEntity<Object>> observable = SlipcaseApiUtil.getShoppingCartApi().chooseGoods(map, signatureParamCode);
        subscribe(observable, reqId);
    }

    /**
     * 剩余注币
     */
    public void fetchSurplusCurrency(Map<String, Object> map, String signatureParamCode, int reqId){
        Observable<BaseEntity<Object>> observable = SlipcaseApiUtil.getShoppingCartApi().fetchSurplusCurrency(map, signatureParamCode);
        subscribe(observable, reqId);
    }

    public void fetchFreight(Map<String, Object> map, String signatureParamCode, int reqId){
        Observable<BaseEntity<Object>> observable = SlipcaseApiUtil.getShoppingCartApi().fetchFreightMoney(map, signatureParamCode);
        subscribe(observable, reqId);
    }

    public void fetchGuessLike(Map<String, Object> map, String signatureParamCode, int reqId){
        Observable<BaseEntity<Object>> observable = SlipcaseApiUtil.getShoppingCartApi().guessYouLike(map, signatureParamCode);
        subscribe(observable, reqId);
    }

    /**
     * 失效地址
     */
    public void fetchDisableAddress(Map<String, Object> map, String signatureParamCode, int reqId){
        Observable<BaseEntity<Object>> observable = SlipcaseApiUtil.getShoppingCartApi().banCity(map, signatureParamCode);
        subscribe(observable, reqId);
    }

    /**
     * 修改购物车商品版本
     */
    public void updateCartGoods(Map<String, Object> map, String signatureParamCode, int reqId){
        // Update, delete and move-to-collection calls take the same path as the fetches, so their
        // success also arrives as onResponse with the given reqId.
        subscribe(SlipcaseApiUtil.getShoppingCartApi().chooseCartGoods(map, signatureParamCode), reqId);
    }

    /**
     * 删除购物车商品
     */
    public void deleteCartGoods(Map<String, Object> map, String signatureParamCode, int reqId){
        subscribe(SlipcaseApiUtil.getShoppingCartApi().deleteCartItems(map, signatureParamCode), reqId);
    }

    /**
     * 移入收藏
     */
    public void moveCollection(Map<String, Object> map, String signatureParamCode, int reqId){
        subscribe(SlipcaseApiUtil.getShoppingCartApi().addBookCollection(map, signatureParamCode), reqId);
    }
}
