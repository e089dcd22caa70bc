/*
 * Request callback contract: success delivers the response object, failure a message string.
 */
package com.dalvano.nest_tree.common.impl

interface RequestCallbakImpl {
    //请求成功
    fun onSuccess(respond: Any)
    //请求失败
    fun onError(erromsg: String)
}
