/*
 * View contract through which a screen receives one SpecialSubjectEntiy, on top of the shared
 * IBaseView callbacks.
 */
package com.dalvano.nest_tree.module_slipcase_home.impl

import com.dalvano.nest_tree.common_entiy.slipcase.home.SpecialSubjectEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SpecialSubjectImpl: IBaseView {
    fun showSpecialSubject(specialsubjectentiy: SpecialSubjectEntiy)
}
