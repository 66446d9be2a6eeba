/*
 * Predicate that passes an MTF dealer-data-and-order pair only when the order is a Value; it
 * belongs before MtfOrderUnwrapper, which needs orNull to give a non-null order.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.orders.MtfMarketDealerData

import io.reactivex.functions.Predicate

internal class MtfOrderPresentFilter :
    Predicate<Pair<MtfMarketDealerData, Optional<OrderData.Mtf>>> {

    companion object {
        val instance = MtfOrderPresentFilter()
    }

    /**
     * Any other Optional subtype makes the test false and the pair is dropped.
     */
    override fun test(t: Pair<MtfMarketDealerData, Optional<OrderData.Mtf>>) = t.second is Value<*>
}
