/*
 * Loads one page of books for a given book type from the slipcase home API and hands the parsed
 * result to the view. loadBooks builds a sorted parameter map, signs it with the current time, and
 * subscribes through addDisposable. On success the response text is parsed into bookEntiy and
 * passed to showNovelBook.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookEntiy
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseNovelImpl
import java.util.SortedMap
import java.util.TreeMap

class SlipcaseNovelPresenter : AppPresenter<SlipcaseNovelImpl>() {
    /**
     * Assigned only in onSuccess, so reading it before the first successful response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookEntiy: BookEntiy

    fun loadBooks(page_number: Int, book_type_id: String?) {
        val bookTypeText = "" + book_type_id
        // 获取当前时间戳
        val currenttime: String = DataTimeUtils.getCurrentTime()
        // 排序参数 (按字母顺序排序)
        val params: SortedMap<String, Any?> = TreeMap()
        params["time"] = currenttime
        params["page"] = page_number
        params["page_size"] = "10"
        // A null book_type_id is stored as a null value, which TreeMap allows because only keys
        // are compared.
        params["book_type_id"] = book_type_id
        val observable2 =
            SlipcaseApiUtil.slipcaseHomeApi.listBookCatalog(
                params, EncryptionUtil.signParamsWithTime(params)
            )
        addDisposable(observable2, object : BaseObserver<Any>(getView()) {
            override fun onSuccess(respond: Any) {
                // The !! throws if parseBean yields null, so the view is never called with an
                // empty entity.
                bookEntiy = JsonUtils.parseBean<BookEntiy>(
                    respond.toString(),
                    BookEntiy::class.java
                )!!
                getView()!!.showNovelBook(bookEntiy)
            }

            // Left empty, so messages sent to showMessage are not shown by this presenter.
            override fun showMessage(msg: String?) {}
        })
    }
}
