/*
 * Stateless RxJava function that turns an MTF market detail into an InstrumentWithName;
 * MtfDealModule applies its shared instance to the first detail received.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.deal.toInstrumentWithName
import io.reactivex.functions.Function

internal class MtfInstrumentNameMapper : Function<MtfMarketData.Detail, InstrumentWithName> {
    override fun apply(detail: MtfMarketData.Detail) = detail.toInstrumentWithName()

    companion object {
        val instance = MtfInstrumentNameMapper()
    }
}
