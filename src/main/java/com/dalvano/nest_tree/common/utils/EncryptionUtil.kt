/*
 * Computes request signatures. signParamsWithTime adds a time entry when it is missing; signParams
 * sorts the map, skips null values and appends the password; md5 turns the text into hex. sign and
 * instance only give other names for the same calls.
 */
package com.dalvano.nest_tree.common.utils

import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import java.security.MessageDigest
import java.util.TreeMap

/**
 * Request signature sent in the `signature` header: the MD5 hex of the parameters sorted by key
 * and joined as `k1=v1&k2=v2…&key=<AppGlobal.keyPassword>`. Parameters without a value are left
 * out (they are not sent either); the signed map is the one that is sent.
 */
object EncryptionUtil {

    private const val TIME_KEY = "time"

    /** Kotlin callers reach the same object as `EncryptionUtil.instance`. */
    @JvmStatic
    val instance: EncryptionUtil
        get() = this

    /**
     * Puts the request time into [params] when it has none yet (so the time is sent and signed),
     * then signs the map.
     */
    @JvmStatic
    fun signParamsWithTime(params: MutableMap<String, in String>): String {
        // A time that is already present is kept, so a caller can sign with its own value.
        if (params[TIME_KEY] == null) {
            params[TIME_KEY] = DataTimeUtils.getCurrentTime()
        }
        return signParams(params)
    }

    /**
     * Signs [params] as they are.
     */
    @JvmStatic
    fun signParams(params: Map<String, *>): String {
        // TreeMap orders keys as strings and rejects a null key. Example: {b=2, a=1, c=null} gives
        // "a=1&b=2&key=" followed by the password.
        val sorted = TreeMap<String, Any?>(params)
        val text = StringBuilder()
        for ((key, value) in sorted) {
            if (value == null) {
                continue
            }
            text.append(key).append('=').append(value).append('&')
        }
        text.append("key=").append(AppGlobal.keyPassword)
        return md5(text.toString())
    }

    /**
     * Same as [signParams].
     */
    @JvmStatic
    fun sign(params: Map<String, *>): String = signParams(params)

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of [text].
     */
    @JvmStatic
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            // Masking with 0xff turns a negative byte such as -1 into 255, printed as ff; each
            // byte gives exactly two digits.
            hex.append(String.format("%02x", b.toInt() and 0xff))
        }
        return hex.toString()
    }
}
