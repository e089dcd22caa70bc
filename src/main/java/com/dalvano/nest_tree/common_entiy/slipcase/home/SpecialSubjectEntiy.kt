/*
 * Keeps the subject's description and one page of its books as two nullable parts. Either may be
 * null on its own, so each needs its own null check.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

/**
 * @Description 专题：专题信息和一页书籍
 */
class SpecialSubjectEntiy {
    var info: InfoBean? = null
    var book: BookBean? = null

    class InfoBean {
        var title: String? = null
        var image: String? = null
        var introduce: String? = null
        var recommend_name: String? = null
    }

    /**
     * Repeats the paging fields and book list of SellBookEntiy as a separate nested type.
     */
    class BookBean {
        var current_page: Int? = null
        var to: Int? = null
        var total: Int? = null
        var data: MutableList<BookInfoEntiy>? = null
    }
}
