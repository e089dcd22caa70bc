package com.dalvano.nest_tree.module_slipcase_home.presenter;

import android.app.Activity;

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Same request layout as BookDetailPresent2, except that the detail is the group-buy book detail and
 * the screen also adds to the cart, uncollects and (un)subscribes. The activity is stored for
 * callers but is not used inside this class.
 */
public class GroupPresent extends AppPresenter<CommonViewImpl> {
    public Activity activity;

    public GroupPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * Successes go to onResponse tagged with reqId. The empty showMessage keeps this
     * presenter from showing any error message.
     */
    private void sendRequest(Observable<BaseEntity<Object>> observable, int reqId) {
        addDisposable(observable, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                GroupPresent.this.getView().onResponse(respond, reqId);

            }

            @Override
            public void showMessage(@Nullable String message) {

            }
        });
    }


    public void requestDetail(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getGroupInfoApi().bookDetail(params, signature), reqId);


    }

    public void requestGuessLike(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().guessYouLike(params, signature), reqId);


    }


    // The server has no comments endpoint (api.md lists none), so this request fails without a
    // call.
    public void requestComments(Map<String, Object> params, String signature, int reqId) {

        sendRequest(Observable.error(new UnsupportedOperationException("no comments endpoint")), reqId);

    }
    public void requestCoupons(Map<String, Object> params, String signature, int reqId) {

        // The server has no group coupon endpoint (api.md lists none), so this request fails
        // without a call.
        sendRequest(Observable.error(new UnsupportedOperationException("no group coupons endpoint")), reqId);


    }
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

    public void requestLikes(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().addBookCollection(params, signature), reqId);


    }

    public void addCart(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().addShopCart(params, signature), reqId);
    }

    public void cancelCollect(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().removeBookCollection(params, signature), reqId);
    }

    public void subscribe(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().addSubscription(params, signature), reqId);
    }

    public void cancelSubscribe(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getSlipcaseHomeApi().removeSubscription(params, signature), reqId);
    }
}
