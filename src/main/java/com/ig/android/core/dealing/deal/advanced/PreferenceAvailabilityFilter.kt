/*
 * RxJava function that reports whether a market detail's dealing rules allow market orders. It
 * returns true only for SHOW_ENABLED_DEFAULT_OFF or SHOW_ENABLED_DEFAULT_ON, so SHOW_DISABLED,
 * HIDE or any other value gives false.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.markets.data.MarketOrderPreference
import io.reactivex.functions.Function

internal class PreferenceAvailabilityFilter : Function<MarketData.Detail, Boolean> {

    companion object {
        val instance = PreferenceAvailabilityFilter()
    }

    override fun apply(detail: MarketData.Detail) = isOrderPreferenceEnabled(detail)

    private fun isOrderPreferenceEnabled(detail: MarketData.Detail) = listOf(MarketOrderPreference.SHOW_ENABLED_DEFAULT_OFF,
            MarketOrderPreference.SHOW_ENABLED_DEFAULT_ON).contains(detail.dealingRules.marketOrderPreference)
}
