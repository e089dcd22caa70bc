/*
 * Wraps one MMKV instance behind typed get and put methods keyed by string. init must run first:
 * it initialises MMKV and stores the default instance in mmkv. Until then every read returns null,
 * and every write, remove or clear does nothing. Once initialised, reads of a missing key return
 * false, zero, an empty string or an empty set, depending on the type.
 */
package com.dalvano.nest_tree.lib_base.utils.sp

import android.content.Context
import android.os.Build
import android.os.Parcelable

import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV

import java.util.Collections

object MmkvHelper {
    /**
     * Set by init once MMKV has been initialised; null until then.
     */
    var mmkv: MMKV? = null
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
     * The runtime type picks the MMKV encode overload; a null value or any type not listed, such
     * as a Set or a Parcelable, stores nothing.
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
     * A null set is ignored instead of clearing the key; remove is the call that deletes a value.
     */
    fun putStringSet(key: String, sets: Set<String?>?) {
        if (sets == null) return
        mmkv?.encode(key, sets)
    }

    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun init(context: Context) {
        // This folder is used only on the KitKat branch, where the native library is loaded
        // through ReLinker; other versions use MMKV's default root directory.
        val rootDir = context.filesDir.absolutePath + "/mmkv/mmkvhelper/"
        // On KitKat the native library is loaded through ReLinker
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            MMKV.initialize(context, rootDir, MMKV.LibLoader { libName -> ReLinker.loadLibrary(context, libName) })
        } else {
            MMKV.initialize(context)
        }
        mmkv = MMKV.defaultMMKV()
    }
}
