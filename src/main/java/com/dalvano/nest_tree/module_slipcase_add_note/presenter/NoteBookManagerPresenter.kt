/*
 * Removes books from the user's shelf one request at a time and reloads the shelf list for the
 * manager view. deleteBook sends one book_id per call and compares the shared deleteCount with its
 * count argument to decide when to show the confirmation toast. loadBooks sends the same signed
 * shelf request as the picker's loadBooks.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.NoteBookManagerImpl
import com.hjq.toast.ToastUtils

class NoteBookManagerPresenter : AppPresenter<NoteBookManagerImpl>() {
    /**
     * Counts successful deletions; it starts at 0 and only increases in this class.
     */
    private var deleteCount = 0

    fun deleteBook(bookinfoentiy: BookInfoEntiy, count: Int) {
        //参数和csign
        val params  =sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().getUserAccessToken(),
            "ids" to bookinfoentiy.book_id
        )
        val csign = EncryptionUtil.instance.signParamsWithTime(params)
        addSubscription(SlipcaseApiUtil.noteApi.removeFromRack(params, csign),
            object : BaseObserver<Any>(view) {
                override fun showMessage(msg: String?) {

                }

                // Example: three books removed with count 3 each report onBookDeleted; the third
                // success brings deleteCount to 3 and also shows the toast.
                override fun onSuccess(respond: Any) {
                    deleteCount++
                    //全部删除完成后才提示
                    if (deleteCount != count) {
                        (view as NoteBookManagerImpl).onBookDeleted(bookinfoentiy)
                    }else{
                        ToastUtils.show("成功删除")
                        (view as NoteBookManagerImpl).onBookDeleted(bookinfoentiy)
                    }
                }

            })
    }

    fun loadBooks() {
        // Only the user token is sent and signed; the parsed list is cast to MutableList before
        // showBookList.
        val params = sortedMapOf("accesstoken" to AppGlobal.SlipcaseGlobal().getUserAccessToken())
        addSubscription(SlipcaseApiUtil.noteApi.addToRack(params as MutableMap<String, Any>, EncryptionUtil.instance.signParamsWithTime(params)),
            object : BaseObserver<Any>(view) {

                override fun onSuccess(respond: Any) {
                    val entiy = JsonUtils.fromJsonList(respond.toString(), BookInfoEntiy::class.java)
                    (view as NoteBookManagerImpl).showBookList(entiy as MutableList<BookInfoEntiy>)
                }

                override fun showMessage(msg: String?) {

                }
            })
    }
}
