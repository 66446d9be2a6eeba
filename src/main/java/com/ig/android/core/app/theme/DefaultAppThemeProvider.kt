/*
 * Reads the theme style id declared for the application, usable as the default theme.
 */
package com.ig.android.core.app.theme

import android.app.Application
import androidx.annotation.StyleRes
import javax.inject.Inject

class DefaultAppThemeProvider @Inject constructor(
    private val application: Application,
) {
    @StyleRes
    fun getApplicationTheme(): Int = application.applicationInfo.theme
}
