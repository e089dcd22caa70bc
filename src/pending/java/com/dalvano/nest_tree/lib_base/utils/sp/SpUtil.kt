package com.dalvano.nest_tree.lib_base.utils.sp

import android.os.Parcelable

import com.tencent.mmkv.MMKV

import java.util.Collections

/**
 * The same wrapper as MmkvHelper, on the same default instance, so both see the same keys.
 */
object SpUtil {
    /**
     * Read once when the object is first loaded; if MMKV has not been initialised yet it stays
     * whatever it was then.
     */
    var mmkv: MMKV? = MMKV.y()
    fun clear() {
        mmkv?.clearAll()
    }

    fun getBoolean(key: String): Boolean? {
        return mmkv?.g(key, false)
    }

    fun getBytes(key: String): ByteArray? {
        return mmkv?.h(key)
    }

    fun getDouble(key: String): Double? {
        return mmkv?.k(key, 0.0)
    }

    fun getFloat(key: String): Float? {
        return mmkv?.m(key, 0.0f)
    }

    fun getInt(key: String): Int? {
        return mmkv?.o(key, 0)
    }

    fun getLong(key: String): Long? {
        return mmkv?.q(key, 0L)
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.r(key, tClass)
    }

    fun getString(key: String): String? {
        return mmkv?.u(key, "")
    }

    fun getStringSet(key: String): Set<String>? {
        return mmkv?.w(key, Collections.emptySet())
    }

    fun <T : Parcelable> putParcelable(key: String, t: T?) {
        if (t == null) return
        mmkv?.I(key, t)
    }

    /**
     * A null value or a type not listed is ignored, so the existing value stays.
     */
    fun put(key: String, any: Any?) {
        when (any) {
            is String -> {
                mmkv?.J(key, any)
            }

            is Float -> {
                mmkv?.F(key, any)
            }

            is Boolean -> {
                mmkv?.L(key, any)
            }

            is Int -> {
                mmkv?.G(key, any)
            }

            is Long -> {
                mmkv?.H(key, any)
            }

            is Double -> {
                mmkv?.E(key, any)
            }

            is ByteArray -> {
                mmkv?.M(key, any)
            }

            null -> return
        }
    }

    /**
     * A null set is ignored and does not clear the key.
     */
    fun putStringSet(key: String, sets: Set<String?>?) {
        if (sets == null) return
        mmkv?.K(key, sets)
    }

    fun remove(key: String) {
        mmkv?.q0(key)
    }
}
