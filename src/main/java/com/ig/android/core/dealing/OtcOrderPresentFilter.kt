/*
 * Keeps a market-and-order pair only when its order is a Value, which OtcOrderUnwrapper needs
 * before it asserts that the order is non-null.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData

import io.reactivex.functions.Predicate

internal class OtcOrderPresentFilter :
    Predicate<Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>> {

    companion object {
        val instance = OtcOrderPresentFilter()
    }

    override fun test(t: Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>) = t.second is Value<*>
}
