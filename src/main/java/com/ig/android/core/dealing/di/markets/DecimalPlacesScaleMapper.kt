/*
 * Stateless mapper returning an MTF detail's decimalPlacesFactor, the same field
 * DecimalPlacesFactorMapper reads; MtfDealModule uses it for the increment scale.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.data.MtfMarketData
import io.reactivex.functions.Function

internal class DecimalPlacesScaleMapper : Function<MtfMarketData.Detail, Int> {
    override fun apply(market: MtfMarketData.Detail) = market.decimalPlacesFactor

    companion object {
        val instance = DecimalPlacesScaleMapper()
    }
}
