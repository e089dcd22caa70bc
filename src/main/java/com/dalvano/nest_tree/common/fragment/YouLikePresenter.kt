/*
 * Loads one page of "guess you like" book suggestions and hands the parsed result to the attached
 * view. A timestamp and the page form a sorted parameter map, which is signed and sent through the
 * slipcase home API. The observer parses the raw response into BookGuessLikeBean and passes it to
 * the view.
 */
package com.dalvano.nest_tree.common.fragment

import android.content.Context

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.impl.LikeViewImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.orhanobut.logger.Logger

/**
 * @Description: 猜你喜欢presenter
 */
class YouLikePresenter(context: Context) : AppPresenter<LikeViewImpl>() {

    fun loadGuessLike(page: String?) {

        /**加密**/
        val time = DataTimeUtils.currentTime()
        // sortedMapOf keeps keys in natural order, "page" before "time", so the signature is
        // computed over a fixed key order whatever the insertion order.
        val hashMap = sortedMapOf("time" to time, "page" to page)
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.guessYouLike(
                hashMap, EncryptionUtil.instance.signParamsWithTime(hashMap)
            ),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    // The hard cast throws a ClassCastException if JsonUtils returns something
                    // other than a BookGuessLikeBean.
                    val bookTapsBean =
                        JsonUtils.fromJson(respond.toString(), BookGuessLikeBean::class.java) as BookGuessLikeBean
                    // The safe call skips delivery when no view is attached at the time the
                    // response arrives.
                    view?.showGuessLike(bookTapsBean)
                }

                // Logs a fixed tag and discards msg, so the view is not told about the failure
                // here.
                override fun showMessage(msg: String?) {
                    Logger.e("onError","onError")
                }

            }
        )

    }

}
