/*
 * Base for observers of raw-body calls: subclasses must supply onNext, errors are only logged, and
 * completion does nothing.
 */
package com.dalvano.nest_tree.common.observer;

import android.util.Log;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.observers.DisposableObserver;
import okhttp3.ResponseBody;

/**
 * Observer of a call that returns the raw response body rather than the BaseEntity envelope
 * (the Baidu OCR calls). Subclasses read the body in {@link #onNext}; T names the type they
 * parse it into.
 */
public abstract class BaseRespondObserver<T> extends DisposableObserver<ResponseBody> {

    private static final String TAG = "BaseRespondObserver";

    @Override
    public abstract void onNext(@Nullable ResponseBody body);

    @Override
    public void onError(@Nullable Throwable e) {
        // No callback reaches the screen on failure; a subclass that must show an error overrides
        // onError.
        Log.w(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
