/*
 * Extends IBaseView with a no-argument deletion callback and a callback that receives a
 * NoteBookDeatilsEntiy.NoteBean.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface NoteDeatilImpl:IBaseView{

    fun onNoteDeleted()

    fun showNoteDetail(notebean: NoteBookDeatilsEntiy.NoteBean)
}
