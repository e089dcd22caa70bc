package com.melvetix.shuke.mvpandrequest;

import com.dalvano.nest_tree.lib_base.app.BaseApplication;
import com.melvetix.shuke.mvpandrequest.utils.ApiException;
import com.melvetix.shuke.mvpandrequest.utils.ExceptionHandle;
import com.melvetix.shuke.utils.DeviceUtils;

import rx.Subscriber;

/**
 * Base subscriber that turns every failure into ExceptionHandle.ResponeThrowable, so subclasses
 * implement onErrors instead of onError.
 */
public abstract class FilterSubscriber<T> extends Subscriber<T> {
    @Override
    public void onError(Throwable e) {

        // Exceptions are mapped by ExceptionHandle to a coded error. Other Throwables, such as
        // Errors, get the fallback code 1000 with the raw message.
        if (e instanceof Exception) {
            //访问ResponeThrowable异常
            ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
            onErrors(responeThrowable);
        } else {
            //将Throwable 和 未知错误的status code返回
            ExceptionHandle.ResponeThrowable responeThrowable = new ExceptionHandle.ResponeThrowable(e, 1000);
            responeThrowable.message = e.getMessage();
            onErrors(responeThrowable);
        }
    }

    @Override
    public void onStart() {
        // The network check runs before any item arrives. When offline it reports ApiException(3)
        // through onError and unsubscribes, so the request delivers nothing further.
        super.onStart();
        //网络不可用
        boolean connected = DeviceUtils.isNetworkConnected(BaseApplication.Companion.getInstance());
        if (!connected) {
            Exception exception = new ApiException(3);
            unsubscribe();
            onError(exception);
        }
    }

    public abstract void onErrors(ExceptionHandle.ResponeThrowable e);

    @Override
    public abstract void onNext(T t);
}
