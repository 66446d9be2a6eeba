package com.ig.android.core.base.devpreferences

/**
 * Developer settings that base code reads; implemented by the app's development preferences.
 */
interface DebuggingPreferences {
    val isDebugEnabled: Boolean

    fun getDebugServerUrl(): String
}
