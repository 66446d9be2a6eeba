/*
 * Aggregation policy used by this app's dealing configuration. It selects the IGT aggregation
 * strategy and rejects every request for a per-epic aggregation key.
 */
package com.ig.android.core.app.di

import com.ig.android.core.dealing.Aggregation
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationStrategy

object IgTradingAggregation : Aggregation {

    /**
     * Throws IllegalStateException for any epic. As the message states, market and order code
     * needs no key, and positions carry theirs in PositionListItem.Aggregated.
     */
    override fun aggregationKeyFor(epic: String): AggregationKey = throw IllegalStateException(
            "You shouldn't use aggregation key in IgTrading. " +
                    "For markets and orders aggregation key is not needed, " +
                    "for positions it should be taken from PositionListItem.Aggregated")

    override val aggregationStrategy = AggregationStrategy.IGT
}
