/*
 * Connects ApiService calls to an Iview. getServiceApi hands out the cached service, or null when
 * offline. setObservable subscribes to a request, runs it on a new thread and delivers the outcome
 * on the Android main thread. Responses are routed by their code to onUpdateView, a centred toast
 * or tokenInvalid, each tagged with the caller's reqId.
 */
package com.melvetix.shuke.mvpandrequest;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.melvetix.shuke.R;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.mvpandrequest.utils.ExceptionHandle;
import com.melvetix.shuke.utils.DeviceUtils;
import com.melvetix.shuke.utils.PsqLogUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetHelper {
    private Context context;
    private Iview iview;

    public NetHelper(Context context, Iview iview) {
        this.context = context;
        this.iview = iview;
    }

    /**
     * Returns null when offline, after showing a toast, and also when building the service throws,
     * after reporting reqId -200 with a null response. Callers must null-check before calling an
     * endpoint.
     */
    public ApiService getServiceApi() {
        boolean connected = DeviceUtils.isNetworkConnected(context);
        if (!connected) {
            Toast.makeText(context, context.getString(R.string.nonet), Toast.LENGTH_SHORT).show();
            return null;
        }
        ApiService apieService = null;
        try {
            apieService = NetService.getApiService(context);
        } catch (Exception e) {
            iview.onUpdateView(-200, null);
            e.printStackTrace();
        }
        return apieService;
    }

    /**
     * Subscribing here is what starts the HTTP call. FilterSubscriber's onStart can cancel the
     * call when offline, and that ends in onErrors.
     */
    public void setObservable(Observable<? extends BaseResponse> observable, final int reqId) {
        //添加observable回调
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Codes 200 and 202 both go to onUpdateView. Code 400 only shows msg as a
                        // centred toast, so the view gets no callback. Any other code, for example
                        // 401, is passed to tokenInvalid and logged.
                        if (response.code == 200) {
                            iview.onUpdateView(reqId, response);
                        } else if (response.code == 400) {
                            Toast toast = Toast.makeText(context, response.msg, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (response.code == 202) {
                            iview.onUpdateView(reqId, response);
                        } else {
                            iview.tokenInvalid(reqId, response.msg);
                            PsqLogUtil.e("code == " + response.code + "：" + response.msg);
                        }
                    }

                    @Override
                    public void onErrors(ExceptionHandle.ResponeThrowable responeThrowable) {
                        int code = responeThrowable.code;
                        PsqLogUtil.e("onErrors code=" + code);
                        // Only code 500 from ExceptionHandle shows a toast; every other failure is
                        // just logged. Either way the view receives no callback.
                        if (code == 500) {
                            Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
                        } else {
                            PsqLogUtil.e("responeThrowable.getMessage() == " + responeThrowable.getMessage());
                        }
                    }
                });
    }

}
