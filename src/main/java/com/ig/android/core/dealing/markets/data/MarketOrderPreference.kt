package com.ig.android.core.dealing.markets.data

/**
 * Display preference for market orders.
 */
enum class MarketOrderPreference {
    /**
     * The four values range from not shown, to shown but disabled, to enabled with the default off
     * or on.
     */
    HIDE,
    SHOW_DISABLED,
    SHOW_ENABLED_DEFAULT_OFF,
    SHOW_ENABLED_DEFAULT_ON
}
