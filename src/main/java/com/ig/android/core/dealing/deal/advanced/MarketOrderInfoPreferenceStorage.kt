/*
 * Keeps in SharedPreferences whether the market-order info has been shown: the flag reads false
 * until setInfoShown stores true asynchronously via apply, and nothing here resets it.
 */
package com.ig.android.core.dealing.deal.advanced

import android.content.SharedPreferences
import javax.inject.Inject

class MarketOrderInfoPreferenceStorage @Inject constructor(private val preferences: SharedPreferences) {

    companion object {
        private const val PREFERENCE_NAME_MARKET_ORDER_INFO_SHOWN = "advanced_dealing_market_info_shown"
    }

    fun setInfoShown() {
        preferences.edit().putBoolean(PREFERENCE_NAME_MARKET_ORDER_INFO_SHOWN, true).apply()
    }

    fun isInfoShown(): Boolean {
        return preferences.getBoolean(PREFERENCE_NAME_MARKET_ORDER_INFO_SHOWN, false)
    }

}
