/*
 * Builds the ordered list of statistics for the position details screen from the current deal mode
 * and account type. Labels are gathered in display order, and each is then turned into a
 * MarketStatistics by the mapper.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.deal.tabs.Mode
import javax.inject.Inject

class PositionDetailsMarketStatisticsInteractor @Inject internal constructor(
        private val mapper: MarketStatisticsMapper,
        private val mode: Mode,
        private val accountInfoProvider: DealingAccountInfoProvider
) : MarketStatisticsInteractor {

    /**
     * Worked out once at construction, because mode is fixed for the lifetime of the interactor.
     */
    private val isAggregated = mode is Mode.Position.Aggregated

    /**
     * In the simplest case (individual, not knockout, not Options) this yields 6 labels: open,
     * current level, size, profit and loss, stop, limit. Knockout inserts 2 after open, and
     * Options appends 1, for at most 9.
     */
    override fun listStatistics(): List<MarketStatistics> {
        val statistics = mutableListOf<MarketStatisticsLabel>()
        statistics.add(if (isAggregated) {
            MarketStatisticsLabel.POSITION_AGGREGATED_OPEN
        } else {
            MarketStatisticsLabel.POSITION_INDIVIDUAL_OPEN
        })

        // Underlying and knockout level sit between the open row and the current level row, so the
        // order of these adds sets the display order.
        if (mode.isKnockout) {
            statistics.add(MarketStatisticsLabel.POSITION_UNDERLYING)
            statistics.add(MarketStatisticsLabel.POSITION_KNOCKOUT_LEVEL)
        }
        statistics.add(MarketStatisticsLabel.POSITION_CURRENT_LEVEL)

        statistics.add(if (isAggregated) {
            MarketStatisticsLabel.POSITION_AGGREGATED_SIZE
        } else {
            MarketStatisticsLabel.POSITION_INDIVIDUAL_SIZE
        })

        statistics.add(if (isAggregated) {
            MarketStatisticsLabel.POSITION_AGGREGATED_PROFIT_AND_LOSS
        } else {
            MarketStatisticsLabel.POSITION_INDIVIDUAL_PROFIT_AND_LOSS
        })
        statistics.add(MarketStatisticsLabel.POSITION_STOP)
        statistics.add(MarketStatisticsLabel.POSITION_LIMIT)

        // Only Options accounts get a value row, picked as aggregated or individual like the rows
        // above.
        if (accountInfoProvider.accountType == AccountType.Options) {
            statistics.add(if (isAggregated) MarketStatisticsLabel.AGGREGATED_POSITION_VALUE else
                MarketStatisticsLabel.POSITION_VALUE)
        }

        // The mapper runs once per label, in list order, so the result keeps the order built
        // above.
        return statistics.map(mapper::createStatistics).toList()
    }
}
