/*
 * Holds only a nullable accessToken for the camera view and makes no requests of its own.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.module_slipcase_add_note.impl.CameraImpl

class CameraPresenter<T> : AppPresenter<CameraImpl>() {
    var accessToken: String? = null
}
