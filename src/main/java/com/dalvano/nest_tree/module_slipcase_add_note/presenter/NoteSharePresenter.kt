/*
 * Presenter bound to a plain IBaseView that declares no requests of its own.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.lib_net.impl.IBaseView

class NoteSharePresenter:AppPresenter<IBaseView>() {

}
