package com.dalvano.nest_tree.common_entiy.slipcase.add_note

/**
 * @Description 模糊搜索(联想)结果
 */
data class FuzzySearchBean(
    var book_name: String? = null
)
