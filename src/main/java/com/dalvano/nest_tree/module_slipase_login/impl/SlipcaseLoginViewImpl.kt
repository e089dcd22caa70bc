/*
 * Callbacks the login presenter uses to report loading, sent codes, login success, errors, account
 * data and a fetched mobile number.
 */
package com.dalvano.nest_tree.module_slipase_login.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SlipcaseLoginViewImpl : IBaseView {
    fun showLoading()
    fun onCodeSent()
    fun onLoginSuccess()
    fun onError(msg: String?)
    fun onDataReceived(data: String)
    fun onDataRestored()
    fun showMobile(mobile: String?)
    fun onVerifyFinish()
}
