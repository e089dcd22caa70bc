/*
 * Presenter with one request: loadRecoveryResult sends the shopping-cart API's guessYouLike call.
 * subscribeRequest then passes the success to the CommonViewImpl view's onResponse with the
 * caller's reqId.
 */
package com.dalvano.nest_tree.module_slipcase_mine.present;

import android.app.Activity;

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class RecoveryResultPresent extends AppPresenter<CommonViewImpl> {

    public Activity activity;

    public RecoveryResultPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * onSuccess re-reads getView() when the response arrives, rather than holding the view passed
     * to BaseObserver.
     */
    private void subscribeRequest(Observable<BaseEntity<Object>> rxThread, final int reqId) {
        addDisposable(rxThread, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                RecoveryResultPresent.this.getView().onResponse(respond, reqId);
            }

            // Empty, so any message routed to this override is not shown.
            @Override
            public void showMessage(@Nullable String msg) {

            }
        });
    }

    /**
     * Loads "guess you like" (request 31). bodyMap and signatureParamCode are passed through untouched.
     */
    public void loadRecoveryResult(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getShoppingCartApi().guessYouLike(bodyMap, signatureParamCode), reqId);
    }
}
