package com.dalvano.nest_tree.lib_net.code

/**
 * 网络状态值定义
 */
object NetGlobleStatusCode {

    /**
     * 请求方法未发生错误
     */
    const val successCode = 200

    /**
     * Token错误
     */
    var tokenErrorCode = 10

    /**
     * 踢人下线
     */
    var kickOutCode = 11

    /**
     * 服务器开小差
     */
    var serverErrorCode = 500

    /**
     * 账户已冻结
     */
    var accountFrozenCode = 410000

    /**
     * 错误请求
     */
    var badRequestCode = 400

    /**
     * 网络错误
     */
    var networkErrorCode = 10001

    /***
     * http 重定向 多重选择
     */
    var redirectHoldCode = 309

    /***
     * http 重定向 default:临时重定向
     */
    var temporaryRedirectCode = 307

    /***
     * http 重定向 永久重定向
     */
    var permanentRedirectCode = 308
}
