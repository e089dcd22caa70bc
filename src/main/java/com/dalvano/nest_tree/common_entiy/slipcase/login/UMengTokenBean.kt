package com.dalvano.nest_tree.common_entiy.slipcase.login

/**
 * Describe : 一键登录 token 换取的手机号
 */
class UMengTokenBean {
    var data: DataBean? = null

    class DataBean {
        var mobile: String? = null
    }
}
