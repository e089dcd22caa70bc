/*
 * Handles the getHomeList response: the body's string form is parsed into a BookTagEntiy, stored
 * on the presenter's bookTag field, then passed to showBookTags on the view, which must be a
 * SlipcaseHomeImpl.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookTagEntiy
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseHomeImpl
import com.xuexiang.xaop.annotation.DebugLog

/**
 * 首页书籍信息观察类
 */
class HomeListObserver(private val presenter: SlipcaseHomePresenter<*>, view: IBaseView?) :
    BaseObserver<Any>(view) {

    /**
     * msg is ignored; the local throw and catch only prints a stack trace.
     */
    override fun showMessage(msg: String?) {
        try {
            throw IllegalArgumentException("The booktagentiy cannot be null")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @DebugLog
    override fun onSuccess(respond: Any) {
        // Reading the field back with !! means a null parse result throws before the view is
        // called.
        presenter.bookTag = JsonUtils.parseObject(
            respond.toString(),
            BookTagEntiy::class.java
        )
        (presenter.view as SlipcaseHomeImpl).showBookTags(presenter.bookTag!!)
    }


}
