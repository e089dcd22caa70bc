/*
 * Sends a signed book-list request and relays the outcome to its CommonViewImpl view.
 * requestWithSignature builds the observable from SlipcaseApiUtil and hands it to
 * subscribeRequest. That method attaches a BaseObserver and passes reqId through to onResponse or
 * onFailure, so one view can tell several requests apart.
 */
package com.dalvano.nest_tree.module_slipcase_group;

import android.app.Activity;

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class GroupPresent extends AppPresenter<CommonViewImpl> {

    public Activity activity;

    public GroupPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * 订阅请求
     * @param observable 请求
     * @param reqId 请求类型
     */
    private void subscribeRequest(Observable<BaseEntity<Object>> observable, int reqId) {
        // getView is read again inside each callback when it fires, so the result goes to whatever
        // view is attached at that moment rather than the one seen at subscribe time.
        addDisposable(observable,new BaseObserver<Object>(this.getView()) {
            @Override
            public void onSuccess(Object respond) {
                GroupPresent.this.getView().onResponse(respond,reqId);
            }

            @Override
            public void showMessage(@Nullable String msg) {
                GroupPresent.this.getView().onFailure(msg, reqId);
            }
        });
    }

    /**
     * 发起带签名的请求
     * @param params param
     * @param psq sign
     * @param reqId reqid
     */
    public void requestWithSignature(Map<String,Object> params,String psq,int reqId) {
        Observable<BaseEntity<Object>> observable = SlipcaseApiUtil.getGroupInfoApi()
                .bookList(params, psq);
        subscribeRequest(observable,reqId);
    }


}
