/*
 * Extends IBaseView with one selection callback carrying a SearchBookEntiy and a book name, the
 * same signature as in ChooseNoteBookImpl.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SearchListImpl:IBaseView{
    //选中事件
    fun onBookSelected(searchBookEntiy: SearchBookEntiy, bookName:String)

}
