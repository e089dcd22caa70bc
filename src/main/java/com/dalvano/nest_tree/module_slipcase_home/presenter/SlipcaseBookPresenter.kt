/*
 * Loads two paged book lists for a SlipcaseBookImpl view, one filtered by book type and one of pin
 * books, each with page size 10. Both methods build a sorted, time-stamped parameter map, sign it
 * and register the request through addDisposable. On success the string form of the response is
 * parsed and pushed to the view, which must be attached because it is accessed with !!. The
 * type-filtered page is also kept in bookEntiy, while the pin-book page is only passed on.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookData
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseBookImpl
import java.util.SortedMap

class SlipcaseBookPresenter: AppPresenter<SlipcaseBookImpl>() {
    /**
     * Last type-filtered page; it is unset until loadBooksByType first succeeds, and reading it
     * earlier throws.
     */
    lateinit var bookEntiy: BookEntiy

    /**
     *按图书分类加载图书
     */
    fun loadBooksByType(page_number: Int, book_type_id :String?){
        val paramsMap: SortedMap<String, Any?> = sortedMapOf()
        paramsMap["time"] = DataTimeUtils.getCurrentTime()
        paramsMap["page"] = page_number
        paramsMap["page_size"] = "10"
        // book_type_id may be null and is then kept in the map as a null value, not left out.
        paramsMap["book_type_id"] = book_type_id
        val sign =
                EncryptionUtil.signParamsWithTime(paramsMap)
        addDisposable(
                SlipcaseApiUtil.slipcaseHomeApi.listBooks(paramsMap, sign),
                object : BaseObserver<Any>(view) {

                    override fun onSuccess(respond: Any) {

                        // Unlike the other parsers here, this uses parseObject with !!. A null
                        // parse result throws NullPointerException before bookEntiy is assigned,
                        // which leaves the previous page in place.
                        bookEntiy =
                                JsonUtils.parseObject(
                                        respond.toString(),
                                        BookEntiy::class.java
                                )!!
                        (view as SlipcaseBookImpl?)!!.showBookEntiy(bookEntiy)

                    }

                    override fun showMessage(msg: String?){
                    }

                })
    }


    /**
     * 加载拼图列表
     */
    fun loadPinBooks(page_number: Int){
        // Same paging parameters as loadBooksByType but with no type filter, sent to
        // groupInfoApi.bookList instead of slipcaseHomeApi.
        val paramsMap: SortedMap<String, Any?> = sortedMapOf()
        paramsMap["time"] = DataTimeUtils.getCurrentTime()
        paramsMap["page"] = page_number
        paramsMap["page_size"] = "10"
        val sign =
                EncryptionUtil.signParamsWithTime(paramsMap)
        addDisposable(
                SlipcaseApiUtil.groupInfoApi.bookList(paramsMap, sign),
                object : BaseObserver<Any>(view) {

                    override fun onSuccess(respond: Any) {

                        // The parsed page lives only in this local value; no field on the
                        // presenter keeps it.
                        val pinBookData =
                                JsonUtils.fromJson(
                                        respond.toString(),
                                        PinBookData::class.java
                                ) as PinBookData
                        (view as SlipcaseBookImpl?)!!.showPinBooks(pinBookData)

                    }

                    override fun showMessage(msg: String?){
                    }

                })
    }
}
