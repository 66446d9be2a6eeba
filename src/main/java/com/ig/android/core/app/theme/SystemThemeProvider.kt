/*
 * Reports whether the system UI is in night mode and keeps the last seen value in
 * SharedPreferences, so a change can be detected between calls.
 */
package com.ig.android.core.app.theme

import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.content.edit
import javax.inject.Inject

class SystemThemeProvider @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val resources: Resources,
) {

    /**
     * Defaults to false when never saved.
     */
    private val systemDarkSaved: Boolean get() = sharedPreferences.getBoolean(SYSTEM_DARK, false)

    fun setSystemDarkSaved(value: Boolean) {
        sharedPreferences.edit { putBoolean(SYSTEM_DARK, value) }
    }

    fun isSystemDarkMode(): Boolean {
        // Masks out only the night bits of uiMode; UI_MODE_NIGHT_UNDEFINED counts as not dark.
        val night = Configuration.UI_MODE_NIGHT_MASK and resources.configuration.uiMode
        return night == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * True whenever the stored flag differs from the current configuration, including a first
     * launch in dark mode.
     */
    fun isSystemThemeChanged() = systemDarkSaved != isSystemDarkMode()

    companion object {
        private const val SYSTEM_DARK = "system_theme_dark"
    }
}
