/*
 * Extends IBaseView with one callback that receives a list of FuzzySearchBean results.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SearchImpl:IBaseView{

    fun showFuzzyResults(list: List<FuzzySearchBean>)
}
