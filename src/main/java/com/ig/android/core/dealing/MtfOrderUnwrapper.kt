/*
 * Strips the Optional from the order in an MTF dealer-data-and-order pair.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.orders.MtfMarketDealerData

import io.reactivex.functions.Function

internal class MtfOrderUnwrapper :
    Function<Pair<MtfMarketDealerData, Optional<OrderData.Mtf>>, Pair<MtfMarketDealerData, OrderData.Mtf>> {

    companion object {
        val instance = MtfOrderUnwrapper()
    }

    /**
     * The !! assertion throws NullPointerException when orNull returns null, so the stream must
     * carry only pairs already passed by the present filter.
     */
    override fun apply(marketAndOrder: Pair<MtfMarketDealerData, Optional<OrderData.Mtf>>) =
        marketAndOrder.first to marketAndOrder.second.orNull()!!
}
