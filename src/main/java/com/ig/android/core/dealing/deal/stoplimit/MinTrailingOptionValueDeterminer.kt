/*
 * Resolves the minimum value for a trailing stop field as a Single from the first market detail
 * emitted. The distance field uses the normal stop or limit minimum, and the step field uses the
 * step minimum. The chosen rule is parsed with that market's decimal places factor.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

class MinTrailingOptionValueDeterminer @Inject constructor(private val marketDealerStreams: MarketDealerStreams, private val unitValueParser: UnitValueParser) {
    fun observeMinTrailingOptionValue(trailingOptionFieldType: TrailingOptionFieldType, defaultValue: BigDecimal): Single<BigDecimal> = marketDealerStreams.marketDetail
            .firstOrError()
            .flatMap { marketData ->
                val minTrailingOptionUnitValue: UnitValue? = when (trailingOptionFieldType) {
                    TrailingOptionFieldType.DISTANCE -> marketData.dealingRules.minNormalStopOrLimitDistance
                    TrailingOptionFieldType.STEP -> marketData.dealingRules.minStepDistance
                }

                // When the market defines no rule for the field, this emits the caller's default
                // rather than an error.
                return@flatMap minTrailingOptionUnitValue?.run {
                    unitValueParser.parseUnitValue(this, marketData.decimalPlacesFactor)
                } ?: Single.just(defaultValue)
            }
}
