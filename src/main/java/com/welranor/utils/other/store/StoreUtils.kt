package com.welranor.utils.other.store

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welranor.utils.AppUtils

/**
 * Key-value store over SharedPreferences: one preferences file per store name ("default", "Run").
 */
object StoreUtils {
    private const val DEFAULT_NAME = "default"
    private val gson = Gson()

    /** From the base context, so the store works already while the Application attaches (language choice). */
    private fun sp(name: String): SharedPreferences =
        AppUtils.getBaseContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, def: String = "", name: String = DEFAULT_NAME): String =
        sp(name).getString(key, def) ?: def

    fun putString(key: String, value: String?, name: String = DEFAULT_NAME) {
        sp(name).edit().putString(key, value).apply()
    }

    fun getInt(key: String, def: Int = 0, name: String = DEFAULT_NAME): Int = sp(name).getInt(key, def)

    fun putInt(key: String, value: Int, name: String = DEFAULT_NAME) {
        sp(name).edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, def: Boolean = false, name: String = DEFAULT_NAME): Boolean =
        sp(name).getBoolean(key, def)

    /**
     * Writes at once and returns whether the write reached the file.
     */
    fun putBoolean(key: String, value: Boolean, name: String = DEFAULT_NAME): Boolean =
        sp(name).edit().putBoolean(key, value).commit()

    /** Reads a Long. */
    fun getLong(key: String, def: Long = 0L, name: String = DEFAULT_NAME): Long = sp(name).getLong(key, def)

    /** Whether the store holds the key. */
    fun contains(key: String, name: String = DEFAULT_NAME): Boolean = sp(name).contains(key)

    /** Removes the key. */
    fun remove(key: String, name: String = DEFAULT_NAME) {
        sp(name).edit().remove(key).apply()
    }

    /** Writes an object as JSON; null removes the key. */
    fun putObject(key: String, obj: Any?, name: String = DEFAULT_NAME) {
        if (obj == null) {
            remove(key, name)
        } else {
            putString(key, gson.toJson(obj), name)
        }
    }

    /** Reads an object written by [putObject]; def when the key is missing or the JSON does not parse. */
    fun <T> getObject(key: String, def: T?, clazz: Class<T>, name: String = DEFAULT_NAME): T? {
        val json = sp(name).getString(key, null) ?: return def
        return runCatching { gson.fromJson(json, clazz) }.getOrNull() ?: def
    }
}
