/*
 * Pairs market data with the knockout level source that RatesProvider passes when streaming
 * knockout rates.
 */
package com.ig.android.core.dealing.trade.rates

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.instruments.data.KnockoutLevelSource

data class MarketDataWithKnockout(
    val marketData: MarketData,
    val knockoutLevelSource: KnockoutLevelSource
)
