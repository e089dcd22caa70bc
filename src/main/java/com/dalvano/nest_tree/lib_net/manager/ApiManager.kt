package com.dalvano.nest_tree.lib_net.manager

/**
 * 接口管理
 */
object ApiManager {
    /**  默认 */
    const val defaultBaseUrl: String = "https://shop-api.example/"
    /**  备用 */
    const val secondaryBaseUrl: String = "https://shop-api.example/"
    /**  备用 */
    const val tertiaryBaseUrl: String = "https://shop-api.example/"
    /** 笔记*/
    const val noteBaseUrl: String = "https://note.shop-api.example/"
    /** AI*/
    const val aipBaseUrl: String = "https://aip.baidubce.com/"

    /** 兜底地址*/
    const val fallbackBaseUrl: String = "https://shop-api.example/"

}
