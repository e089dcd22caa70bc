/*
 * Receives the getAppVersion check result and only logs its string form at error level through
 * Logger; nothing is stored on the presenter or shown in the view.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.orhanobut.logger.Logger
import com.xuexiang.xaop.annotation.DebugLog

class AppVersionObserver(private val presenter: SlipcaseHomePresenter<*>, view: IBaseView?) : BaseObserver<Any>(view) {

    /**
     * msg is dropped; only the trace of a locally thrown and caught exception is printed.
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
        Logger.e(respond.toString())
    }


}
