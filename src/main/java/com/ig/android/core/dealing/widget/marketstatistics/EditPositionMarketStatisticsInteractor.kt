/*
 * Builds the ordered statistics for editing a position. Aggregated modes use aggregated labels,
 * knockout modes add level and underlying rows, and Options accounts add a value row. Each label
 * is mapped with MarketStatisticsMapper.createStatistics.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.deal.tabs.Mode
import javax.inject.Inject

class EditPositionMarketStatisticsInteractor @Inject internal constructor(
    private val mapper: MarketStatisticsMapper,
    private val mode: Mode,
    private val accountInfoProvider: DealingAccountInfoProvider
) : MarketStatisticsInteractor {

    /**
     * Fixed at construction, and any subtype of Mode.Position.Aggregated also counts as
     * aggregated.
     */
    private val aggregated = mode is Mode.Position.Aggregated

    /**
     * Unlike the close-position list, this one has no closing P&L row and no EMPTY row. An
     * individual, non-knockout Options position therefore gives five rows: open, current level,
     * size, P&L and value.
     */
    override fun listStatistics(): List<MarketStatistics> {
        return mutableListOf<MarketStatisticsLabel>().apply {
            add(if (aggregated) MarketStatisticsLabel.POSITION_AGGREGATED_OPEN else MarketStatisticsLabel.POSITION_INDIVIDUAL_OPEN)
            add(MarketStatisticsLabel.POSITION_CURRENT_LEVEL)
            if (mode.isKnockout) {
                add(MarketStatisticsLabel.POSITION_KNOCKOUT_LEVEL)
                add(MarketStatisticsLabel.POSITION_UNDERLYING)
            }
            add(if (aggregated) MarketStatisticsLabel.POSITION_AGGREGATED_SIZE else MarketStatisticsLabel.POSITION_INDIVIDUAL_SIZE)
            add(if (aggregated) MarketStatisticsLabel.POSITION_AGGREGATED_PROFIT_AND_LOSS else MarketStatisticsLabel.POSITION_INDIVIDUAL_PROFIT_AND_LOSS)
            if (accountInfoProvider.accountType == AccountType.Options) {
                add(if (aggregated) MarketStatisticsLabel.AGGREGATED_POSITION_VALUE else MarketStatisticsLabel.POSITION_VALUE)
            }
        }
            .map(mapper::createStatistics)
            .toList()
    }

}
