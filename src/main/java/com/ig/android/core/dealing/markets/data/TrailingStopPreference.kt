/*
 * Lists three trailing stop preference values, from HIDE to SHOW_ENABLED_DEFAULT_OFF.
 */
package com.ig.android.core.dealing.markets.data

enum class TrailingStopPreference {
    HIDE,
    SHOW_DISABLED,
    SHOW_ENABLED_DEFAULT_OFF
}
