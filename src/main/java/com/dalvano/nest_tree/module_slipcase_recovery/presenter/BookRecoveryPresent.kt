/*
 * Builds signed requests for the book recovery screen and passes parsed results to a
 * BookRecoveryViewImpl. Each request method puts its arguments and a current timestamp into a
 * key-sorted map. It passes that same map, plus EncryptionUtil.sign of it, to a recoveryApi call
 * and registers the subscription with addDisposable. Success bodies arrive as Any, are logged,
 * turned back into text with toString and parsed with JsonUtils before reaching the view. Every
 * update goes through view?., so a null view skips it, and every failure override only writes a
 * fixed log line without passing msg on.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.presenter

import android.content.Context
import android.text.TextUtils
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryComputeProfitBean
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.SearchBookBean
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_recovery.impl.BookRecoveryViewImpl
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.Logger

/**
 * 书籍回收的页面P层
 *
 */

class BookRecoveryPresent(context: Context) : AppPresenter<BookRecoveryViewImpl>() {

    /**
     * Stores the constructor argument in the inherited context field; getContext reads it from
     * there.
     */
    init { this.context = context }


    /**
     * Sends the token and timestamp to submitRefuseKeyword and shows the raw response text as a
     * message on the view.
     */
    fun fetchRecoveryStatus(token: String?) {
        // sorted params, signed as a whole
        val params = sortedMapOf(
            "accesstoken" to token,
            "time" to DataTimeUtils.getCurrentTime()
        )
        addDisposable(
            SlipcaseApiUtil.recoveryApi.submitRefuseKeyword(params, EncryptionUtil.sign(params)),
            object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                view?.showMessage(respond.toString())
            }

            // Failure callback: writes a fixed log entry only, so the view gets neither msg nor
            // any state change.
            override fun showMessage(msg: String?) {
                Logger.e("onError", "onError")
            }
        })
    }

    /**
     * Same endpoint, parameters and handling as fetchRecoveryStatus.
     */
    fun fetchRecoveryRecord(token: String?) {
        val params = sortedMapOf(
            "accesstoken" to token,
            "time" to DataTimeUtils.getCurrentTime()
        )
        addDisposable(SlipcaseApiUtil.recoveryApi.submitRefuseKeyword(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                view?.showMessage(respond.toString())
            }

            override fun showMessage(msg: String?) {
                Logger.e("onError", "onError")
            }
        })
    }


    fun loadBookList() {

        // The token comes from the stored user session instead of a parameter, so callers pass
        // nothing.
        val accesstoken = AppGlobal.SlipcaseGlobal().getUserAccessToken()
        // sortedMapOf orders entries by key, so this map iterates accesstoken before time whatever
        // order they are written in, and sign receives them in that order.
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to accesstoken
        )
        addDisposable(SlipcaseApiUtil.recoveryApi.listCauses(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

                Logger.e("onError", "onError")
            }
            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // The body is read as a JSON array of strings, for example ["a","b"] becomes a
                // two-item list, which is handed to showRecoveryError.
                val arrayList = JsonUtils.fromJsonList(respond.toString(),String::class.java)
                view?.showRecoveryError(arrayList)
            }
        })

    }

    /**
     * Asks the server to compute the profit for the books string and passes the result to the view
     * as a RecoveryComputeProfitBean.
     */
    fun computeRecoveryProfit(token: String?, books: String?) {
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to token,
            "books" to books
        )
        addDisposable(SlipcaseApiUtil.recoveryApi.computeProfit(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // The explicit cast throws if fromJson returns null or another type, which ends
                // onSuccess before the view is updated.
                val recoveryComputeProfitBean: RecoveryComputeProfitBean  = JsonUtils.fromJson(respond.toString(), RecoveryComputeProfitBean::class.java) as RecoveryComputeProfitBean
                view?.showComputedProfit(recoveryComputeProfitBean)
            }

            override fun showMessage(msg: String?) {
                Logger.e("onError", "onError")
            }
        })
    }

    fun searchBook(activity_id: String, isbn: String?,token: String?) {
        // activity_id is sent only when non-empty. With "" the signed keys are accesstoken, isbn,
        // time. With "7" they are accesstoken, activity_id, isbn, time.
        val params = if (TextUtils.isEmpty(activity_id)) {
            sortedMapOf(
                "accesstoken" to token,
                "time" to DataTimeUtils.getCurrentTime(),
                "isbn" to isbn,
            )
        } else {
            sortedMapOf(
                "accesstoken" to token,
                "activity_id" to activity_id,
                "time" to DataTimeUtils.getCurrentTime(),
                "isbn" to isbn
            )
        }
        addDisposable(SlipcaseApiUtil.recoveryApi.searchBook(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {

            // Unlike the other failure handlers, this one also calls showLoading on the view after
            // logging.
            override fun showMessage(msg: String?) {
                Logger.e("onError", "onError")
                view?.showLoading()

            }
            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // parseObject, not fromJson, builds the SearchBookBean passed to showSearchBook.
                val s = JsonUtils.parseObject(respond.toString(), SearchBookBean::class.java)
                view?.showSearchBook(s)
            }

        })
    }
    /**
     * Sends an ISBN and a remark through submitRefuseKeyword with the session token. On success it
     * shows a confirmation toast and closes the current activity.
     */
    fun submitFeedback(isBn: String, remark: String) {

        val accesstoken = AppGlobal.SlipcaseGlobal().getUserAccessToken()
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to accesstoken,
            "isbn" to isBn,
            "remark" to remark
        )
        addDisposable(SlipcaseApiUtil.recoveryApi.submitRefuseKeyword(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                ToastUtils.show("提交成功，平台会尽快处理您的申请")
                // The screen is closed only on success, so a failed submit leaves the user where
                // they were.
                ActivityManager.finishCurrentActivity()
            }

            override fun showMessage(msg: String?) {
                Logger.e("onError", "onError")
            }
        })

    }
    /**
     * Returns the context stored by init; the !! throws NullPointerException if the field is null.
     */
    fun getContext(): Context {
        return context!!
    }
}
