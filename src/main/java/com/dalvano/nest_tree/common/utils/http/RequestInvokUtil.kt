/*
 * Starts an RxJava Observable request as soon as the object is constructed and sends its result to
 * a RequestCallbakImpl: the init block subscribes through CommonInvokUtil with a BaseObserver
 * whose message hook calls onError and whose success hook calls onSuccess.
 */
package com.dalvano.nest_tree.common.utils.http

import android.content.Context

import com.dalvano.nest_tree.common.impl.RequestCallbakImpl
import com.dalvano.nest_tree.common.observer.BaseObserver

import io.reactivex.rxjava3.core.Observable

/**
 * @Desc:请求调用封装类
 */
class RequestInvokUtil
 constructor(private val mContext: Context, private val observable: Observable<*>?,
             private val requestCallbak: RequestCallbakImpl) {
    // This must stay above the init block, because Kotlin runs initializers in declaration order
    // and subscribe uses it.
    private val commonInvokUtil = CommonInvokUtil()

    init {
        subscribe(observable)
    }


    /**
     * 取消网络请求
     */
    private fun cancelRequest() {
        commonInvokUtil.cancel()
    }

    /**
     * 注册订阅者
     */
    fun subscribe(observable: Observable<*>?) {
        commonInvokUtil.execute(observable, object : BaseObserver<Any?>(null) {
            override fun showMessage(msg: String?) {
                if (msg != null) {
                    requestCallbak.onError(msg)
                }
            }

            override fun onSuccess(respond: Any?) {
                ""+respond
                // A null response reaches neither callback method.
                if (respond != null) {
                    requestCallbak.onSuccess(respond)
                }



            }

        })
    }
}
