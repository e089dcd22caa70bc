/*
 * A single callback hands a rules page its FAQ entries as an ArrayList.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.impl

import com.dalvano.nest_tree.common_entiy.slipcase.recovery.FaqListBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/** View of the rules pages: the FAQ list of one type. */
interface BookRulesViewImpl : IBaseView {
    fun showFaqList(faqList: ArrayList<FaqListBean>)
}
