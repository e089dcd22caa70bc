/*
 * Sends signed note requests for the note detail screen: deleting one note and loading a page of a
 * book's notes. Each method builds a key-sorted parameter map and passes it, together with its
 * signature, to the note API. It registers the call through addDisposable, and the results go back
 * to the NoteDeatilImpl view.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.NoteDeatilImpl
import com.hjq.toast.ToastUtils

class NoteDeatilPresenter:AppPresenter<NoteDeatilImpl>() {

    // 删除笔记
    fun deleteNote(noteId: Int) {
        // sortedMapOf keeps the keys in alphabetical order, here accesstoken then id, and the same
        // map is both sent and signed.
        val map=sortedMapOf(
            Pair("accesstoken",AppGlobal.SlipcaseGlobal().getUserAccessToken()),
            Pair("id",noteId)
        )
        addDisposable(SlipcaseApiUtil.noteApi.removeNote(map,
            EncryptionUtil.instance.signParamsWithTime(map)),
            object :BaseObserver<Any>(getView()){
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("删除成功")
                    // Expects the view to still be attached when the response arrives, because
                    // getView() is dereferenced with !!.
                    this@NoteDeatilPresenter.getView()!!.onNoteDeleted()
                }

                override fun showMessage(msg: String?) {}
            }
        )
    }
    // 加载笔记详情
    fun loadNoteDetail(book_id:Long?,page_number:Int){
        // The keys sort as accesstoken, book_id, page, page_size, and page_size is sent as the
        // string "10" rather than a number.
        val map=sortedMapOf(
            Pair("accesstoken",AppGlobal.SlipcaseGlobal().getUserAccessToken()),
            Pair("book_id",book_id),
            Pair("page_size","10"),
            Pair("page",page_number)

        )
        addDisposable(SlipcaseApiUtil.noteApi.getRackInfo(map as MutableMap<String, Any>,
            EncryptionUtil.instance.signParamsWithTime(map)),
            object :BaseObserver<Any>(getView()){
                override fun onSuccess(respond: Any) {
                    val deatilsEntiy = JsonUtils.fromJson(
                        respond.toString(),
                        NoteBookDeatilsEntiy().javaClass
                    ) as NoteBookDeatilsEntiy
                    // Only the note part of the parsed response reaches the view, and it must be
                    // present because it is unwrapped with !!.
                    this@NoteDeatilPresenter.getView()!!.showNoteDetail(deatilsEntiy.note!!)
                }

                override fun showMessage(msg: String?) {}
            }
        )
    }
}
