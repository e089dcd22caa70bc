/*
 * Two callbacks feed the recovery tab; showActivities takes a nullable list, so implementations
 * must handle null as well as empty.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.impl

import com.dalvano.nest_tree.common_entiy.slipcase.home.RecyActivityEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.FaqListBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/** View of the recovery tab: the FAQ list and the recycling activities. */
interface SlipcaseRecoveryViewImpl : IBaseView {
    fun showFaqList(faqListBean: ArrayList<FaqListBean>)

    fun showActivities(respond: List<RecyActivityEntiy>?)
}
