/*
 * Offers the same typed get and put methods over MMKV as MmkvHelper, but it takes its instance
 * from MMKV.defaultMMKV() when the object is first used. MMKV must therefore already be
 * initialised before any SpUtil member is touched. Reads of missing keys give false, zero, an
 * empty string or an empty set, and null values or unlisted types passed to put are dropped.
 */
package com.dalvano.nest_tree.lib_base.utils.sp

import android.os.Parcelable

import com.tencent.mmkv.MMKV

import java.util.Collections

object SpUtil {
    /**
     * This is evaluated once, on the first access to SpUtil, and it has no init of its own, so it
     * relies on MMKV.initialize having already run elsewhere, for example in MmkvHelper.init.
     */
    var mmkv: MMKV? = MMKV.defaultMMKV()
    fun clear() {
        mmkv?.clearAll()
    }

    fun getBoolean(key: String): Boolean? {
        return mmkv?.decodeBool(key, false)
    }

    fun getBytes(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }

    fun getDouble(key: String): Double? {
        return mmkv?.decodeDouble(key, 0.0)
    }

    fun getFloat(key: String): Float? {
        return mmkv?.decodeFloat(key, 0.0f)
    }

    fun getInt(key: String): Int? {
        return mmkv?.decodeInt(key, 0)
    }

    fun getLong(key: String): Long? {
        return mmkv?.decodeLong(key, 0L)
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    fun getString(key: String): String? {
        return mmkv?.decodeString(key, "")
    }

    fun getStringSet(key: String): Set<String>? {
        return mmkv?.decodeStringSet(key, Collections.emptySet())
    }

    fun <T : Parcelable> putParcelable(key: String, t: T?) {
        if (t == null) return
        mmkv?.encode(key, t)
    }

    /**
     * The runtime type picks the encode overload; null or any type not listed leaves the stored
     * value unchanged.
     */
    fun put(key: String, any: Any?) {
        when (any) {
            is String -> {
                mmkv?.encode(key, any)
            }

            is Float -> {
                mmkv?.encode(key, any)
            }

            is Boolean -> {
                mmkv?.encode(key, any)
            }

            is Int -> {
                mmkv?.encode(key, any)
            }

            is Long -> {
                mmkv?.encode(key, any)
            }

            is Double -> {
                mmkv?.encode(key, any)
            }

            is ByteArray -> {
                mmkv?.encode(key, any)
            }

            null -> return
        }
    }

    /**
     * A null set is ignored instead of clearing the key.
     */
    fun putStringSet(key: String, sets: Set<String?>?) {
        if (sets == null) return
        mmkv?.encode(key, sets)
    }

    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
