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
 * Same request layout as BookDetailPresent2, except that coupons come from the common API's group
 * coupon endpoint. The activity is stored for callers but is not used inside this class.
 */
public class GroupPresent extends AppPresenter<CommonViewImpl> {
    public Activity activity;

    public GroupPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * Successes go to onRequestSuccess tagged with reqId. The empty showMessage keeps this
     * presenter from showing any error message.
     */
    private void sendRequest(Observable<BaseEntity<Object>> observable, int reqId) {
        addDisposable(observable, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                GroupPresent.this.getView().onRequestSuccess(respond, reqId);

            }

            @Override
            public void showMessage(@Nullable String message) {

            }
        });
    }


    public void requestDetail(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getSlipcaseApi().getDetail(params, signature), reqId);


    }

    public void requestGuessLike(Map<String, Object> params, String signature, int reqId) {
        sendRequest(SlipcaseApiUtil.getSlipcaseApi().getGuessLike(params, signature), reqId);


    }


    public void requestComments(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseApi().getComments(params, signature), reqId);

    }
    public void requestCoupons(Map<String, Object> params, String signature, int reqId) {

        // This is the only request that uses getCommonApi; every other request uses the slipcase
        // API.
        sendRequest(SlipcaseApiUtil.getCommonApi().getGroupCoupons(params, signature), reqId);


    }
    public void requestStock(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseApi().getStock(params, signature), reqId);


    }

    public void requestSpecs(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseApi().getSpecs(params, signature), reqId);

    }

    public void requestShopCart(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseApi().getShopCart(params, signature), reqId);


    }

    public void requestChoice(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseApi().getChoice(params, signature), reqId);


    }

    public void requestLikes(Map<String, Object> params, String signature, int reqId) {

        sendRequest(SlipcaseApiUtil.getSlipcaseApi().getLikes(params, signature), reqId);


    }
}
