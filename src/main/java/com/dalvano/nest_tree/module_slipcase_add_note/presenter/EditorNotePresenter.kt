/*
 * Saves edits to an existing note, identified by its id, either with a new digest picture or with
 * a text digest. Each method builds a sorted parameter map, signs it with signParamsWithTime and
 * calls onNoteSaved on the view on success; messages are not shown.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.module_slipcase_add_note.impl.EditorNoteImpl
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditorNotePresenter : AppPresenter<EditorNoteImpl>() {

    /**
     * No field is checked here, so empty strings are sent as they are, and the !! on the user
     * token throws NullPointerException when no token is stored.
     */
    fun updateNoteWithDigest(idea: String, file: File, page_number: String, note_id: String) {
        //参数和csign
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The picture is sent as the digest_pic form field, the same field name used when a note
        // is created.
        val part = MultipartBody.Part.createFormData("digest_pic", file.name, requestBody)

        // The note goes under the key id, where creation requests send book_id instead.
        val params = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().getUserAccessToken()!!,
            "idea" to idea,
            "page_number" to page_number,
            "id" to note_id,
        )
        val csign = EncryptionUtil.instance.signParamsWithTime(params)
        addDisposable(SlipcaseApiUtil.noteApi.editNoteWithCover(params, part, csign), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                (view as EditorNoteImpl).onNoteSaved()
            }

            override fun showMessage(msg: String?) {
            }
        })
    }

    /**
     * The text variant leaves the user token nullable, so a missing token becomes a null map value
     * instead of an exception.
     */
    fun updateNote(idea: String, digest: String, page_number: String, note_id: String) {
        //获取签名
        val params = sortedMapOf(
           "accesstoken" to AppGlobal.SlipcaseGlobal().getUserAccessToken(),
            "idea" to idea,
            "digest" to digest,
            "page_number" to page_number,
            "id" to note_id
        )
        val csign = EncryptionUtil.instance.signParamsWithTime(params)

        addDisposable(SlipcaseApiUtil.noteApi.editNote(params, csign), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                (view as EditorNoteImpl).onNoteSaved()
            }

            override fun showMessage(msg: String?) {
            }
        })

    }
}
