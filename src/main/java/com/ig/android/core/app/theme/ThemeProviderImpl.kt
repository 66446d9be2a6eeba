/*
 * Stores the chosen AppTheme by enum name in SharedPreferences and derives every ThemeProvider
 * property from that value on each read, with nothing cached. reset() must run before any getter
 * or setter, because loadSavedTheme needs the key to exist. Setters work out a target color and
 * compact flag, look up the one matching AppTheme and save it. apply() keeps dark mode in step
 * with the system setting through SystemThemeProvider.
 */
package com.ig.android.core.app.theme

import android.content.SharedPreferences
import androidx.annotation.StyleRes
import androidx.core.content.edit
import com.ig.android.core.app.R
import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences
import com.ig.android.core.base.theme.ThemeProvider
import javax.inject.Inject

class ThemeProviderImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val defaultAppThemeProvider: DefaultAppThemeProvider,
    private val developmentPreferences: DevelopmentPreferences,
    private val systemThemeProvider: SystemThemeProvider,
) : ThemeProvider {

    /**
     * Throws NoSuchElementException if the id matches none of the six AppTheme styles, so the
     * manifest theme must be one of them.
     */
    private fun findThemeById(@StyleRes styleResId: Int): AppTheme {
        return AppTheme.values().first { it.themeId == styleResId }
    }

    private fun saveTheme(theme: AppTheme) {
        sharedPreferences.edit { putString(THEME_KEY, theme.name) }
    }

    /**
     * The !! throws when THEME_KEY is absent, and valueOf throws for a stored name that is not an
     * AppTheme constant.
     */
    private fun loadSavedTheme(): AppTheme {
        return AppTheme.valueOf(sharedPreferences.getString(THEME_KEY, null)!!)
    }

    @get:StyleRes
    override val styleResId: Int get() = loadSavedTheme().themeId

    /**
     * Reports the compact flag, not the color.
     * Setting it keeps the current color and switches only the compact variant, e.g. RED_LARGE
     * with true becomes RED_COMPACT.
     */
    override var isCompactMode: Boolean
        get() = loadSavedTheme().compact
        set(compact) {
            val currentTheme = loadSavedTheme()
            val newTheme = AppTheme.values()
                .first { theme -> theme.color == currentTheme.color && theme.compact == compact }

            saveTheme(newTheme)
        }

    /**
     * Follows isDarkMode, so both DARK styles give "igDark" and every RED or LIGHT style gives
     * "ig".
     */
    override val themeName: String
        get() = when (isDarkMode) {
            true -> "igDark"
            else -> "ig"
        }

    /**
     * Switches only between RED and LIGHT. Enabling turns RED into LIGHT, and disabling turns
     * LIGHT back into the manifest theme's color. DARK, or any other pairing, leaves the stored
     * theme untouched, so DARK_COMPACT stays DARK_COMPACT either way.
     */
    override fun setHighContrast(enabled: Boolean) {
        val currentTheme = loadSavedTheme()
        val newColor: ThemeColor? = when (enabled) {
            true -> when (currentTheme.color) {
                ThemeColor.RED -> ThemeColor.LIGHT
                else -> null
            }
            else -> when (currentTheme.color) {
                ThemeColor.LIGHT -> findThemeById(defaultAppThemeProvider.getApplicationTheme()).color
                else -> null
            }
        }

        if (newColor != null) {
            val newTheme = AppTheme.values()
                .first { theme -> theme.color == newColor && theme.compact == currentTheme.compact }

            saveTheme(newTheme)
        }
    }

    /**
     * True only for the two DARK styles. Setting it picks the color: dark wins when enabled.
     * Otherwise the development high-contrast switch forces LIGHT, and failing that the manifest
     * theme's color is used. The compact flag is kept.
     */
    override var isDarkMode: Boolean
        get() = listOf(R.style.DarkLargeTheme, R.style.DarkCompactTheme).contains(styleResId)
        set(enabled) {
            val currentTheme = loadSavedTheme()
            val newColor = when {
                enabled -> ThemeColor.DARK

                developmentPreferences.isHighContrastEnabled() -> ThemeColor.LIGHT

                else -> findThemeById(defaultAppThemeProvider.getApplicationTheme()).color
            }
            val newTheme = AppTheme.values()
                .first { theme -> theme.color == newColor && theme.compact == currentTheme.compact }

            saveTheme(newTheme)
        }

    /**
     * Seeds the manifest theme only when nothing is saved; an existing choice is never
     * overwritten.
     */
    override fun reset() {
        if (!sharedPreferences.contains(THEME_KEY)) {
            saveTheme(findThemeById(defaultAppThemeProvider.getApplicationTheme()))
        }
    }

    /**
     * On a first launch in system dark mode the saved flag (false) differs, so the flag becomes
     * true and the theme moves to DARK with the same compact flag. The flag is saved before
     * isDarkMode is set, so each system switch is applied once.
     */
    override fun apply() {
        if (systemThemeProvider.isSystemThemeChanged()) {
            val systemDarkMode = systemThemeProvider.isSystemDarkMode()
            systemThemeProvider.setSystemDarkSaved(systemDarkMode)
            isDarkMode = systemDarkMode
        }
    }

    companion object {
        private const val THEME_KEY = "current_app_theme"
    }
}
