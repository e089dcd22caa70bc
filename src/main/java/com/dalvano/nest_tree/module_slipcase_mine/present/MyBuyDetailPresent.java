/*
 * Presenter for a single purchase order on the my-buy API. Each public method sends one endpoint
 * through subscribeRequest, and every success reaches the CommonViewImpl view's onResponse tagged
 * with the caller's reqId. Because that callback is shared, the view has to map each reqId back to
 * its request. The endpoint a method sends is the API call in its body, not what the method name
 * suggests.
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

public class MyBuyDetailPresent extends AppPresenter<CommonViewImpl> {

    public Activity activity;

    public MyBuyDetailPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * The view is looked up again in onSuccess, not kept from when the BaseObserver was built, so
     * the response goes to the view current at arrival time.
     */
    private void subscribeRequest(Observable<BaseEntity<Object>> rxThread, final int reqId) {
        addDisposable(rxThread, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                MyBuyDetailPresent.this.getView().onResponse(respond, reqId);
            }

            // Empty, so messages routed to this override are dropped here.
            @Override
            public void showMessage(@Nullable String msg) {

            }
        });
    }

    /**
     * Sends getLogisticsInfo; the result is an untyped Object that the view must cast according to
     * reqId.
     */
    public void loadBuyDetail(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().getLogisticsInfo(bodyMap, signatureParamCode), reqId);
    }

    /**
     * Sends confirmReceiving, the endpoint MyBuyPresent.loadBuyStatus also uses.
     */
    public void cancelBuyOrder(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().confirmReceiving(bodyMap, signatureParamCode), reqId);
    }

    /**
     * Sends getOrderDetail with the caller's bodyMap and signature code passed through untouched.
     */
    public void confirmReceipt(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().getOrderDetail(bodyMap, signatureParamCode), reqId);
    }

    /**
     * Despite its name this loads the manager's view of the order detail (getManageOrderList).
     */
    public void payBuyOrder(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().getManageOrderList(bodyMap, signatureParamCode), reqId);
    }

    /**
     * Sends removeOrder, the same endpoint as MyBuyPresent.loadBuyOrders.
     */
    public void deleteBuyOrder(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().removeOrder(bodyMap, signatureParamCode), reqId);
    }

    /**
     * Despite its name this places the order again (buy again, repeatOrder).
     */
    public void loadBuyLogistics(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().repeatOrder(bodyMap, signatureParamCode), reqId);
    }
}
