/*
 * Enumerates two aggregation strategy values, IG_US and IGT.
 */
package com.ig.android.core.dealing.trade.positions.aggregation

enum class AggregationStrategy {
    IG_US,
    IGT
}
