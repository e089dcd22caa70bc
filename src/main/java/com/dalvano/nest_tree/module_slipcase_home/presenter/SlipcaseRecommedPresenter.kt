/*
 * Requests the list of book types from the slipcase home API and passes it to the view.
 * loadRecommends signs a map holding only the timestamp, subscribes through addDisposable, and on
 * success parses the response as a list of RecommedEntiy for showRecommended. The list is not
 * stored, so each call delivers a fresh result.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecommedEntiy
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseRecommedImpl
import java.util.SortedMap
import java.util.TreeMap

class SlipcaseRecommedPresenter : AppPresenter<SlipcaseRecommedImpl>() {
    fun loadRecommends() {
        // 获取当前时间戳
        val currenttime: String = DataTimeUtils.getCurrentTime()
        // 排序参数 (按字母顺序排序)
        val params: SortedMap<String, Any?> = TreeMap()
        // time is the only entry, so the map given to signParamsWithTime holds this single key.
        params["time"] = currenttime
        val observable2 =
            SlipcaseApiUtil.slipcaseHomeApi.listBookTypes(
                params,
                EncryptionUtil.signParamsWithTime(params)
            )
        addDisposable(observable2, object : BaseObserver<Any>(getView()) {
            override fun onSuccess(respond: Any) {
                val recommedEntiyList = JsonUtils.parseList(
                    respond.toString(),
                    RecommedEntiy::class.java
                ) as MutableList<RecommedEntiy>
                // getView()!! throws if no view is attached when the response arrives.
                getView()!!.showRecommended(recommedEntiyList)
            }

            // Messages sent here are dropped on purpose: the body is empty.
            override fun showMessage(msg: String?) {}
        })
    }
}
