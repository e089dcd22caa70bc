/*
 * Sends the user's note to the note API, either with a picture uploaded as a multipart part or
 * with a text digest, and runs paragraph OCR on an image. Both note methods build an
 * alphabetically sorted parameter map, sign it with EncryptionUtil.signParamsWithTime and tell the
 * view through onPhotoTaken on success. OCR needs accessToken, which fetchAccessToken fills from
 * its response, so fetchAccessToken has to finish before recognizeParagraph runs or the request
 * carries a null token. pageIndex and accessToken are the state shared between those calls.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.observer.BaseRespondObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.OcrEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.OcrToChartEntiy
import com.dalvano.nest_tree.lib_base.utils.ImageUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.AddNoteImpl
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class AddNotePresenter<T> : AppPresenter<AddNoteImpl>() {
    /**
     * Starts at -1; recognizeParagraph overwrites it with its index argument and increments it
     * when the OCR response arrives.
     */
    var pageIndex = -1
    /**
     * OCR token, null until fetchAccessToken's response is parsed; it is sent under access_token,
     * apart from the user token that note requests send under accesstoken.
     */
    var accessToken: String? = null

    /**
     * Returns without a request when idea, page_number or book_id is empty; the file itself is not
     * checked.
     */
    fun addNoteWithDigest(idea: String, file: File, page_number: String, book_id: String) {
        //参数和csign
        if (StringUtils.isEmpty(idea)
            || StringUtils.isEmpty(page_number)
            || StringUtils.isEmpty(book_id)
        ) return

        // The !! throws NullPointerException when no user access token is stored, before any
        // request is built.
        val params: MutableMap<String, String> = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().getUserAccessToken()!!,
            "idea" to idea,
            "page_number" to page_number,
            "book_id" to book_id
        )
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The picture goes under the form field digest_pic with the file's own name.
        val part = MultipartBody.Part.createFormData("digest_pic", file.name, requestBody)
        val csign = EncryptionUtil.instance.signParamsWithTime(params)
        addDisposable(SlipcaseApiUtil.noteApi.createNoteWithCover(params, part, csign),
            object : BaseObserver<Any>(view) {
                // Left empty, so messages routed here are not shown.
                override fun showMessage(msg: String?) {

                }

                override fun onSuccess(respond: Any) {
                    (view as AddNoteImpl).onPhotoTaken()
                }

            })
    }

    /**
     * All four fields must be non-empty or nothing is sent; unlike the picture variant the user
     * token is not forced with !!, so a null value can go into the map.
     */
    fun addNote(idea: String, digest: String, page_number: String, book_id: String) {
        if (StringUtils.isEmpty(idea)
            || StringUtils.isEmpty(digest)
            || StringUtils.isEmpty(page_number)
            || StringUtils.isEmpty(book_id)
        ) return

        //获取签名
        val params = sortedMapOf(
           "accesstoken" to AppGlobal.SlipcaseGlobal().getUserAccessToken(),
            "idea" to idea,
            "digest" to digest,
            "page_number" to page_number,
            "book_id" to book_id
        )
        val csign = EncryptionUtil.instance.signParamsWithTime(params)

        addDisposable(SlipcaseApiUtil.noteApi.createNote(params, csign),
            object : BaseObserver<Any>(view) {
                override fun showMessage(msg: String?) {

                }

                override fun onSuccess(respond: Any) {
                    (view as AddNoteImpl).onPhotoTaken()
                }

            })

    }

    /**
     * 段落识别
     */
    fun recognizeParagraph(image: String, index: Int) {
        // Example: index 2 makes the view receive 3 with the result, since onNext increments
        // pageIndex before calling onOcrResult.
        pageIndex = index
        // The image is sent as Base64 text from ImageUtils.imageToBase64, with paragraph set to
        // the string "true".
        val params = sortedMapOf(
            "access_token" to accessToken,
            "image" to ImageUtils.imageToBase64(image),
            "paragraph" to "true"
        )
        addSubscription(SlipcaseApiUtil.noteApi.recognizeText(params as MutableMap<String, Any>),
            object : BaseRespondObserver<Any>() {
                override fun onError(e: Throwable?) {

                }

                override fun onComplete() {

                }


                override fun onNext(t: ResponseBody?) {
                    // The body is read once with string(); a null body throws on the !!.
                    val entiy = JsonUtils.fromJson(t!!.string(), OcrToChartEntiy::class.java) as OcrToChartEntiy
                    pageIndex++
                    (view as AddNoteImpl).onOcrResult(entiy, pageIndex)
                }
            })
    }

    /**
     * 获得accessToken
     */
    fun fetchAccessToken() {
        // The credentials come from SDKKeyConfig and are sent with no signature argument, unlike
        // the note requests.
        val params = sortedMapOf(
            "grant_type" to AppGlobal.SlipcaseGlobal.SDKKeyConfig().getGrantType(),
            "client_id" to AppGlobal.SlipcaseGlobal.SDKKeyConfig().getClientId(),
            "client_secret" to AppGlobal.SlipcaseGlobal.SDKKeyConfig().getClientSecret()
        )

        addSubscription(SlipcaseApiUtil.noteApi.requestAccessToken(params),
            object : BaseRespondObserver<Any>() {
                override fun onError(e: Throwable?) {

                }

                override fun onComplete() {

                }

                override fun onNext(t: ResponseBody?) {
                    // Stores the token for later recognizeParagraph calls, then signals the view
                    // through onNoteCreated.
                    val entiy = JsonUtils.fromJson(t!!.string(), OcrEntiy::class.java) as OcrEntiy
                    accessToken = entiy.access_token
                    (view as AddNoteImpl).onNoteCreated()
                }
            })
    }
}
