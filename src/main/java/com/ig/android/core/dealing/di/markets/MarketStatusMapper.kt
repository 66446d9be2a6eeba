/*
 * Stateless function reading the market status from MTF rates; MtfDealModule maps its rates stream
 * through the shared instance to get market statuses.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function

internal class MarketStatusMapper : Function<Rates.Mtf, MarketStatus> {
    override fun apply(rates: Rates.Mtf) = rates.marketStatus

    companion object {
        val instance = MarketStatusMapper()
    }
}
