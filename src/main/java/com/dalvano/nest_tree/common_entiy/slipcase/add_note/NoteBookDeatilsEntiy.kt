/*
 * Holds a book's title and author together with one page of its notes.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

/**
 * @Description 书架上一本书的笔记：书籍信息和一页笔记
 */
class NoteBookDeatilsEntiy {
    var book: BookBean? = null
    var note: NoteBean? = null

    class BookBean {
        var book_name: String? = null
        var author_name: String? = null
    }

    class NoteBean {
        var current_page: Int? = null
        var to: Int? = null
        var total: Int? = null
        /**
         * Stays null until it is assigned.
         */
        var data: MutableList<NoteDeatilsEntiy>? = null
    }
}
