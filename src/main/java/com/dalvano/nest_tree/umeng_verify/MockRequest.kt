/*
 * Both entry points only log the token under the UmVerify tag; requestLogin simply forwards to
 * requestWithToken.
 */
package com.dalvano.nest_tree.umeng_verify

import com.dalvano.nest_tree.common.utils.PsqLogUtil

/**
 * Records the one-key login token that the verify SDK handed over; the presenters send the token to
 * the backend themselves (onVerifyToken).
 */
object MockRequest {
    @JvmStatic
    fun requestWithToken(token: String?) {
        // A null token is logged as the text "null".
        PsqLogUtil.log("UmVerify", "token received: $token")
    }

    @JvmStatic
    fun requestLogin(token: String?) {
        requestWithToken(token)
    }
}
