/*
 * Wraps one SharedPreferences file for boolean reads and writes. getBoolean's value is the
 * fallback when the key is missing, and putBoolean writes asynchronously and returns this for
 * chaining.
 */
package com.ig.android.core.analytics.utils

import android.content.SharedPreferences

internal class Storage(private val preferences: SharedPreferences) {

    fun getBoolean(key: String, value: Boolean) = preferences.getBoolean(key, value)

    fun putBoolean(key: String, value: Boolean): Storage = apply {
        preferences.edit().putBoolean(key, value).apply()
    }
}
