/*
 * Stateless function reading the BigDecimal scalingFactor of a market detail; DealerStreamsModule
 * uses it to build the increment scale.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.data.MarketData
import io.reactivex.functions.Function
import java.math.BigDecimal

internal class ScalingFactorMapper : Function<MarketData.Detail, BigDecimal> {
    override fun apply(market: MarketData.Detail) = market.scalingFactor

    companion object {
        val instance = ScalingFactorMapper()
    }

}
