/*
 * View contract with a single callback that receives a parsed BookEntiy page, plus the shared
 * IBaseView callbacks.
 */
package com.dalvano.nest_tree.module_slipcase_home.impl

import com.dalvano.nest_tree.common_entiy.slipcase.home.BookEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SlipcaseNovelImpl: IBaseView {
    fun showNovelBook(bookEntiy: BookEntiy)
}
