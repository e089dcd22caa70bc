/*
 * Wraps one private preferences file behind a singleton that is created on first use. put picks
 * the editor method from the runtime type of the value, and get picks the getter from the type of
 * the default, so a key must be read with a default of the type it was written with. putObject and
 * getObject round-trip objects through Gson JSON strings in the same file.
 */
package com.dalvano.nest_tree.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * App settings on SharedPreferences. {@link #put}/{@link #get} store a value by the type of the
 * value (or of the default); objects are stored as JSON.
 */
public final class SharedPreferencesUtil {

    private static final String FILE_NAME = "shared_preferences_util";

    private static SharedPreferencesUtil instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SharedPreferencesUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot each build an instance. The context from the first
     * call is the one used from then on.
     */
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean; anything else is stored as its toString().
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Types without their own branch become text. A Double 2.5 is stored as the string
            // "2.5" and reads back only as a String.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the value.
        editor.apply();
    }

    /**
     * Reads the value stored under key, as the type of defaultValue; defaultValue when absent.
     */
    public Object get(String key, Object defaultValue) {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // Anything that is not a Boolean, Integer, Long or Float default is read as a String. A
        // key stored through put(key, 5) cannot be read this way, because SharedPreferences throws
        // on the type mismatch.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putObject(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * The object stored under key, read back as defaultValue's class; defaultValue when absent.
     */
    public Object getObject(String key, Object defaultValue) {
        String json = preferences.getString(key, null);
        // defaultValue supplies the target class, so it must not be null whenever JSON is present.
        // The stored JSON is parsed into a new instance of that class.
        return json == null ? defaultValue : gson.fromJson(json, defaultValue.getClass());
    }
}
