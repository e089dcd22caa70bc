/*
 * Two callbacks carrying a verification token or a verification error message.
 */
package com.dalvano.nest_tree.module_slipase_login.impl

interface UmVerifyImpl {
    fun onVerifyToken(token: String?)
    fun onVerifyError(erroMsg: String?)
}
