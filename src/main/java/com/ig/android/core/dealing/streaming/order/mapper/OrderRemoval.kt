/*
 * Holds an OTC order list paired with a read-only list of string ids.
 */
package com.ig.android.core.dealing.streaming.order.mapper

import com.ig.android.core.dealing.data.OrderData

internal class OrderRemoval(
  val orderData: OrderData.Otc.List,
  val idsToRemove: List<String>
)
