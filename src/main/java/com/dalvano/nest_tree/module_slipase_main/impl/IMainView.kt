package com.dalvano.nest_tree.module_slipase_main.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * View callbacks for the main screen's account info, restore and mobile lookup results.
 */
interface IMainView : IBaseView {
    fun onError(msg: String?)
    fun onDataReceived(data: String)
    fun onDataRestored()
    fun showMobile(mobile: String?)
}
