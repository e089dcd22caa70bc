/*
 * Base RxJava observer that unwraps BaseEntity responses and routes every outcome to subclass
 * hooks. onNext hands the entity to handleResponse, which calls onSuccess only for code 200 and
 * sends other codes, apart from the token error code, to dispatchError as server messages. onError
 * maps network, timeout and parse exceptions, plus ApiException, to codes, and dispatchError turns
 * each code into text for showMessage, sometimes also a toast. Subclasses supply onSuccess for
 * data and showMessage for all user-facing text.
 */
package com.dalvano.nest_tree.common.observer

import android.view.Gravity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.dalvano.nest_tree.lib_net.ApiException
import com.dalvano.nest_tree.lib_net.code.NetGlobleStatusCode
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.google.gson.JsonParseException
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.observers.DisposableObserver
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import retrofit2.HttpException

abstract class BaseObserver<T>(view: IBaseView?) : DisposableObserver<BaseEntity<T>>() {
    var tag: String? = null

    init {
        // Runs for each new observer and centres ToastUtils toasts with zero offsets; the call is
        // static on the library, not tied to this instance.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
    }

    override fun onStart() {}
    abstract fun showMessage(msg: String?)
     /**
      * Codes that dispatchError compares against; a code matching none of them, such as an
      * ApiException's own code, falls to its final branch.
      */
     val defaultErrorCode = 100000
     val parseErrorCode = 1008
     val networkTimeoutCode = 1007
     val connectErrorCode = 1006
     val connectTimeoutCode = 1005
     val serverMessageCode = 1004
    override fun onComplete() {}
    /**
     * Turns a code into user text: the three transport codes and the parse code map to fixed
     * messages, serverMessageCode shows the given message unchanged, and any other code shows the
     * message with the code appended, e.g. message "abc" with code 7 becomes "abc7".
     */
    private fun dispatchError(unknownError: Int, message: String) {
        if (unknownError == connectErrorCode) {
            showMessage("连接错误")
        } else if (unknownError == connectTimeoutCode) {
            showMessage("连接超时")
        } else if (unknownError == networkTimeoutCode) {
            showMessage("网络超时")
        } else if (unknownError == parseErrorCode) {
            showMessage("数据解析失败")
        } else if (unknownError == serverMessageCode) {
            showMessage(message)
        } else {
            //当为badRequest时弹出提示
            if (unknownError == NetGlobleStatusCode.badRequestCode) {
                if (message == "暂无数据") {
                } else if (message.contains("注销") || message.contains("未注册")) {
                } else {
                    ToastUtils.show(message)
                }
            }
            showMessage(message + unknownError)
        }
    }

    @Throws(NoSuchMethodException::class)
    private fun handleResponse(o: BaseEntity<T>?) {
        val dataText = "" + o?.data
        if (o!!.code == 200) {
            if (o.data is String){
                onSuccess(o.data)
            }else{
                // Non-String data is re-serialised to JSON text with fastjson and passed on
                // through an unchecked cast, so the value handed to onSuccess is a String of JSON.
                onSuccess(JSON.toJSONString(o.data) as T)
            }
        } else if (o.code == NetGlobleStatusCode.tokenErrorCode) {
            // token错误时不做处理
        } else {
            if (o.msg.contains("注销") || o.msg.contains("未注册")) {
            }
            // Server-side failures keep the server's msg as the shown text, since
            // serverMessageCode is displayed unchanged.
            dispatchError(serverMessageCode, o.msg)
        }
    }

    @Throws(NoSuchMethodException::class)
    abstract fun onSuccess(respond: T)
    override fun onNext(o: BaseEntity<T>) {
        // Anything thrown while handling, including from a subclass onSuccess, is caught here and
        // shown as its toString, so it never reaches onError.
        try {
            handleResponse(o)
        } catch (e: Exception) {
            val errorText = "" + e
            showMessage(e.toString())
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {
        // Any HTTP error status is reported with the network-timeout text, not its status code.
        if (e is HttpException) {
            dispatchError(networkTimeoutCode, "")
        } else if (e is ConnectException || e is UnknownHostException) {
            dispatchError(connectErrorCode, "")
        } else if (e is InterruptedIOException) {
            dispatchError(connectTimeoutCode, "")
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException) {
            dispatchError(parseErrorCode, "")
            e.printStackTrace()
        } else if (e is ApiException) {
            dispatchError(e.errorCode,e.message!!)
            e.printStackTrace()
        } else if (e != null) {
            // Other throwables are shown as their toString, class name included.
            showMessage(e.toString())
        } else {
            showMessage("未知错误")
        }
    }
}
