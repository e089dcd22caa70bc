/*
 * Declares the note-domain endpoints for books, racks and notes, plus two baidu-domain calls for
 * an OAuth token and text recognition. The note calls use four request styles: query maps with an
 * empty POST body, form-encoded @FieldMap bodies, multipart uploads with a cover part, and
 * multipart fields built from a RequestBody map. Every note call takes a signature header and
 * yields BaseEntity<Any>. The two baidu calls take no signature and return the raw ResponseBody
 * for the caller to parse.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.common.api.DomainManager
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

interface NoteApi {

    companion object {
        /**
         * These paths have no leading slash, so Retrofit appends them to the base URL's own path
         * instead of replacing it, unlike the slash-rooted paths in the other interfaces.
         */
        const val oauthTokenPath = "oauth/2.0/token"
        const val ocrBasicPath = "rest/2.0/ocr/v1/accurate_basic"
        const val bookSearchRelationPath = "api/book/search/relation"
        const val bookSearchPath = "api/book/search"
        const val bookCreatePath = "api/book/create"
        const val rackCreatePath = "api/book/rack/create"
        const val rackPath = "api/book/rack"
        const val removeRackPath = "api/remove/rack"
        const val createNotePath = "api/create/note"
        const val rackInfoPath = "api/book/rack/info"
        const val removeNotePath = "api/remove/note"
        const val editNotePath = "api/book/note/edit"
    }

    @Headers(DomainManager.noteDomain)
    @POST(bookSearchRelationPath)
    fun searchRelatedBooks(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers(DomainManager.noteDomain)
    @POST(bookSearchPath)
    fun searchBooks(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers(DomainManager.noteDomain)
    @POST(bookCreatePath)
    @Multipart
    fun createBookWithCover(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?,
        @Part book_conver: MultipartBody.Part): Observable<BaseEntity<Any>>

    @Headers(DomainManager.noteDomain)
    @POST(rackCreatePath)
    fun createRack(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * Form-encoded: Retrofit writes each entry with toString() into the body. The map is non-null
     * Any, and a null key or value would throw.
     */
    @FormUrlEncoded
    @Headers(DomainManager.noteDomain)
    @POST(rackPath)
    fun addToRack(
        @FieldMap params: MutableMap<String, Any>,
        @Header("signature") signature: String?,
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.noteDomain)
    @POST(removeRackPath)
    fun removeFromRack(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.noteDomain)
    @POST(createNotePath)
    fun createNote(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * Same path as createNote, but sent as multipart so a cover part can go along; the query
     * fields are handled the same way.
     */
    @Headers(DomainManager.noteDomain)
    @POST(createNotePath)
    @Multipart
    fun createNoteWithCover(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Part book_conver: MultipartBody.Part,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * Form-encoded like addToRack, so the rack parameters travel in the body rather than the URL.
     */
    @FormUrlEncoded
    @Headers(DomainManager.noteDomain)
    @POST(rackInfoPath)
    fun getRackInfo(
        @FieldMap params: MutableMap<String, Any>,
        @Header("signature") signature: String?,
        ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.noteDomain)
    @POST(removeNotePath)
    fun removeNote(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers(DomainManager.noteDomain)
    @POST(editNotePath)
    fun editNote(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * Multipart twin of editNote on the same path, adding the cover part while the other fields
     * stay in the query string.
     */
    @Headers(DomainManager.noteDomain)
    @POST(editNotePath)
    @Multipart
    fun editNoteWithCover(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Part book_conver: MultipartBody.Part,
        @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * Same path as createBookWithCover, but the fields travel as multipart parts from the
     * RequestBody map, each part named by its map key, instead of in the query string.
     */
    @Headers(DomainManager.noteDomain)
    @POST(bookCreatePath)
    @Multipart
    fun createBookWithParts(
        @PartMap params: MutableMap<String, RequestBody>,
        @Part book_conver: MultipartBody.Part,
        @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    //上方是笔记接口

    @FormUrlEncoded
    @Headers(DomainManager.baiduDomain)
    @POST(ocrBasicPath)
    fun recognizeText(
        @FieldMap params: MutableMap<String, Any>
    ): Observable<ResponseBody>

    /**
     * No signature header and no BaseEntity wrapping. The subscriber gets the raw ResponseBody,
     * which can be read once and must be closed, and reading it with string() closes it.
     */
    @Headers(DomainManager.baiduDomain)
    @POST(oauthTokenPath)
    fun requestAccessToken(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Observable<ResponseBody>

}
