/*
 * View contract through which a screen receives one parsed page of search results as a
 * SellBookEntiy, on top of the shared IBaseView callbacks.
 */
package com.dalvano.nest_tree.module_slipcase_home.impl

import com.dalvano.nest_tree.common_entiy.slipcase.home.SellBookEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SellBookImpl: IBaseView {
    fun showSellBooks(sellbooklist: SellBookEntiy)
}
