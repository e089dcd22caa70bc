/*
 * Retrofit @Headers entries: each sets a header named domain to a service key.
 */
package com.dalvano.nest_tree.common.api

object DomainManager {
    //笔记
    const val noteDomain = "domain:note"

    //闪卡
    const val slipcaseDomain = "domain:slipcase"

    //游戏
    const val gameDomain = "domain:game"

    //百度AI
    const val baiduDomain = "domain:baidu"
}
