/*
 * Pairs an aggregation strategy with a lookup that maps a string key to an AggregationKey.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationStrategy

interface Aggregation {
    fun aggregationKeyFor(key: String): AggregationKey
    val aggregationStrategy: AggregationStrategy
}
