/*
 * Presenter for receiving-address requests on the recovery API. Each public method picks one
 * endpoint and passes it, with the caller's reqId, to subscribeRequest. That helper registers a
 * BaseObserver through addDisposable, and every success reaches the CommonViewImpl view's
 * onResponse with that reqId, so the view must branch on reqId. Several methods send the same
 * endpoint: saveLocation, fetchProvinces and getRegions all send listCities, and removeLocation
 * and deleteAddress both send deleteReceiveAddress.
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

public class AddLocationPresent2 extends AppPresenter<CommonViewImpl> {

    /**
     * Public and set once by the constructor; no request method here depends on it.
     */
    public Activity activity;

    public AddLocationPresent2(Activity activity) {
        this.activity = activity;
    }

    /**
     * getView() is called twice, once to build the BaseObserver and again inside onSuccess, so a
     * result goes to whatever view the presenter holds when the response arrives.
     */
    private void subscribeRequest(Observable<BaseEntity<Object>> rxThread, final int reqId) {
        addDisposable(rxThread, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                AddLocationPresent2.this.getView().onResponse(respond, reqId);
            }

            // Left empty, so any message delivered to this override is not shown by this
            // presenter.
            @Override
            public void showMessage(@Nullable String msg) {

            }
        });
    }

    /**
     * Its result has the same shape as those of fetchProvinces and getRegions, since all three
     * send listCities; the view sees only the reqId passed here.
     */
    public void saveLocation(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().listCities(bodyMap, signatureParamCode), reqId);

    }

    /**
     * Sends createReceiveAddress, whereas updateAddress sends editReceiveAddress; the two results
     * are told apart only by their reqIds.
     */
    public void editLocation(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().createReceiveAddress(bodyMap, signatureParamCode), reqId);

    }

    /**
     * Sends the same endpoint as deleteAddress, so the two calls differ only in the reqId the
     * caller supplies.
     */
    public void removeLocation(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().deleteReceiveAddress(bodyMap, signatureParamCode), reqId);

    }

    /**
     * The bodyMap and signature code go to listReceiveAddresses unchanged;
     * MyForReturnPresent.submitReturn sends this same endpoint.
     */
    public void fetchLocationList(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().listReceiveAddresses(bodyMap, signatureParamCode), reqId);

    }

    /**
     * The province result comes back through the same onResponse path as the other calls.
     * Only reqId tells them apart.
     */
    public void fetchProvinces(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().listCities(bodyMap, signatureParamCode), reqId);
    }

    public void getRegions(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().listCities(bodyMap, signatureParamCode), reqId);
    }

    /**
     * The response comes back as an untyped Object, because subscribeRequest takes
     * BaseEntity<Object>, so the view must cast it for this reqId.
     */
    public void getAddressDetail(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().fetchReceiveAddressDetail(bodyMap, signatureParamCode), reqId);
    }

    public void updateAddress(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().editReceiveAddress(bodyMap, signatureParamCode), reqId);
    }

    public void deleteAddress(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().deleteReceiveAddress(bodyMap, signatureParamCode), reqId);
    }
}
