/*
 * Maps a market-and-order pair to its optional OTC order and keeps the Optional, so absence can
 * still be tested downstream.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData

import io.reactivex.functions.Function

internal class OtcOrderOptionalSelector :
    Function<Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>, Optional<OrderData.Otc.Detail>> {

    companion object {
        val instance = OtcOrderOptionalSelector()
    }

    override fun apply(marketAndOrder: Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>) = marketAndOrder.second
}
