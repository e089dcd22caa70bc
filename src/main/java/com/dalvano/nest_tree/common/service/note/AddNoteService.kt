package com.dalvano.nest_tree.common.service.note

import com.alibaba.android.arouter.facade.template.IProvider
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

/**
 * Book-shelf service of the add-note module, fetched through ARouter by its interface.
 */
interface AddNoteService : IProvider {

    /**
     * The books on the local shelf, headed by a null entry that stands for the "add" slot.
     */
    fun getBookRackList(): MutableList<BookInfoEntiy?>?
}
