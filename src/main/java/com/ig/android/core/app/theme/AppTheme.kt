/*
 * Six theme variants, each pairing a style resource with a ThemeColor and a compact flag; every
 * color and compact combination occurs exactly once.
 */
package com.ig.android.core.app.theme

import androidx.annotation.StyleRes
import com.ig.android.core.app.R

enum class AppTheme(@StyleRes val themeId: Int, val color: ThemeColor, val compact: Boolean = false) {
    RED_COMPACT(R.style.RedCompactTheme, ThemeColor.RED, compact = true),
    LIGHT_COMPACT(R.style.LightCompactTheme, ThemeColor.LIGHT, compact = true),
    DARK_COMPACT(R.style.DarkCompactTheme, ThemeColor.DARK, compact = true),
    RED_LARGE(R.style.RedLargeTheme, ThemeColor.RED),
    LIGHT_LARGE(R.style.LightLargeTheme, ThemeColor.LIGHT),
    DARK_LARGE(R.style.DarkLargeTheme, ThemeColor.DARK),
}
