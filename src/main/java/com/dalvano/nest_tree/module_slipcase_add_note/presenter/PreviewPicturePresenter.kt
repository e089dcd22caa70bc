/*
 * Loads one page of a book's notes for picture preview and hands the book's author name, book name
 * and notes to the PreviewPictureImpl view. The request uses the same key-sorted, signed parameter
 * map and the same getRackInfo call as the note detail presenter, except that the caller can
 * choose the page size.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.PreviewPictureImpl

class PreviewPicturePresenter:AppPresenter<PreviewPictureImpl>() {
    /**
     * page_size defaults to 10, so with page_number 2 the map holds accesstoken, book_id, page 2
     * and page_size 10.
     */
    fun loadPreviewPage(book_id:Long?,page_number:Int,page_size:Int=10){
        val map = sortedMapOf(
            Pair("accesstoken", AppGlobal.SlipcaseGlobal().getUserAccessToken()),
            Pair("book_id", book_id),
            Pair("page_size", page_size),
            Pair("page", page_number),

            )
        addDisposable(SlipcaseApiUtil.noteApi.getRackInfo(map as MutableMap<String, Any>,
            EncryptionUtil.instance.signParamsWithTime(map)),
            object : BaseObserver<Any>(getView()) {
                override fun onSuccess(respond: Any) {
                    val deatilsEntiy = JsonUtils.fromJson(
                        respond.toString(),
                        NoteBookDeatilsEntiy().javaClass
                    ) as NoteBookDeatilsEntiy
                    // The response must contain the book with both author_name and book_name, and
                    // the note, because each is unwrapped with !!.
                    this@PreviewPicturePresenter.getView()!!.showPreview(
                        deatilsEntiy.book!!.author_name!!,
                        deatilsEntiy.book!!.book_name!!,
                        deatilsEntiy.note!!
                    )
                }

                override fun showMessage(msg: String?) {}
            }
        )
    }
}
