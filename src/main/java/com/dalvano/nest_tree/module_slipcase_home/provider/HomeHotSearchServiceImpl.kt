/*
 * Routed service that starts a hot search request and reports the result through the event bus
 * rather than by return value. init must run first, since fetchHotSearch reads the lateinit
 * mContext. getHotSearchList triggers fetchHotSearch, which builds the signed request and hands it
 * to RequestInvokUtil with this object as the callback, then both return null. When the response
 * arrives, onSuccess parses it as AdvertEntiy and posts it as an EventMessage with code 3000.
 */
package com.dalvano.nest_tree.module_slipcase_home.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.impl.RequestCallbakImpl
import com.dalvano.nest_tree.common.service.home.HotSerachService
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.http.RequestInvokUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.HotSearchEntiy
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.core.Observable
import java.util.SortedMap
import java.util.TreeMap

@Route(path = "/home//provider/HomeHotSearchServiceImpl")
class HomeHotSearchServiceImpl : HotSerachService,RequestCallbakImpl {

    private lateinit var mContext: Context
    private lateinit var requestInvokUtil:RequestInvokUtil
    /**
     * Holds the last parsed response. It stays null until onSuccess runs.
     */
    private var advertEntiy: AdvertEntiy? = null


    private fun fetchHotSearch(): MutableList<HotSearchEntiy>? {
        // 获取当前时间戳
        val currenttime: String = DataTimeUtils.getCurrentTime()
        // 排序参数 (按字母顺序排序)
        val params: SortedMap<String, Any?> = TreeMap()
        params["time"] = currenttime
        params["page"] = 1
        params["page_size"] = "10"
        val observable: Observable<BaseEntity<Any>> = SlipcaseApiUtil.slipcaseHomeApi.fetchHotSearch(
                params,
                EncryptionUtil.signParamsWithTime(params))
        // Passing this as the callback is what routes the response back to onSuccess and onError
        // below.
        requestInvokUtil = RequestInvokUtil(mContext,observable,this)
        return null
    }



    override fun getHotSearchList(): MutableList<HotSearchEntiy>? {
        fetchHotSearch()
        // Callers always get null here; the data arrives later only through the posted event.
        return null
    }

    override fun init(context: Context?) {
        // context!! throws on null, so init must be given a real context.
        this.mContext = context!!
    }




    override fun onSuccess(respond: Any) {
        advertEntiy = JsonUtils.parseBean(respond.toString(), AdvertEntiy::class.java)
        // Subscribers receive this event with the parsed entity as data, which may be null if
        // parseBean returned null.
        val event: EventMessage<Any> = EventMessage(3000)
        event.setData(advertEntiy)
        EventBusUtils.post(event)
    }

    /**
     * Errors are ignored, so no event is posted and listeners simply get nothing.
     */
    override fun onError(erromsg: String) {
    }


}
