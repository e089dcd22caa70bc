/*
 * Extends IBaseView with two callbacks: one for a deleted BookInfoEntiy, and one for the loaded
 * book list, passed as a mutable list.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface NoteBookManagerImpl:IBaseView{

    fun onBookDeleted(bookInfoEntiy: BookInfoEntiy)

    // 当笔记本列表加载完成时
    fun showBookList(racklist: MutableList<BookInfoEntiy>)

}
