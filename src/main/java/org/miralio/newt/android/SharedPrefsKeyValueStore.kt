/*
 * Implements the SDK KeyValueStore over one SharedPreferences file. Every write goes through edit,
 * which commits it asynchronously with apply(). Reads return values from prefs.all.
 */
package org.miralio.newt.android

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import org.miralio.newt.sdk.KeyValueStore

class SharedPrefsKeyValueStore(private val prefs: SharedPreferences) : KeyValueStore {

  @SuppressLint("ApplySharedPref")
  private fun edit(action: Editor.() -> Unit) = prefs.edit().apply(action).apply()

  override fun put(key: String, value: Any?) {
    edit {
      when (value) {
        // A null String removes the key in SharedPreferences; any type other than the five listed
        // throws UnsupportedOperationException.
        null -> putString(key, null)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        else -> throw UnsupportedOperationException("Don't know how to handle [$value] of type [${value?.javaClass?.simpleName}]")
      }
    }
  }

  override fun clear() = edit { clear() }

  override fun get(key: String) = prefs.all[key]

  override fun get(): Map<String, Any?> = prefs.all
}
