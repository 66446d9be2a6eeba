/*
 * Lists six fixed market-wide statistics in one set order, each mapped through
 * MarketStatisticsMapper. The result never depends on any position, mode or account type, so the
 * output is the same on every call.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import javax.inject.Inject

class MarketDetailsMarketStatisticsInteractor @Inject internal constructor(
    private val mapper: MarketStatisticsMapper
) : MarketStatisticsInteractor {

    override fun listStatistics(): List<MarketStatistics> {
        return listOf(
            MarketStatisticsLabel.MARKET_CHANGE,
            MarketStatisticsLabel.MARKET_HIGH,
            MarketStatisticsLabel.MARKET_CHANGE_PCT,
            MarketStatisticsLabel.MARKET_LOW,
            MarketStatisticsLabel.MARKET_CURRENCY,
            MarketStatisticsLabel.MARKET_UPDATED
        ).map(mapper::createStatistics)
            .toList()
    }

}
