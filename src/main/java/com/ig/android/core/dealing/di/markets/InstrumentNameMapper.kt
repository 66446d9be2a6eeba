/*
 * Stateless RxJava function that turns a market detail into an InstrumentWithName through the
 * toInstrumentWithName extension; DealerStreamsModule maps the first market detail through its
 * shared instance.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.deal.toInstrumentWithName
import io.reactivex.functions.Function

internal class InstrumentNameMapper : Function<MarketData.Detail, InstrumentWithName> {
    override fun apply(marketDetail: MarketData.Detail) = marketDetail.toInstrumentWithName()

    companion object {
        val instance = InstrumentNameMapper()
    }
}
