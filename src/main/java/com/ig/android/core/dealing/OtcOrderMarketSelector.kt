/*
 * Maps a market-and-order pair to its market detail whether or not an OTC order is present, since
 * the Optional is never inspected.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData

import io.reactivex.functions.Function

internal class OtcOrderMarketSelector :
    Function<Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>, MarketData.Detail> {

    companion object {
        val instance = OtcOrderMarketSelector()
    }

    override fun apply(marketAndOrder: Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>) = marketAndOrder.first
}
