/*
 * Legacy initial screen keys, parsed from stored strings and mapped onto the accounts module's
 * Screen.
 */
package com.ig.android.core.app.migration

import com.zenmeria.android.accounts.settings.Screen as InitialScreen

/**
 * Enum representing possible initial screens.
 */
internal enum class Screen(val key: String) {
    WATCHLIST("WATCHLIST"),
    FIND_MARKETS("FIND_MARKETS"),
    POSITIONS("POSITIONS"),
    ORDERS("ORDERS");

    companion object {
        /**
         * A null or unknown key returns null, because no constant's key matches it.
         */
        fun fromKey(key: String?): Screen? {
            return values().firstOrNull { it.key == key }
        }
    }
}

/**
 * Four values collapse to two: FIND_MARKETS becomes WATCHLIST, and POSITIONS becomes TRADES.
 */
internal fun Screen.to(): InitialScreen = when (this) {
    Screen.FIND_MARKETS, Screen.WATCHLIST -> InitialScreen.WATCHLIST
    Screen.ORDERS, Screen.POSITIONS -> InitialScreen.TRADES
}
