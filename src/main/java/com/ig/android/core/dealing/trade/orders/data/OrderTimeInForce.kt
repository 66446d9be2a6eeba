/*
 * Models when a working order expires: either when it is cancelled, or at a given timestamp.
 */
package com.ig.android.core.dealing.trade.orders.data

sealed class OrderTimeInForce {

    object GoodTillCancelled : OrderTimeInForce()

    data class GoodTillDate(val date: Long) : OrderTimeInForce()

    companion object {
        fun create(timeInForce: TimeInForce, date: Long?): OrderTimeInForce = when (timeInForce) {
            TimeInForce.GOOD_TILL_CANCELLED -> GoodTillCancelled
            // The date must be non-null here, or the !! throws.
            TimeInForce.GOOD_TILL_DATE -> GoodTillDate(date!!)
        }
    }
}
