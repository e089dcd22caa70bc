/*
 * Handles the getRecycleActivities response by parsing the body's string form as a list of
 * RecyActivityEntiy and passing it straight to showRecyActivities; unlike the advert and home list
 * observers it stores nothing on the presenter.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecyActivityEntiy
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseHomeImpl
import com.xuexiang.xaop.annotation.DebugLog

class RecycleActivitiesObserver(
    private val presenter: SlipcaseHomePresenter<*>,
    view: IBaseView?
) : BaseObserver<Any>(view) {

    /**
     * Error messages are discarded with no output.
     */
    override fun showMessage(msg: String?) {}

    @DebugLog
    override fun onSuccess(respond: Any) {
        val json = respond.toString()
        // A null list from parseList throws here, so the view is only ever called with a non-null
        // list.
        val recyActivityEntiyList = JsonUtils.parseList(json, RecyActivityEntiy::class.java)!!
        (presenter.view as SlipcaseHomeImpl).showRecyActivities(recyActivityEntiyList)
    }


}
