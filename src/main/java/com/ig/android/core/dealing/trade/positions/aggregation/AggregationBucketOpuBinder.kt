/*
 * Turns initial market-and-bucket pairs into a live stream by folding deal updates into the
 * bucket. Each new initial value restarts the fold, and LATEST keeps only the newest one when
 * downstream lags. Repeated results are suppressed, and the last value is replayed to subscribers
 * who share one upstream connection.
 */
package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.streaming.DealUpdate

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

class AggregationBucketOpuBinder(
    private val positionAggregator: PositionAggregator
) {
    fun bindPositions(
        initialData: Observable<Pair<MarketData.Detail, AggregationBucket.Detail>>,
        positionsUpdate: Flowable<DealUpdate<PositionData.Otc.List>>
    ): Flowable<Pair<MarketData.Detail, AggregationBucket.Detail>> =
        initialData
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap {
                // scan emits the seed first, then one pair per update. Additions go through
                // addPositionToBucket with the update's epic, deletions through removePosition by
                // deal id, and the market detail passes through unchanged.
                positionsUpdate.scan(it, updateFunction)
            }
            .distinctUntilChanged()
            .replay(1)
            .refCount()


    /* Applies a single deal update to the bucket paired with its market detail */
    private val updateFunction:
        (Pair<MarketData.Detail, AggregationBucket.Detail>, DealUpdate<PositionData.Otc.List>)  ->
        Pair<MarketData.Detail, AggregationBucket.Detail> =
        { driverData, dealUpdate ->
            val (marketData, bucket) = driverData
            marketData to
                when(dealUpdate) {
                    is DealUpdate.Added ->
                        positionAggregator.addPositionToBucket(bucket, dealUpdate.epic, dealUpdate.data)
                    is DealUpdate.Deleted ->
                        positionAggregator.removePosition(bucket, dealUpdate.dealId)
                }
        }
}
