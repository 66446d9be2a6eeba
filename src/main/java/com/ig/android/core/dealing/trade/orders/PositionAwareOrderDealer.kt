/*
 * Pairs an order dealer with an aggregated position dealer as one immutable value.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer

data class PositionAwareOrderDealer(
    val orderDealer: OrderDealer,
    val aggregatedDealerStreams: AggregatedPositionDealer
)
