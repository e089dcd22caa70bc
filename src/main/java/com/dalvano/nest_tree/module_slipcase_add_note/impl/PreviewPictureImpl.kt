/*
 * Extends IBaseView with one callback that receives an author name, a book name and a NoteBean
 * together.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface PreviewPictureImpl:IBaseView{

    fun showPreview(authorName: String,bookName:String,notebean: NoteBookDeatilsEntiy.NoteBean)
}
