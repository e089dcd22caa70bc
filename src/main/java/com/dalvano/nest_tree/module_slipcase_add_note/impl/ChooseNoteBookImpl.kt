/*
 * Extends IBaseView with two callbacks. One receives the loaded list of BookInfoEntiy items. The
 * other receives the chosen SearchBookEntiy together with a separate book name.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface ChooseNoteBookImpl:IBaseView{
    // 当笔记本列表加载完成时
    fun showBookList(racklist: List<BookInfoEntiy>)

    fun onBookSelected(searchBookEntiy: SearchBookEntiy, bookName:String)
}
