/*
 * Thin wrapper over one private SharedPreferences file. Each save opens its own editor and applies
 * the change asynchronously. The getters default to false for booleans and null for strings and
 * string sets, while getLong takes the default from the caller.
 */
package com.obrerel.placeandpeople.common

import android.content.Context
import android.content.SharedPreferences

private const val PREF_NAME = "placeandpeople"

class PrefManager(context: Context) {

    private val defaultPrefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Removes every key in this preferences file, not only the keys written through this class.
     */
    fun clearAll() = defaultPrefs.edit().clear().apply()

    fun saveBoolean(key: String, value: Boolean) = defaultPrefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String) = defaultPrefs.getBoolean(key, false)

    fun saveSetString(key: String, value: Set<String>) = defaultPrefs.edit().putStringSet(key, value).apply()

    /**
     * Callers should not modify the returned set, as SharedPreferences requires.
     */
    fun getSetString(key: String) = defaultPrefs.getStringSet(key, null)

    fun saveString(key: String, value: String) = defaultPrefs.edit().putString(key, value).apply()

    fun getString(key: String) = defaultPrefs.getString(key, null)

  fun saveLong(key: String, value: Long) = defaultPrefs.edit().putLong(key, value).apply()

    fun getLong(key: String, defValue: Long) = defaultPrefs.getLong(key, defValue)

    fun clearByKey(key: String) = defaultPrefs.edit().remove(key).apply()

}
