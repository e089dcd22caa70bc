/*
 * Creates a book by hand, sending its details and a cover picture as a multipart request and
 * calling onBookCreated on the view when the server accepts it.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.CreateManuallyBookImpl
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CreateManuallyBookPresenter : AppPresenter<CreateManuallyBookImpl>() {

    fun createBook(
        accesstoken: String?,
        book_name: String, author_name: String, press: String, publish_year: String, file: File
    ) {
        // Any empty text field, including a null or empty accesstoken, ends the call with no
        // request; the file is not checked.
        if (StringUtils.isEmpty(accesstoken)
            || StringUtils.isEmpty(book_name)
            || StringUtils.isEmpty(author_name)
            || StringUtils.isEmpty(press)
            || StringUtils.isEmpty(publish_year)
        ) return

        //获取签名
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The cover is sent under the form field book_pic with the file's own name.
        val part = MultipartBody.Part.createFormData("book_pic", file.name, requestBody)
        // Unlike the note requests, the time entry is added here explicitly and the map is signed
        // with signParams rather than signParamsWithTime.
        val params = sortedMapOf(
            "accesstoken" to accesstoken,
            "book_name" to book_name,
            "author_name" to author_name,
            "press" to press,
            "publish_year" to publish_year,
            "time" to DataTimeUtils.getCurrentTime()
        )
        val csign = EncryptionUtil.instance.signParams(params)

        addDisposable(SlipcaseApiUtil.noteApi.createBookWithCover(params, csign, part),

        object : BaseObserver<Any>(view) {
        // Empty, so no message from this request is shown.
        override fun showMessage(msg: String?) {

        }

        override fun onSuccess(respond: Any) {
            (view as CreateManuallyBookImpl).onBookCreated()
        }

    })
    }
}
