package com.dalvano.nest_tree.lib_net

/**
 * 网络层抛出的业务异常，errorCode 为服务端或本地错误码
 */
class ApiException(val errorCode: Int, message: String?) : RuntimeException(message)
