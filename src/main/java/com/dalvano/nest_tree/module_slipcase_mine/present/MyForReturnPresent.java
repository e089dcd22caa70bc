/*
 * Presenter with one request: submitReturn sends the recovery API's listReceiveAddresses call.
 * subscribeRequest forwards its success to OrderDetailViewImpl.onRequestSuccess together with
 * reqId. Unlike the CommonViewImpl presenters here, results land in onRequestSuccess, not
 * onResponse.
 */
package com.dalvano.nest_tree.module_slipcase_mine.present;

import android.app.Activity;

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;
import com.dalvano.nest_tree.module_slipcase_mine.impl.OrderDetailViewImpl;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class MyForReturnPresent extends AppPresenter<OrderDetailViewImpl> {

    public Activity activity;

    public MyForReturnPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * getView() is read once for the observer and again when the response arrives.
     */
    private void subscribeRequest(Observable<BaseEntity<Object>> rxThread, final int reqId) {
        addDisposable(rxThread, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                MyForReturnPresent.this.getView().onRequestSuccess(respond, reqId);
            }

            // Empty, so messages reaching this override are not shown.
            @Override
            public void showMessage(@Nullable String msg) {

            }
        });
    }

    /**
     * Sends the endpoint AddLocationPresent2.fetchLocationList uses; the view receives the result
     * as an Object to cast.
     */
    public void submitReturn(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().listReceiveAddresses(bodyMap, signatureParamCode), reqId);
    }
}
