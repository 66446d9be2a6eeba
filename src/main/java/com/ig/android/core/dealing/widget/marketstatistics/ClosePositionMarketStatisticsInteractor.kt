/*
 * Builds the ordered statistics list for closing a position. The mode decides between aggregated
 * and individual labels and whether knockout rows are added, and Options accounts get value rows.
 * ClosePositionMarketStatisticsMapper turns each label into a MarketStatistics and gives closing
 * profit and loss its own stream.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.deal.tabs.Mode
import javax.inject.Inject

class ClosePositionMarketStatisticsInteractor @Inject constructor(
    private val mapper: ClosePositionMarketStatisticsMapper,
    private val mode: Mode,
    private val accountInfoProvider: DealingAccountInfoProvider
) : MarketStatisticsInteractor {

    /**
     * Fixed at construction, and any subtype of Mode.Position.Aggregated also counts as
     * aggregated.
     */
    private val aggregated = mode is Mode.Position.Aggregated

    override fun listStatistics(): List<MarketStatistics> {
        // Example: an individual, non-knockout position on a non-Options account yields open,
        // current level, size, P&L and closing P&L, which is five rows. Knockout adds two rows and
        // Options adds two more.
        return mutableListOf<MarketStatisticsLabel>().apply {
            add(if (aggregated) MarketStatisticsLabel.POSITION_AGGREGATED_OPEN else MarketStatisticsLabel.POSITION_INDIVIDUAL_OPEN)
            add(MarketStatisticsLabel.POSITION_CURRENT_LEVEL)
            if (mode.isKnockout) {
                add(MarketStatisticsLabel.POSITION_KNOCKOUT_LEVEL)
                add(MarketStatisticsLabel.POSITION_UNDERLYING)
            }
            add(if (aggregated) MarketStatisticsLabel.POSITION_AGGREGATED_SIZE else MarketStatisticsLabel.POSITION_INDIVIDUAL_SIZE)
            add(if (aggregated) MarketStatisticsLabel.POSITION_AGGREGATED_PROFIT_AND_LOSS else MarketStatisticsLabel.POSITION_INDIVIDUAL_PROFIT_AND_LOSS)
            // This is the only row that is missing from the edit-position list, and the mapper
            // routes it to the closing P&L stream.
            add(MarketStatisticsLabel.POSITION_CLOSING_PROFIT_AND_LOSS)
            if (accountInfoProvider.accountType == AccountType.Options) {
                // MarketStatisticsItem.isEmpty is true for this label.
                add(MarketStatisticsLabel.EMPTY)
                add(if (aggregated) MarketStatisticsLabel.AGGREGATED_POSITION_VALUE else MarketStatisticsLabel.POSITION_VALUE)
            }
        }
            .map(mapper::toStatistics)
            .toList()
    }
}
