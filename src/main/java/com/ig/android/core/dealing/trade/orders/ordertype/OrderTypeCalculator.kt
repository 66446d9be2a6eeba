/*
 * Classifies a pending order as LIMIT or STOP by comparing its level with the current price on the
 * side the order trades.
 */
package com.ig.android.core.dealing.trade.orders.ordertype

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal

class OrderTypeCalculator {

    fun calculateOrderType(
        prices: Prices,
        direction: Direction,
        orderLevel: BigDecimal
    ): OtcOrderType = when (direction) {
        // Bid 100: selling at 101 or 100 gives LIMIT, selling at 99 gives STOP; buys mirror this
        // against the offer.
        Direction.SELL -> if (orderLevel >= prices.bid.value) OtcOrderType.LIMIT else OtcOrderType.STOP
        Direction.BUY -> if (orderLevel <= prices.offer.value) OtcOrderType.LIMIT else OtcOrderType.STOP
    }
}
