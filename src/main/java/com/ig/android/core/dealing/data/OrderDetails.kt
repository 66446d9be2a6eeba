/*
 * Describes an order alongside its market status as a sealed hierarchy split by venue: OTC in
 * detail and list shapes, share dealing and MTF. The OTC detail carries a detailed currency, while
 * the other three leaves carry the current price level instead.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Price

/**
 * None of these constructor parameters become properties on the base, so direction, market status
 * and rates are readable only after narrowing to a leaf type.
 */
sealed class OrderDetails(
    direction: Direction,
    marketStatus: MarketStatus,
    orderRates: OrderRates
) {

    sealed class Otc(
        direction: Direction,
        marketStatus: MarketStatus,
        orderRates: OrderRates.Otc
    ) : OrderDetails(direction, marketStatus, orderRates) {

        data class Detail(
            val direction: Direction,
            val marketStatus: MarketStatus,
            val orderRates: OrderRates.Otc,
            val currency: Currency.Detailed
        ) : Otc(direction, marketStatus, orderRates)

        /**
         * Unlike Detail, carries the current price level rather than a currency.
         */
        data class List(
            val direction: Direction,
            val marketStatus: MarketStatus,
            val orderRates: OrderRates.Otc,
            val currentLevel: Price
        ) : Otc(direction, marketStatus, orderRates)
    }

    data class ShareDealing(
        val direction: Direction,
        val marketStatus: MarketStatus,
        val orderRates: OrderRates.ShareDealing,
        val currentLevel: Price
    ) : OrderDetails(direction, marketStatus, orderRates)

    data class Mtf(
        val direction: Direction,
        val marketStatus: MarketStatus,
        val orderRates: OrderRates.Mtf,
        val currentLevel: Price
    ) : OrderDetails(direction, marketStatus, orderRates)
}
