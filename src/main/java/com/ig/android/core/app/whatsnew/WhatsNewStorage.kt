/*
 * Stores in shared preferences whether the app-shortcuts what's-new dialog was shown; the flag
 * defaults to false and this class only ever sets it to true.
 */
package com.ig.android.core.app.whatsnew

import android.content.SharedPreferences

import javax.inject.Inject

private const val APP_SHORTCUTS_INTRODUCED_WHATS_NEW_DIALOG = "APP_SHORTCUTS_INTRODUCED_WHATS_NEW_DIALOG"

class WhatsNewStorage @Inject constructor(private val sharedPreferences: SharedPreferences) {

    fun markShown() {
        with(sharedPreferences.edit()) {
            putBoolean(APP_SHORTCUTS_INTRODUCED_WHATS_NEW_DIALOG, true)
            // apply saves asynchronously without reporting failure.
            apply()
        }
    }

    fun isShown() = sharedPreferences.getBoolean(APP_SHORTCUTS_INTRODUCED_WHATS_NEW_DIALOG, false)
}
