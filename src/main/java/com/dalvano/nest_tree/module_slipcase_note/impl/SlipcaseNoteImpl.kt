/*
 * View callbacks for the note screen: a loaded book list, or a failure signal.
 */
package com.dalvano.nest_tree.module_slipcase_note.impl

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SlipcaseNoteImpl: IBaseView {
   fun showBookList(racklist:MutableList<BookInfoEntiy?>)
   fun onLoadFailed()
}
