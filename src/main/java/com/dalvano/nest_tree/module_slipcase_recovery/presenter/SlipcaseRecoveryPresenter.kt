/*
 * Fetches two lists for the recovery screen and hands them to the attached view: FAQ entries
 * filtered by type, and recycle activities for the current user. Each request builds a sorted
 * parameter map with a timestamp, signs it with EncryptionUtil.signParamsWithTime, and registers
 * the call through addDisposable with a BaseObserver bound to the view. Responses arrive untyped
 * and are parsed from their string form into typed lists before reaching the view.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.presenter

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecyActivityEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.FaqListBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_recovery.impl.SlipcaseRecoveryViewImpl
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.xuexiang.xaop.annotation.DebugLog

class SlipcaseRecoveryPresenter(context: Context): AppPresenter<SlipcaseRecoveryViewImpl>() {



    /**
     * Faq列表
     */
    fun faqlist(type:String?){
        // sortedMapOf orders keys alphabetically, so the map that is signed and the map that is
        // sent have the same key order on every call; a null type is put into the map as is.
        var map = sortedMapOf(Pair("time", DataTimeUtils.getTimestamp()), Pair("type",type))
        addDisposable(
                SlipcaseApiUtil.recoveryApi.listFaq(map, EncryptionUtil.signParamsWithTime(map)),
                object : BaseObserver<Any>(view) {
                    // This override only logs on failure, so showFaqList is not called when the
                    // request fails.
                    override fun showMessage(msg: String?) {
                        Logger.e("onError","onError")
                    }

                    override fun onSuccess(respond: Any) {
                        Logger.e(respond.toString())
                        // The anonymous TypeToken subclass captures the generic
                        // ArrayList<FaqListBean> type, so the parser can build FaqListBean
                        // elements instead of generic maps.
                        val type = object : TypeToken<ArrayList<FaqListBean>>() {}.type
                        var jsonList = JsonUtils.fromJson(respond.toString(),type) as ArrayList<FaqListBean>
                        view?.showFaqList(jsonList)
                    }

                }
        )
    }

    /**
     * 获取回收活动
     */
    fun getRecycleActivities(){
        // The access token is one of the signed parameters, so it is covered by the same signature
        // as the timestamp.
        val map= sortedMapOf(Pair("time", DataTimeUtils.getTimestamp()),Pair("accesstoken", AppGlobal.SlipcaseGlobal().getUserAccessToken()))
        addDisposable(
                SlipcaseApiUtil.slipcaseHomeApi.listActivities(map, EncryptionUtil.signParamsWithTime(map)),
                object : BaseObserver<Any>(view) {
                    @DebugLog
                    override fun onSuccess(respond: Any) {
                        JsonUtils.jsonToList(respond.toString(),RecyActivityEntiy::class.java).let {
                            view!!.showActivities(respond = it!!)
                        }
                    }

                    override fun showMessage(msg: String?) {
                    }
                }
        )
    }

}
