/*
 * Pairs each statistic label with the repository stream that supplies its values, producing the
 * MarketStatistics entries the presenter subscribes to. The injected Mode is read once. In
 * aggregated position mode the stop, limit and knockout rows use aggregated or knockout streams,
 * and otherwise they use the individual ones. Market rows ignore the mode.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.*
import io.reactivex.Flowable
import javax.inject.Inject

internal class MarketStatisticsMapper @Inject constructor(
    private val repository: MarketStatisticsRepository,
    mode: Mode
) {

    /**
     * True only for Mode.Position.Aggregated; every other mode counts as individual.
     */
    private val aggregated = mode is Mode.Position.Aggregated

    fun createStatistics(label: MarketStatisticsLabel): MarketStatistics {
        return MarketStatistics(
            label = label,
            updates = when (label) {
                AGGREGATED_POSITION_VALUE -> repository.aggregatedPositionValue()
                POSITION_AGGREGATED_OPEN -> repository.aggregatedOpeningLevel()
                POSITION_AGGREGATED_PROFIT_AND_LOSS -> repository.aggregatedProfitAndLoss()
                POSITION_AGGREGATED_SIZE -> repository.aggregatedSize()
                // Closing profit/loss has no stream here; passing it fails when the statistic is
                // created instead of yielding an empty row.
                POSITION_CLOSING_PROFIT_AND_LOSS -> throw IllegalArgumentException("Should be handled by ClosePositionMarketStatisticsMapper")
                POSITION_CURRENT_LEVEL -> repository.marketCurrentLevel()
                POSITION_INDIVIDUAL_OPEN -> repository.individualOpeningLevel()
                POSITION_INDIVIDUAL_PROFIT_AND_LOSS -> repository.individualProfitAndLoss()
                POSITION_INDIVIDUAL_SIZE -> repository.individualSize()
                POSITION_KNOCKOUT_LEVEL -> if (aggregated) {
                    repository.knockoutLevel()
                } else {
                    // Outside aggregated mode the knockout row is fed by the individual direction
                    // stream rather than a knockout level.
                    repository.individualDirection()
                }
                POSITION_STOP -> if (aggregated) {
                    repository.aggregatedStop()
                } else {
                    repository.individualStop()
                }
                POSITION_LIMIT -> if (aggregated) {
                    repository.aggregatedLimit()
                } else {
                    repository.individualLimit()
                }
                POSITION_UNDERLYING -> repository.knockoutSpread()
                POSITION_VALUE -> repository.positionValue()
                MARKET_CHANGE -> repository.marketChange()
                MARKET_CHANGE_PCT -> repository.marketChangePercent()
                MARKET_HIGH -> repository.marketHigh()
                MARKET_LOW -> repository.marketLow()
                MARKET_CURRENCY -> repository.marketCurrency()
                MARKET_UPDATED -> repository.marketUpdateTime()
                // Never emits or completes, so the empty row gets no value updates.
                MarketStatisticsLabel.EMPTY -> Flowable.never()
            }
        )
    }
}
