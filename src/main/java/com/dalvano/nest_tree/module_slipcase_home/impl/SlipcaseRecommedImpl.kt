/*
 * View contract through which a screen receives a list of RecommedEntiy items, in addition to the
 * IBaseView callbacks.
 */
package com.dalvano.nest_tree.module_slipcase_home.impl

import com.dalvano.nest_tree.common_entiy.slipcase.home.RecommedEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SlipcaseRecommedImpl: IBaseView {

    fun showRecommended(recommedList:List<RecommedEntiy>)
}
