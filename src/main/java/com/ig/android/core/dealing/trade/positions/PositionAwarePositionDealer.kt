/*
 * Bundles a position dealer with its aggregated-position dealer as one value.
 */
package com.ig.android.core.dealing.trade.positions

data class PositionAwarePositionDealer(
    val positionDealer: PositionDealer,
    val aggregatedDealer: AggregatedPositionDealer
)
