/*
 * Holds one list of hot searches, which stays null until assigned.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

/**
 * @Description 热门搜索，一页；首页滚动提示和搜索页热搜共用
 */
class AdvertEntiy {
    var data: MutableList<HotSearchEntiy>? = null
}
