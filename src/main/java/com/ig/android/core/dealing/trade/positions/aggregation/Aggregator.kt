/*
 * Declares createKey, which maps an epic and list position to its grouping key.
 */
package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.PositionData

abstract class Aggregator {

    abstract fun createKey(epic: String, positionData: PositionData.Otc.List): AggregationKey
}
