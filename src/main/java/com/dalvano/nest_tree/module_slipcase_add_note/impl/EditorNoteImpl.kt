/*
 * Extends IBaseView with a single no-argument callback, onNoteSaved.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface EditorNoteImpl:IBaseView{

    fun onNoteSaved()
}
