/*
 * Property delegate that stores one value in the private SharedPreferences file "News" under the
 * given key, returning defaultValue when the key is missing. On read, the runtime type of
 * defaultValue selects the getter; on write, the runtime type of the value selects the putter.
 * Only Int, Boolean, String, Long and Float are handled; any other type throws
 * IllegalArgumentException.
 */
package com.dalvano.nest_tree.lib_base.app

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Preference<T>(val context: Context, val name: String, val defaultValue: T) :
    ReadWriteProperty<Any?, T> {

    /**
     * lazy defers opening the file until the first read or write, not construction.
     */
    val prefs: SharedPreferences by lazy { context.getSharedPreferences("News", Context.MODE_PRIVATE) }


    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return findPreference(name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(name, value)
    }

    private fun findPreference(name: String, default: T): T = with(prefs) {
        // A null defaultValue matches no branch and throws, so a nullable T still needs a non-null
        // default.
        val res: Any = when (default) {
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is String -> getString(name, default)
            is Long -> getLong(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("this type not support")
        }
        @Suppress("UNCHECKED_CAST")
        res as T
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    private fun putPreference(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is String -> putString(name, value)
            is Long -> putLong(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("this type not support")
        }.apply()
    }


}
