/*
 * Reports a position detail as gone once its aggregated positions list is empty; any non-empty
 * list, even one position, gives OK.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import io.reactivex.functions.Function

internal object DetailAvailabilityMapper : Function<AggregationBucket.Detail, DealAvailability> {
  override fun apply(bucket: AggregationBucket.Detail): DealAvailability =
    if (bucket.aggregatedPositions.positions.isEmpty()) DealAvailability.DEAL_NO_LONGER_EXIST else DealAvailability.OK
}
