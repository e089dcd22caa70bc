/*
 * Drives the book search list. searchBooks fetches a page of matching books and reports the first
 * title to the SearchListImpl view. returnToSearchActivity creates a rack entry for a chosen book
 * and then closes screens. Both methods build a key-sorted parameter map, sign it through
 * EncryptionUtil, and register the call with addDisposable.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteSearchActivity
import com.dalvano.nest_tree.module_slipcase_add_note.impl.SearchListImpl

class SearchListPresenter:AppPresenter<SearchListImpl>() {
    fun returnToSearchActivity(book_id:Long) {
        // Besides the token and book id, the map carries a time value from
        // DataTimeUtils.getCurrentTime(), and that value is also part of what gets signed.
        val map =
            sortedMapOf(
                Pair("accesstoken", AppGlobal.SlipcaseGlobal().getUserAccessToken()),
                Pair("book_id", book_id),
                Pair("time",  DataTimeUtils.getCurrentTime())
            )
        addDisposable(SlipcaseApiUtil.noteApi.createRack(map,
            EncryptionUtil.instance.signParamsWithTime(map)),
            object : BaseObserver<Any>(getView()) {
                override fun onSuccess(respond: Any) {
                    // Screens are closed only after createRack succeeds: first any
                    // NoteSearchActivity, then the current activity.
                    ActivityManager.finishActivity(NoteSearchActivity().javaClass)
                    ActivityManager.finishCurrentActivity()
                }

                override fun showMessage(msg: String?) {}
            })
    }
    fun searchBooks(accesstoken:String,content:String,page_number:Int){
        val map =
            sortedMapOf(
                Pair("accesstoken",  accesstoken),
                Pair("search_name", content),
                Pair("page_size", 10),
                Pair("page", page_number)
            )

        addDisposable(SlipcaseApiUtil.noteApi.searchBooks(map,
            EncryptionUtil.instance.signParamsWithTime(map)),
            object : BaseObserver<Any>(getView()) {
                override fun onSuccess(respond: Any) {
                    val entiy =
                        JsonUtils.fromJson(
                            respond.toString(),
                            SearchBookEntiy::class.java
                        ) as SearchBookEntiy
                    // data must be non-null. With at least one result, the first entry's book_name
                    // is passed on, and if that name is null the view is not called at all. With
                    // zero results, the placeholder text is passed instead.
                    if (entiy.data!!.size>0){
                        entiy.data?.get(0)?.book_name?.let {

                            this@SearchListPresenter.getView()!!.onBookSelected(entiy, it)
                        }
                    }else{
                        this@SearchListPresenter.getView()!!.onBookSelected(entiy,"暂无搜索内容")
                    }

                }

                override fun showMessage(msg: String?) {}
            })

    }
}
