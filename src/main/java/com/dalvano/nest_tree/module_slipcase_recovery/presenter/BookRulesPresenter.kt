/*
 * Loads FAQ entries of a given type for a BookRulesViewImpl. faqlist signs a key-sorted map of the
 * timestamp and type and calls listFaq. On success it parses the body as a JSON array of
 * FaqListBean and passes the list to showFaqList. Failures are only logged, and no access token is
 * part of this request.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.presenter

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.FaqListBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_recovery.impl.BookRulesViewImpl
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

class BookRulesPresenter(context: Context) :  AppPresenter<BookRulesViewImpl>() {

    fun faqlist(type: String?) {

        // Keys sort so that time comes before type ('i' before 'y'), and the signature is computed
        // over that order.
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "type" to type
        )
        addDisposable(SlipcaseApiUtil.recoveryApi.listFaq(params, EncryptionUtil.sign(params)),object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

                Logger.e("onError", "onError")
            }
            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // The TypeToken captures the generic ArrayList<FaqListBean> type, which a class
                // literal cannot express, so Gson builds each element as a FaqListBean. This local
                // type also shadows the method parameter inside onSuccess.
                val type = object : TypeToken<ArrayList<FaqListBean>>() {}.type
                val faqList: ArrayList<FaqListBean> =JsonUtils.fromJson(respond.toString(),type) as ArrayList<FaqListBean>
                view?.showFaqList(faqList)
            }
        })

    }

}
