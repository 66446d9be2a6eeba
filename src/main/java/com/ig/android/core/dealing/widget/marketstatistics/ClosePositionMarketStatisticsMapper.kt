/*
 * Wraps the shared statistics mapper and overrides only one label: closing profit and loss is read
 * from the injected closing P&L stream through the repository. Every other label goes to
 * MarketStatisticsMapper.createStatistics.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MonetaryAmount
import io.reactivex.Flowable
import javax.inject.Inject

class ClosePositionMarketStatisticsMapper @Inject internal constructor(
    private val mapper: MarketStatisticsMapper,
    private val repository: MarketStatisticsRepository,
    private val closingPnLStream: Flowable<Optional<MonetaryAmount>>
) {

    fun toStatistics(label: MarketStatisticsLabel): MarketStatistics =
        if (label == MarketStatisticsLabel.POSITION_CLOSING_PROFIT_AND_LOSS) {
            MarketStatistics(label, repository.closingProfitAndLoss(closingPnLStream))
        } else {
            mapper.createStatistics(label)
        }

}
