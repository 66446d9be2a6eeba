/*
 * Resolves the minimum stop distance for a stop type as a Single. It takes only the first market
 * detail emitted, picks the dealing rule that matches the type, and parses it with that market's
 * decimal places factor. If the rule is absent, it emits the caller's default.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

class MinStopDistanceDeterminer @Inject constructor(private val marketDealerStreams: MarketDealerStreams, private val unitValueParser: UnitValueParser) {
    fun observeMinStopDistance(stopType: StopType, defaultValue: BigDecimal): Single<BigDecimal> = marketDealerStreams.marketDetail
            .firstOrError()
            .flatMap { marketData ->
                val distanceUnitValue: UnitValue? = when (stopType) {
                    // Normal and trailing stops share the same minimum that applies to limits.
                    StopType.NORMAL, StopType.TRAILING -> marketData.dealingRules.minNormalStopOrLimitDistance
                    StopType.GUARANTEED -> marketData.dealingRules.minGuaranteedStopDistance
                }

                return@flatMap distanceUnitValue?.run {
                    unitValueParser.parseUnitValue(this, marketData.decimalPlacesFactor)
                } ?: Single.just(defaultValue)
            }
}
