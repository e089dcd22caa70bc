/*
 * Screen-side callback that a presenter calls with the parsed guess-you-like books once loading
 * succeeds.
 */
package com.dalvano.nest_tree.common.impl

import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * View of [com.dalvano.nest_tree.common.fragment.YouLikePresenter]: receives the "guess you like" books.
 */
interface LikeViewImpl : IBaseView {

    fun showGuessLike(bean: BookGuessLikeBean)
}
