/*
 * Maps an MTF dealer-data-and-order pair to its optional order and keeps the Optional wrapper, so
 * downstream code can still see that an order is absent.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.orders.MtfMarketDealerData

import io.reactivex.functions.Function

internal class MtfOrderOptionalSelector :
    Function<Pair<MtfMarketDealerData, Optional<OrderData.Mtf>>, Optional<OrderData.Mtf>> {

    companion object {
        val instance = MtfOrderOptionalSelector()
    }

    override fun apply(dealerDataAndOrder: Pair<MtfMarketDealerData, Optional<OrderData.Mtf>>) = dealerDataAndOrder.second
}
