/*
 * Presenter for the purchase list: five methods each wrap one my-buy API endpoint in
 * subscribeRequest. That helper subscribes via addDisposable and forwards each success to the
 * CommonViewImpl view's onResponse with the caller's reqId. The view decides what each result is
 * from the reqId alone, so each action needs its own id.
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

public class MyBuyPresent extends AppPresenter<CommonViewImpl> {

    public Activity activity;

    public MyBuyPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * onSuccess calls getView() again rather than reusing the view passed to BaseObserver at
     * subscription time.
     */
    private void subscribeRequest(Observable<BaseEntity<Object>> rxThread, final int reqId) {
        addDisposable(rxThread, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                MyBuyPresent.this.getView().onResponse(respond, reqId);
            }

            // Kept empty, so this presenter shows no message text itself.
            @Override
            public void showMessage(@Nullable String msg) {

            }
        });
    }

    public void loadBuyList(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().getOrderList(bodyMap, signatureParamCode), reqId);
    }

    public void loadBuyCount(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends cancelOrder with the bodyMap the caller built, unchanged.
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().cancelOrder(bodyMap, signatureParamCode), reqId);
    }

    public void loadBuyStatus(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Shares the confirmReceiving endpoint with MyBuyDetailPresent.cancelBuyOrder.
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().confirmReceiving(bodyMap, signatureParamCode), reqId);
    }

    public void loadBuyOrders(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().removeOrder(bodyMap, signatureParamCode), reqId);
    }

    public void loadBuyRecords(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends repeatOrder, the same call MyBuyDetailPresent.loadBuyLogistics makes.
        subscribeRequest(SlipcaseApiUtil.getMyBuyApi().repeatOrder(bodyMap, signatureParamCode), reqId);
    }
}
