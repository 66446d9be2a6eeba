package com.ig.android.core.base.theme

import androidx.annotation.StyleRes

/**
 * Implementations hold mutable theme state; apply() is what makes the current settings take
 * effect.
 */
interface ThemeProvider {

    /**
     * Indicates if app is in compact mode.
     */
    var isCompactMode: Boolean

    /**
     * Gets current theme name
     */
    val themeName: String

    /**
     * Enable high contrast mode
     */
    fun setHighContrast(highContrast: Boolean)

    /**
     * Indicates if app is in dark mode.
     */
    var isDarkMode: Boolean

    /**
     * Reset to default settings.
     */
    fun reset()

    /**
     * Finds appropriate style key for current theme
     */
    @get:StyleRes
    val styleResId: Int

    /**
     * Applies appropriate theme.
     */
    fun apply()
}
