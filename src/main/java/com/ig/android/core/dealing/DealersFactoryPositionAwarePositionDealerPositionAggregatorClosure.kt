/*
 * Aggregator whose keys carry the epic and the position's own deal id, with null in the middle
 * slot.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.android.core.dealing.trade.positions.aggregation.Aggregator

public class DealersFactoryPositionAwarePositionDealerPositionAggregatorClosure internal constructor() : Aggregator() {

    /**
     * The key is built from the epic, null and the list entry's deal id, so the deal id takes part
     * in every key.
     */
    override fun createKey(epic: String, positionData: PositionData.Otc.List) =
        AggregationKey(epic, null, positionData.dealId)
}
