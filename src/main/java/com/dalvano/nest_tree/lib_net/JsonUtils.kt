/*
 * Turns response JSON text into an object, a list or a value of any Type through one shared Gson.
 * Every public name funnels into the private parse. The names differ only in how the target Type
 * is built: a class, a caller's Type, or an ArrayList of a class.
 */
package com.dalvano.nest_tree.lib_net

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson parsing of response data (the JSON text that BaseObserver hands to onSuccess). Every
 * parser returns null for empty text or text that is not JSON of the asked shape. The screens
 * use several names for the same parsers; they are kept side by side.
 */
class JsonUtils {

    companion object {

        private const val TAG = "JsonUtils"
        /**
         * One Gson serves every call; Gson instances are thread-safe, so concurrent parses need no
         * lock.
         */
        private val gson = Gson()

        private fun <T> parse(json: String?, type: Type): T? {
            // Null, empty or whitespace-only text returns null before Gson sees it.
            if (json.isNullOrBlank()) {
                return null
            }
            return try {
                gson.fromJson<T>(json, type)
            } catch (e: JsonParseException) {
                Log.w(TAG, "cannot parse as $type: $json", e)
                null
            }
        }

        /**
         * Builds the parameterized type ArrayList<clazz>, so Gson knows the element class despite
         * erasure; for clazz Book this yields ArrayList<Book>.
         */
        private fun listType(clazz: Class<*>): Type = TypeToken.getParameterized(ArrayList::class.java, clazz).type

        // ---- one object of a class ----

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T? = parse(json, clazz)

        @JvmStatic
        fun <T> parseObject(json: String?, clazz: Class<T>): T? = parse(json, clazz)

        @JvmStatic
        fun <T> parseByGson(json: String?, clazz: Class<T>): T? = parse(json, clazz)

        @JvmStatic
        fun <T> parseBean(json: String?, clazz: Class<T>): T? = parse(json, clazz)

        @JvmStatic
        fun <T> parseEntity(json: String?, clazz: Class<T>): T? = parse(json, clazz)

        // ---- any type, such as a TypeToken's list type ----

        @JvmStatic
        fun fromJson(json: String?, type: Type): Any? = parse<Any>(json, type)

        /**
         * The Type overloads return Any?, so callers cast the result to the type they passed, for
         * example a TypeToken list type.
         */
        @JvmStatic
        fun fromJsonType(json: String?, type: Type): Any? = parse<Any>(json, type)

        @JvmStatic
        fun parseByGson(json: String?, type: Type): Any? = parse<Any>(json, type)

        // ---- a JSON array as an ArrayList of a class ----

        @JvmStatic
        fun <T> parseList(json: String?, clazz: Class<T>): MutableList<T>? = parse(json, listType(clazz))

        @JvmStatic
        fun <T> fromJsonList(json: String?, clazz: Class<T>): MutableList<T>? = parse(json, listType(clazz))

        @JvmStatic
        fun <T> jsonToList(json: String?, clazz: Class<T>): MutableList<T>? = parse(json, listType(clazz))

        @JvmStatic
        fun <T> parseListByGson(json: String?, clazz: Class<T>): MutableList<T>? = parse(json, listType(clazz))
    }
}
