package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart

/**
 * Describe : 回收和购买的禁用地区
 */
data class DisableAddressBean(
    val  buy:String,
    val recovery:String
)
