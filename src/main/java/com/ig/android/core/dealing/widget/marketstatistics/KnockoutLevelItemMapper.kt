/*
 * Maps an aggregated OTC position to an optional knockout-level statistics item, as an RxJava
 * Function that can be passed straight to map. Only a Tradeable aggregation marker with a non-null
 * knockout level produces a value. Any other marker, or a null level, yields an empty Optional.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_KNOCKOUT_LEVEL
import io.reactivex.functions.Function

/**
 * Extracts [MarketStatisticsItem] for Knockout level.
 */
internal object KnockoutLevelItemMapper : Function<PositionDetails.Otc.Aggregated, Optional<MarketStatisticsItem>> {
    override fun apply(details: PositionDetails.Otc.Aggregated): Optional<MarketStatisticsItem> =
        optionalOf(
            (details.aggregationMarker as? AggregationMarker.Tradeable)?.knockoutLevel?.let {
                MarketStatisticsItem(
                    POSITION_KNOCKOUT_LEVEL,
                    it.toPlainString()
                )
            }
        )
}
