/*
 * Turns an order's rate stream and the market rates stream into order detail models for MTF, OTC
 * and share dealing orders, either for one order or for a bare direction. Every public method goes
 * through combine, which pairs the latest values of both streams and derives the price for the
 * order's direction. Most methods then apply switchToMainScheduler, and the share dealing, MTF
 * direction and OTC list variants also add a shared cache.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.utils.cache.DelayedSubscriptionRefCountStreamCache
import com.ig.android.core.dealing.utils.extensions.getOrderPrice
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

// combines rates with order rates create data/otc/detail for different situations.
class OrderDetailsCombiner {

    /**
     * combineLatest emits nothing until both orderRates and rates have emitted at least once.
     * After that it builds one model per emission from either stream, using the newest value of
     * the other.
     */
    private fun <RatesT : OrderRates, DetailsT : OrderDetails> combine(
        direction: Direction,
        orderRates: Flowable<RatesT>,
        rates: Flowable<out Rates>,
        combine: (RatesT, Price, MarketStatus) -> DetailsT
    ) = Flowable.combineLatest(
            orderRates, rates, BiFunction<RatesT, Rates, DetailsT> { rate, rates ->
                val orderPrice = rates.prices.getOrderPrice(direction)
                // The combine called here is the lambda parameter, not this method. It receives
                // the direction's price, which some callers ignore.
                combine(rate, orderPrice, rates.marketStatus)
            }
    )

    /**
     * Applies DelayedSubscriptionRefCountStreamCache with a null argument. Only the share dealing,
     * MTF direction and OTC list streams use it.
     */
    private fun <T : OrderDetails> Flowable<T>.addListCache(): Flowable<T> =
            compose(DelayedSubscriptionRefCountStreamCache(null))

    fun combineMtfOrder(
        orderData: OrderData.Mtf,
        rates: Flowable<out Rates>,
        orderRatesStream: Flowable<OrderRates.Mtf>
    ): Flowable<OrderDetails.Mtf> = combine(
            orderData.direction,
            orderRatesStream,
            rates
    ) { orderRates, currentLevel, marketStatus ->
        OrderDetails.Mtf(orderData.direction, marketStatus, orderRates, currentLevel)
    }.switchToMainScheduler()

    /**
     * Unlike the other methods, this one applies neither switchToMainScheduler nor a cache. It
     * discards the direction's price and takes the currency from orderData instead.
     */
    fun combineOtcDetailOrder(
        orderData: OrderData.Otc.Detail,
        rates: Flowable<out Rates>,
        orderRates: Flowable<OrderRates.Otc>
    ): Flowable<OrderDetails.Otc.Detail> = combine(orderData.direction, orderRates, rates) { orderRate, _, marketStatus ->
        OrderDetails.Otc.Detail(orderData.direction, marketStatus, orderRate, orderData.currency)
    }

    fun combineShareDealingOrder(
        orderData: OrderData.ShareDealing,
        rates: Flowable<out Rates>,
        orderRates: Flowable<OrderRates.ShareDealing>
    ): Flowable<OrderDetails.ShareDealing> = combine(orderData.direction, orderRates, rates) { orderRate, currentLevel, marketStatus ->
        OrderDetails.ShareDealing(orderData.direction, marketStatus, orderRate, currentLevel)
    }
            .switchToMainScheduler()
            .addListCache()

    fun combineMtfDirection(
        direction: Direction,
        rates: Flowable<out Rates>,
        orderRates: Flowable<OrderRates.Mtf>
    ): Flowable<OrderDetails.Mtf> = combine(direction, orderRates, rates) { orderRate, currentLevel, marketStatus ->
        OrderDetails.Mtf(direction, marketStatus, orderRate, currentLevel)
    }
            .switchToMainScheduler()
            .addListCache()

    fun combineOtcList(
        direction: Direction,
        rates: Flowable<out Rates>,
        orderRates: Flowable<OrderRates.Otc>
    ): Flowable<OrderDetails.Otc.List> = combine(direction, orderRates, rates) { orderRate, currentLevel, marketStatus ->
        OrderDetails.Otc.List(direction, marketStatus, orderRate, currentLevel)
    }
            .switchToMainScheduler()
            .addListCache()
}
