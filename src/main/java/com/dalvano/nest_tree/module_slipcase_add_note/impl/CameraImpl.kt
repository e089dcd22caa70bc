/*
 * Declares no members of its own beyond those inherited from IBaseView.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface CameraImpl:IBaseView{
}
