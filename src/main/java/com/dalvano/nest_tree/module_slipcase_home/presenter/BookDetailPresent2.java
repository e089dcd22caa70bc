/*
 * Sends the book detail screen's network requests through one helper, which subscribes each
 * observable through addDisposable and reports successes to the view's onResponse. Each public
 * method picks an endpoint from SlipcaseApiUtil and passes the params, signature and reqId
 * straight through. The comments and coupons requests never reach the network, because they hand
 * the helper an error observable instead.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter;

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Each request method takes the query params and a signature and tags the call with reqId. Every
 * success goes to the view's onResponse with that reqId, so the view tells the responses
 * apart by reqId.
 */
public class BookDetailPresent2 extends AppPresenter<CommonViewImpl> {

    /**
     * reqId is captured by each new observer, so several requests in flight at once each answer
     * with their own tag.
     */
    private void sendRequest(Observable<BaseEntity<Object>> observable, int reqId) {
        addDisposable(observable, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                BookDetailPresent2.this.getView().onResponse(respond, reqId);

            }

            // Left empty, so any message BaseObserver hands here is dropped and nothing is shown.
            @Override
            public void showMessage(@Nullable String message) {

            }
        });
    }


    public void requestDetail(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().fetchBookDetail(params, signature), reqId);


    }

    public void requestGuessLike(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().guessYouLike(params, signature), reqId);


    }


    // The server has no comments or coupons endpoint (api.md lists none), so those two requests
    // fail without a call.
    public void requestComments(Map<String, Object> params, String signature, int reqId) {

        // Observable.error emits the exception as soon as it is subscribed, so onSuccess never
        // runs for this reqId.
        sendRequest(Observable.error(new UnsupportedOperationException("no comments endpoint")), reqId);

    }
    public void requestCoupons(Map<String, Object> params, String signature, int reqId) {

        sendRequest(Observable.error(new UnsupportedOperationException("no coupons endpoint")), reqId);


    }
    /**
     * Stock, specs and choice all hit the same chooseGoods endpoint, and only the reqId tells
     * their responses apart.
     */
    public void requestStock(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().chooseGoods(params, signature), reqId);


    }

    public void requestSpecs(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().chooseGoods(params, signature), reqId);

    }

    public void requestShopCart(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().listCart(params, signature), reqId);


    }

    public void requestChoice(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().chooseGoods(params, signature), reqId);


    }

    /**
     * A like is sent as addBookCollection, which adds the book to the collection.
     */
    public void requestLikes(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().addBookCollection(params, signature), reqId);


    }
}
