/*
 * Presenter for order actions on the recovery API: ten methods each pass one endpoint and the
 * caller's reqId to subscribeRequest. That helper subscribes through addDisposable and reports
 * each success to the CommonViewImpl view's onResponse. No method touches presenter state beyond
 * the view lookup, so calls need no fixed order, and nothing here orders their responses; the view
 * matches them by reqId. The endpoint each method sends is the one in its body; for example,
 * payOrder sends sendBookBack.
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

public class MyOrderDetailPresent2 extends AppPresenter<CommonViewImpl> {

    public Activity activity;

    public MyOrderDetailPresent2(Activity activity) {
        this.activity = activity;
    }

    /**
     * onSuccess fetches the view again at response time instead of keeping the one handed to
     * BaseObserver.
     */
    private void subscribeRequest(Observable<BaseEntity<Object>> rxThread, final int reqId) {
        addDisposable(rxThread, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                MyOrderDetailPresent2.this.getView().onResponse(respond, reqId);
            }

            // Left empty, so messages delivered here are discarded.
            @Override
            public void showMessage(@Nullable String msg) {

            }
        });
    }

    /**
     * Sends fetchLogisticsInfo, while remindShipment sends fetchOrderDetail; the view tells the
     * two apart only by reqId.
     */
    public void loadOrderDetail(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().fetchLogisticsInfo(bodyMap, signatureParamCode), reqId);
    }

    public void payOrder(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().sendBookBack(bodyMap, signatureParamCode), reqId);
    }

    public void cancelOrder(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends sendBookMoney, a different endpoint from the sendBookBack call in payOrder.
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().sendBookMoney(bodyMap, signatureParamCode), reqId);
    }

    public void confirmOrder(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends computeProfit; the bodyMap and signature code are forwarded unchanged.
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().computeProfit(bodyMap, signatureParamCode), reqId);
    }


    public void deleteOrder(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends submitLogisticsAddress; its reply reaches onResponse like every other call here.
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().submitLogisticsAddress(bodyMap, signatureParamCode), reqId);
    }

    public void remindShipment(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().fetchOrderDetail(bodyMap, signatureParamCode), reqId);
    }

    public void applyRefund(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends editExpressNumber with whatever fields the caller placed in bodyMap.
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().editExpressNumber(bodyMap, signatureParamCode), reqId);
    }

    public void loadOrderLogistics(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends the recovery API's removeOrder, not the my-buy API's endpoint of the same name.
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().removeOrder(bodyMap, signatureParamCode), reqId);
    }

    public void commentOrder(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().placeOrder(bodyMap, signatureParamCode), reqId);
    }

    public void loadOrderCoupon(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends reserveTime; the result reaches the view as an untyped Object under reqId.
        subscribeRequest(SlipcaseApiUtil.getRecoveryApi().reserveTime(bodyMap, signatureParamCode), reqId);
    }
}
