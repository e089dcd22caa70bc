/*
 * One page of book search results with its paging numbers; every field stays null until assigned.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

/**
 * @Description 搜索书籍结果，一页
 */
class SearchBookEntiy {
    var current_page: Int? = null
    var to: Int? = null
    var total: Int? = null
    var data: MutableList<BookInfoEntiy>? = null
}
