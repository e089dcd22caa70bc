/*
 * Collects app-wide settings: request codes, key strings, a download directory, an APK file name
 * and nested holder classes for tab titles, SDK credentials, note types and categories. Top-level
 * values live on a singleton object, and @JvmField exposes them to Java as static fields without
 * getters. Every nested class must be instantiated, and each instance keeps its own copy of its
 * values. SlipcaseGlobal reads the stored LoginBean from KVUtils on every call, so results follow
 * the latest saved login.
 */
package com.dalvano.nest_tree.common.app

import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.blankj.utilcode.util.PathUtils

/**
 * General configuration
 *
 */
object AppGlobal {

    //跳转的请求码
    @JvmField
    val DEFAULT_REQUEST_CODE = 10000
    /**
     * Same numbers as RequestCodeConfig's first and second codes, but stored separately, so
     * changing one set leaves the other unchanged.
     */
    @JvmField
    val SECONDARY_REQUEST_CODE = 10001


    @JvmField
    val keyPassword = "YOUR_KEY_PASSWORD"

    @JvmField
    val RSA_PRIVATE_KEY_FIRST = "YOUR_RSA_PRIVATE_KEY_FIRST"

    @JvmField
    val RSA_PRIVATE_KEY_SECOND = "YOUR_RSA_PRIVATE_KEY_SECOND"

    /**
     * Built once, on first access to AppGlobal, under the app-specific external Pictures path. It
     * ends with a slash, so appending apkFileName directly gives a full file path.
     */
    val downloadDir: String = PathUtils.getExternalAppPicturesPath()+ "/" + "nest_tree" + "/" + "download" + "/"

    val apkFileName = "nest_tree_shuke.apk"

    /**
     * Nested classes here are not inner, so they hold no reference to AppGlobal and are created
     * with a plain constructor call.
     */
    class chartGlobal{

        class recommedDota  {
            /**
             * Declared with a getter, so each read builds a fresh two-element array.
             */
            val recommendTitles: Array<String>
                get() = arrayOf(
                    "",""
                )
        }
        class templateDota  {
            /**
             * Strings are resolved through ResLoaderUtils on every read rather than stored. Array
             * order body, face, decorate fixes the tab order.
             */
            val templateTabNames: Array<String>
                get() = arrayOf(
                    ResLoaderUtils.getString(R.string.template_tab_name_body), ResLoaderUtils.getString(R.string.template_tab_name_face),
                    ResLoaderUtils.getString(R.string.template_tab_name_decorate)
                )
        }
    }
    /**
     * Holds no state; each method re-reads storage, so a fresh instance per use behaves the same.
     */
    class SlipcaseGlobal {
        /**
         * Lenient lookup: returns null when no login is stored, whereas getLoginBean throws.
         */
        fun getUserAccessToken(): String? {
            val mmkvUtils = KVUtils.get()
            val loginBean: LoginBean? = mmkvUtils.loginBean
            if (loginBean != null) {
                return loginBean.user_access_token
            } else {
                return null
            }
        }

        /**
         * Despite the nullable return type, this never returns null. A missing login raises
         * IllegalArgumentException, so callers must catch it or check getUserAccessToken first.
         */
        fun getLoginBean(): LoginBean? {
            val mmkvUtils = KVUtils.get()
            val loginBean: LoginBean? = mmkvUtils.loginBean
            if (loginBean != null) {
                return loginBean
            } else {
                throw IllegalArgumentException("cannot get token Log in again ")
            }
        }




        /**
         * First and second match DEFAULT_REQUEST_CODE and SECONDARY_REQUEST_CODE. The third,
         * 520520, is kept far from them so result codes cannot collide.
         */
        class RequestCodeConfig {
            private val requestCodeFirst = 10000
            private val requestCodeSecond = 10001

            private val requestCodeThird = 520520

            fun getRequestCodeSecond(): Int {
                return requestCodeSecond
            }


            fun getRequestCodeFirst(): Int {
                return requestCodeFirst
            }

            fun getRequestCodeThird(): Int {
                return requestCodeThird
            }
        }
        /**
         * Exposes a fixed lookup key through a getter; the value is the same on every instance.
         */
        class TypeMarkConfig {
            private val policyTextKey = "login_click_policy_txt"

            fun getPolicyTextKey(): String {
                return policyTextKey
            }
        }

        /**
         * All fields are private and read through getters except buglyAppId, a public property.
         * grantType holds the OAuth 2.0 client_credentials grant name, paired with getClientId and
         * getClientSecret.
         */
        class SDKKeyConfig {
            private val wechatAppId = "YOUR_WECHAT_APP_ID"
            private val sdkAppKey = "YOUR_SDK_APP_KEY"
            private val secretKey = "YOUR_SECRET_KEY"
            private val apiSecret = "YOUR_API_SECRET"
            private val grantType = "client_credentials"
            private val clientId = "YOUR_CLIENT_ID"
            private val clientSecret = "YOUR_CLIENT_SECRET"
            private val appChannel = "YOUR_APP_CHANNEL"
            private val productId = "YOUR_PRODUCT_ID"
            val buglyAppId = "YOUR_BUGLY_APP_ID"

            fun getClientId(): String {
                return clientId
            }
            fun getClientSecret(): String {
                return clientSecret
            }
            fun getGrantType(): String {
                return grantType
            }

            fun getAppChannel(): String {
                return appChannel
            }
            fun getProductId(): String {
                return productId
            }
            fun getSdkAppKey(): String {
                return sdkAppKey
            }

            fun getSecretKey(): String {
                return secretKey
            }

            fun getApiSecret(): String {
                return apiSecret
            }

            fun getWechatAppId(): String {
                return wechatAppId
            }
        }

        /**
         * setNoteTypes replaces the array on this instance only. getNoteTypes hands out that same
         * array, so a caller's in-place edits show up in later calls.
         */
        class NoteTypeData {
            private var noteTypes = arrayOf("原文","图片","想法","书名")
            fun getNoteTypeList(): List<String> {
                return noteTypes.toList() as MutableList<String>
            }
            fun getNoteTypes(): Array<String> {
                return noteTypes
            }
            fun setNoteTypes(noteTypes:Array<String>){
                this.noteTypes=noteTypes
            }

        }

        /**
         * getCategories and getCategoryValues return the same array object, so both reflect
         * setCategories and any in-place edits.
         */
        class SlipcaseDota {
            /**
             * Holds 23 entries; the trailing comma is allowed in Kotlin argument lists.
             */
            private var categories = arrayOf(
                    "动漫", "游戏", "玄幻",
                    "动漫", "游戏", "玄幻",
                    "动漫", "游戏", "玄幻",
                    "动漫", "游戏", "玄幻",
                    "动漫", "游戏", "玄幻",
                    "动漫", "游戏", "玄幻",
                    "动漫", "游戏", "玄幻",
                    "动漫", "游戏",
            )
            fun getCategories(): Array<String> {
                return categories
            }
            fun getCategoryValues(): Array<String> {
                return categories
            }

            fun setCategories(categories:Array<String>){
                this.categories=categories
            }

        }
    }
}
