package com.dalvano.nest_tree.module_slipase_main.impl

/**
 * Outcome of one-tap verification as seen by the main module.
 */
interface UmVerifyImpl {
    fun onVerifyToken(token: String?)
    fun onVerifyError(erroMsg: String?)
}
