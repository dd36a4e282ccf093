package com.dranerel.ridesafetysdk.data.sources.rpc

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An enum value kept in [prefs] under [key] by its name; [default] until one is stored.
 */
internal class DelegatedPreferences<T : Enum<T>>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: T
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val name = prefs.getString(key, null) ?: return default
        return default.declaringJavaClass.enumConstants!!.firstOrNull { it.name == name } ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().putString(key, value.name).apply()
    }
}
