/*
 * Groups, for stops and for limits, the lookups needed when creating a deal: the last distance
 * kept in deal settings, and the level held in an aggregated position's rates. The sealed class
 * carries these as function properties and its two objects fill them in, so generic code can
 * handle either side alike.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.DealSettings

/**
 * LevelValue is what getAggregatedStopOrLimit returns and DistanceValue what lastStopOrLimitValue
 * wraps. AggregatedValue is produced by fromAggregated and inspected by the other two lambdas.
 */
sealed class StopOrLimitImpl<LevelValue : Any, DistanceValue : Any, AggregatedValue : Any>(
    val lastStopOrLimitValue: (DealSettings, Boolean) -> Optional<DistanceValue>,
    val getAggregatedStopOrLimit: (AggregatedValue) -> LevelValue?,
    val isAggregatedEmpty: (AggregatedValue) -> Boolean,
    val fromAggregated: (PositionDetails.Otc.Aggregated) -> AggregatedValue,
) {

    /**
     * The last stop reaches optionalOf only when the flag is true; otherwise null does. A level
     * comes back only for AggregatedStop.Single, so every other variant, Empty included, yields
     * null.
     */
    object StopImpl : StopOrLimitImpl<Stop.Level, Stop.Distance, AggregatedStop>(
        lastStopOrLimitValue = { settings, shouldIncludeDistanceData ->
            optionalOf(settings.lastStop.takeIf { shouldIncludeDistanceData })
        },
        getAggregatedStopOrLimit = { aggregatedStop ->
            if (aggregatedStop is AggregatedStop.Single) aggregatedStop.stop else null
        },
        isAggregatedEmpty = { aggregatedStop -> aggregatedStop is AggregatedStop.Empty },
        fromAggregated = { aggregated -> aggregated.positionRates.aggregatedStop },
    )

    /**
     * Same rules as StopImpl, but the distance comes from lastTradedLimitDistance and the level
     * from AggregatedLimit.Single.
     */
    object LimitImpl : StopOrLimitImpl<Limit.Level, Limit.Distance, AggregatedLimit>(
        lastStopOrLimitValue = { settings, shouldIncludeDistanceData ->
            optionalOf(settings.lastTradedLimitDistance.takeIf { shouldIncludeDistanceData })
        },
        getAggregatedStopOrLimit = { aggregatedLimit ->
            if (aggregatedLimit is AggregatedLimit.Single) aggregatedLimit.limit else null
        },
        isAggregatedEmpty = { aggregatedLimit -> aggregatedLimit is AggregatedLimit.Empty },
        fromAggregated = { aggregated -> aggregated.positionRates.aggregatedLimit },
    )
}
