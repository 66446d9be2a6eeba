/*
 * Share dealing order lifetimes: until cancelled, or good for a day carrying a date.
 */
package com.ig.android.core.dealing.trade.orders.data

sealed class ShareDealingOrderTimeInForce {

    object GoodTillCancelled : ShareDealingOrderTimeInForce()
    data class GoodForDay(val date: Long) : ShareDealingOrderTimeInForce()
}
