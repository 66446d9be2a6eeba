/*
 * Stateless RxJava function that reads decimalPlacesFactor from an MTF market detail; its one
 * shared instance is reused.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.data.MtfMarketData
import io.reactivex.functions.Function

internal class DecimalPlacesFactorMapper : Function<MtfMarketData.Detail, Int> {
    override fun apply(detail: MtfMarketData.Detail) = detail.decimalPlacesFactor

    companion object {
        val instance = DecimalPlacesFactorMapper()
    }
}
