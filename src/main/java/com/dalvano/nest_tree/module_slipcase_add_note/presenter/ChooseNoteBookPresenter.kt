/*
 * Loads the user's shelved books and searches the book catalogue for the book-picker view.
 * loadBooks signs the user access token and hands the parsed BookInfoEntiy list to showBookList;
 * searchBooks sends a signed paged query that carries no access token and forwards only a hit that
 * has a book name.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.ChooseNoteBookImpl

class ChooseNoteBookPresenter : AppPresenter<ChooseNoteBookImpl>() {

    fun loadBooks() {
        // The same params map is both sent and signed, so the signature covers exactly the
        // accesstoken entry.
        val params =  sortedMapOf("accesstoken" to AppGlobal.SlipcaseGlobal().getUserAccessToken())
        addSubscription(SlipcaseApiUtil.noteApi.addToRack(params as MutableMap<String, Any>, EncryptionUtil.instance.signParamsWithTime(params)),
            object : BaseObserver<Any>(view) {
                override fun showMessage(msg: String?) {

                }

                override fun onSuccess(respond: Any) {
                    // respond is turned back into JSON text with toString() before being parsed as
                    // a list.
                    val entiy = JsonUtils.fromJsonList(respond.toString(), BookInfoEntiy::class.java) as MutableList<BookInfoEntiy>
                    (view as ChooseNoteBookImpl).showBookList(entiy)
                }

            })
    }


    fun searchBooks(content: String, page_number: Int) {
        // Page size is fixed at 10; sortedMapOf puts the keys in the order page, page_size,
        // search_name.
        val params  = sortedMapOf(
            "search_name" to content,
            "page_size" to 10,
            "page" to page_number
        )
        addDisposable(SlipcaseApiUtil.noteApi.searchBooks(params, EncryptionUtil.instance.signParamsWithTime(params)),
            object :BaseObserver<Any>(view){
                override fun showMessage(msg: String?) {

                }

                override fun onSuccess(respond: Any) {
                    val entiy =
                        JsonUtils.fromJson(respond.toString(), SearchBookEntiy::class.java) as SearchBookEntiy
                    // onBookSelected is called, with the whole result and that name, only when
                    // data has a first entry with a non-null book_name; an empty or null list
                    // leaves the view untouched.
                    entiy.data?.getOrNull(0)?.book_name?.let { (view as ChooseNoteBookImpl).onBookSelected(entiy, it) }
                }

            })
    }
}
