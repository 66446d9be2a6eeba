/*
 * Stateless RxJava function that pulls the market-order preference out of a market detail's
 * dealing rules, shared through one instance.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.markets.data.MarketOrderPreference
import io.reactivex.functions.Function

internal class PreferenceMapper : Function<MarketData.Detail, MarketOrderPreference> {

    companion object {
        val instance = PreferenceMapper()
    }

    override fun apply(detail: MarketData.Detail) = detail.dealingRules.marketOrderPreference
}
