/*
 * Models one row of an order list as a closed set of three variants. Each variant carries display
 * text, an epic, typed order data and a typed stream of order details. The base class exposes the
 * shared values, so callers can read them without knowing the variant, while each subclass narrows
 * the data and stream types.
 */
package com.ig.android.core.dealing.orders.data.models

import com.ig.android.core.dealing.data.MtfInstrument
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.OrderDetails
import io.reactivex.Flowable

/**
 * editable and orderData are plain constructor parameters here, not properties, so they can only
 * be read through a subclass.
 */
sealed class OrderListItem(
    open val displayName: String,
    editable: Boolean,
    open val epic: String,
    open val displayPeriod: String,
    orderData: OrderData,
    open val orderDetailsStream: Flowable<out OrderDetails>,
    open val marketDelayTime: Long
) {
    /**
     * A getter, so it reads the subclass's overridden value on each call; for example 900 gives
     * true, while 0 or negative gives false.
     */
    val isMarketDelayed
        get() = marketDelayTime > 0

    data class Otc(
        override val displayName: String,
        val editable: Boolean,
        override val epic: String,
        val orderData: OrderData.Otc.List,
        override val orderDetailsStream: Flowable<OrderDetails.Otc.List>,
        override val marketDelayTime: Long,
        override val displayPeriod: String
    ) : OrderListItem(displayName, editable, epic, displayPeriod, orderData, orderDetailsStream, marketDelayTime)

    data class ShareDealing(
        override val displayName: String,
        val editable: Boolean,
        override val epic: String,
        val orderData: OrderData.ShareDealing,
        override val orderDetailsStream: Flowable<OrderDetails.ShareDealing>,
        override val marketDelayTime: Long,
        override val displayPeriod: String
    ) : OrderListItem(displayName, editable, epic, displayPeriod, orderData, orderDetailsStream, marketDelayTime)

    /**
     * Only this variant also carries an MtfInstrument.
     */
    data class Mtf(
        override val displayName: String,
        val editable: Boolean,
        override val epic: String,
        val orderData: OrderData.Mtf,
        override val orderDetailsStream: Flowable<OrderDetails.Mtf>,
        override val marketDelayTime: Long,
        override val displayPeriod: String,
        val mtfInstrument: MtfInstrument
    ) : OrderListItem(displayName, editable, epic, displayPeriod, orderData, orderDetailsStream, marketDelayTime)


}
