/*
 * The three color families that AppTheme variants are grouped by.
 */
package com.ig.android.core.app.theme

enum class ThemeColor {
    RED,
    LIGHT,
    DARK,
}
