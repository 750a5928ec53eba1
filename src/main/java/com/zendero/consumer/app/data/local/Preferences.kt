/*
 * Each delegate reads SharedPreferences on every get and writes on every set, so the property
 * caches nothing. thisRef and property are ignored, so two properties with the same key share one
 * stored value.
 */
package com.zendero.consumer.app.data.local

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates over one SharedPreferences key each; UserPreference declares its fields with
 * them.
 */
class StringPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val default: String = ""
) : ReadWriteProperty<Any, String> {
    /**
     * The elvis covers getString's nullable return, so this getter never yields null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        preferences.getString(key, default) ?: default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after sees the new value.
        preferences.edit().putString(key, value).apply()
    }
}

/**
 * Reads null while nothing is stored under the key; storing null removes it.
 */
class IntPreference(
    private val preferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any, Int?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int? =
        if (preferences.contains(key)) preferences.getInt(key, 0) else null

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        // Removing on null makes later gets return null again: set 5, then null, and the property
        // reads null.
        preferences.edit().apply { if (value == null) remove(key) else putInt(key, value) }.apply()
    }
}

/**
 * A missing key reads as the constructor default, with no way to tell it apart from a stored
 * value.
 */
class BooleanPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val default: Boolean
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferences.getBoolean(key, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
