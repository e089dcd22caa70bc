/*
 * Fields stay at zero, empty text and null until Gson fills them.
 */
package com.dalvano.nest_tree.lib_net.entiy

/**
 * 接口返回的统一外层结构：code 为状态码，msg 为提示，data 为业务数据
 */
class BaseEntity<T> {
    val code: Int = 0
    val msg: String = ""
    val data: T? = null
}
