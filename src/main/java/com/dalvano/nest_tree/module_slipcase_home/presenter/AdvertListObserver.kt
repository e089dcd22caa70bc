/*
 * Handles the getAdvertList response: the body's string form is parsed into an AdvertEntiy, stored
 * on the presenter's advert field, then shown through the view, which must be a SlipcaseHomeImpl.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseHomeImpl
import com.xuexiang.xaop.annotation.DebugLog

/**
 * 广告信息观察类
 */
class AdvertListObserver(private val presenter: SlipcaseHomePresenter<*>, view: IBaseView?) :
    BaseObserver<Any>(view) {

    /**
     * msg is ignored; the local throw and catch only prints a stack trace.
     */
    override fun showMessage(msg: String?) {
        try {
            throw IllegalArgumentException("The AdvertEntiy cannot be null")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @DebugLog
    override fun onSuccess(respond: Any) {
        // The field is written first and then read back with !!, so a null parse result throws
        // before the view is called.
        presenter.advert = JsonUtils.parseObject(
            respond.toString(),
            AdvertEntiy::class.java
        )
        (presenter.view as SlipcaseHomeImpl).showAdvert(presenter.advert!!)
    }


}
