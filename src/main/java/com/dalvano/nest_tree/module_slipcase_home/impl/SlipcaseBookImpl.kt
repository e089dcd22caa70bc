/*
 * View contract fed by SlipcaseBookPresenter: one callback takes a page of books of a chosen type,
 * the other a page of PinBookData.
 */
package com.dalvano.nest_tree.module_slipcase_home.impl

import com.dalvano.nest_tree.common_entiy.slipcase.home.BookEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookData
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SlipcaseBookImpl: IBaseView {
    fun showBookEntiy(bookEntiy: BookEntiy)
    fun showPinBooks(pinBookData: PinBookData)
}
