/*
 * Each execute call adds one subscription to a shared CompositeDisposable. cancel disposes all of
 * them at once and leaves the util usable afterwards.
 */
package com.dalvano.nest_tree.common.utils.http

import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs requests for callers that are no presenter: subscribes on the IO scheduler, delivers on
 * the main thread, and keeps the subscriptions so [cancel] can drop them.
 */
class CommonInvokUtil {

    private val disposables = CompositeDisposable()

    /**
     * Subscribes [observer] to [observable]; a null observable is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(observable: Observable<*>?, observer: BaseObserver<T>) {
        if (observable == null) {
            return
        }
        // The cast is unchecked. The observable must really emit BaseEntity<T>, or the observer
        // fails when an item arrives.
        disposables.add(
            (observable as Observable<BaseEntity<T>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    /**
     * Disposes every running request.
     */
    fun cancel() {
        // Uses clear rather than dispose, so later execute calls still subscribe normally.
        disposables.clear()
    }
}
