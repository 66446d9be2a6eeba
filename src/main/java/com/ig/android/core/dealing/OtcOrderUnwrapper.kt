/*
 * Replaces the optional OTC order in a market-and-order pair with the bare order.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData

import io.reactivex.functions.Function

internal class OtcOrderUnwrapper :
    Function<Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>, Pair<MarketData.Detail, OrderData.Otc.Detail>> {

    companion object {
        val instance = OtcOrderUnwrapper()
    }

    /**
     * The !! throws on a null orNull result, so pairs must first pass OtcOrderPresentFilter.
     */
    override fun apply(marketAndOrder: Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>) =
        marketAndOrder.first to marketAndOrder.second.orNull()!!
}
