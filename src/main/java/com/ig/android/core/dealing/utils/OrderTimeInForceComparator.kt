/*
 * Compares two time-in-force values: two GoodTillCancelled always match, two GoodTillDate match
 * only when their dates are equal, and any other pairing is false.
 */
package com.ig.android.core.dealing.utils

import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce.GoodTillCancelled
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce.GoodTillDate

object OrderTimeInForceComparator {

  fun isSameTimeInForce(
    first: OrderTimeInForce,
    second: OrderTimeInForce
  ): Boolean = when {
    first is GoodTillCancelled && second is GoodTillCancelled -> true
    first is GoodTillDate && second is GoodTillDate -> first.date == second.date
    else -> false
  }
}
