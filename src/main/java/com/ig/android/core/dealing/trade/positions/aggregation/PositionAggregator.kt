/*
 * Groups OTC positions into buckets using the key scheme of the injected Aggregator, and keeps
 * detail buckets up to date as positions arrive or close. aggregate splits a mixed list into one
 * list bucket per distinct key. buildBucketFromPositions builds a detail bucket for a single key.
 * It collects every buy and sell on that epic beside the positions whose key matches.
 * addPositionToBucket and removePosition return a copy of such a bucket with its three position
 * groups updated.
 */
package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.positions.MarketDataWithPositionData

class PositionAggregator (
    private val aggregator: Aggregator,
) {
    fun buildBucketFromPositions(
        aggregationKey: AggregationKey,
        list: List<MarketDataWithPositionData<PositionData.Otc.List>>
    ): AggregationBucket.Detail {
        val buyList = mutableListOf<PositionData.Otc.List>()
        val sellList = mutableListOf<PositionData.Otc.List>()
        val keyList = mutableListOf<PositionData.Otc.List>()
        // Only positions on the key's epic are considered; the buy and sell lists take every
        // direction match whatever the key, so they can hold positions the key excludes.
        for (data in list.asSequence().filter { it.marketData.epic == aggregationKey.epic }) {
            val key = aggregator.createKey(data.marketData.epic, data.positionData)
            if (data.positionData.direction == Direction.SELL) {
                sellList.add(data.positionData)
            }
            if (data.positionData.direction == Direction.BUY) {
                buyList.add(data.positionData)
            }
            // Key equality decides membership; with SizeAggregator the direction is null, so both
            // buys and sells can land here.
            if (key == aggregationKey) {
                keyList.add(data.positionData)
            }
        }
        val buyPositions = aggregate(buyList)
        val sellPositions = aggregate(sellList)
        val keyPositions = aggregate(keyList)
        return AggregationBucket.Detail(aggregationKey, keyPositions, buyPositions, sellPositions)
    }

    fun addPositionToBucket(
        bucket: AggregationBucket.Detail,
        positionDataEpic: String,
        positionData: PositionData.Otc.List
    ): AggregationBucket.Detail {
        // A position on another epic leaves the bucket as it is, mirroring the epic filter in
        // buildBucketFromPositions.
        if (bucket.aggregationKey.epic != positionDataEpic) {
            return bucket
        }
        val key = bucket.aggregationKey
        val positionKey = aggregator.createKey(positionDataEpic, positionData)
        // A position is filed by direction and, separately, by key match, the same rules
        // buildBucketFromPositions applies.
        val buyPositions = if (positionData.direction == Direction.BUY) {
            bucket.buyPositions.add(positionData)
        } else {
            bucket.buyPositions
        }
        val sellPositions = if (positionData.direction == Direction.SELL) {
            bucket.sellPositions.add(positionData)
        } else {
            bucket.sellPositions
        }
        return bucket.copy(
            aggregatedPositions = if (positionKey == key) {
                bucket.aggregatedPositions.add(positionData)
            } else {
                bucket.aggregatedPositions
            },
            buyPositions = buyPositions,
            sellPositions = sellPositions,
        )
    }

    /**
     * Removes the deal from all three groups; a group without that deal id is kept as it is.
     */
    fun removePosition(
        bucket: AggregationBucket.Detail,
        dealId: String
    ): AggregationBucket.Detail {
        val sellPositions = bucket.sellPositions.withoutDeal(dealId)
        val buyPositions = bucket.buyPositions.withoutDeal(dealId)
        return bucket.copy(
            aggregatedPositions = bucket.aggregatedPositions.withoutDeal(dealId),
            buyPositions = buyPositions,
            sellPositions = sellPositions,
        )
    }

    /**
     * Groups [positionsWithData] into one list bucket per aggregation key produced by the injected
     * [aggregator], in the order in which the keys are first met.
     */
    fun aggregate(
        positionsWithData: List<MarketDataWithPositionData<PositionData.Otc.List>>
    ): List<AggregationBucket.List> {
        // getOrPut relies on AggregationKey equality, so positions with equal keys share one
        // group.
        val groups = mutableMapOf<AggregationKey, MutableList<MarketDataWithPositionData<PositionData.Otc.List>>>()
        positionsWithData.forEach {
            groups.getOrPut(createAggregationKey(it)) { mutableListOf() }.add(it)
        }

        val aggregationBuckets = groups.map { (key, groupPositions) ->
            createListBucket(key, groupPositions)
        }

        return aggregationBuckets
    }

    private fun createAggregationKey(positionWithData: MarketDataWithPositionData<PositionData.Otc.List>): AggregationKey {
        return aggregator.createKey(positionWithData.marketData.epic, positionWithData.positionData)
    }

    private fun createListBucket(
        key: AggregationKey,
        list: List<MarketDataWithPositionData<PositionData.Otc.List>>
    ): AggregationBucket.List {
        // Groups built in aggregate always hold at least one entry, so this check guards only
        // other callers.
        check(!list.isEmpty()) { "List bucket cannot be empty" }
        // The first entry's market data stands for the group, whose entries all share the key's
        // epic.
        val marketData = list.first().marketData
        // This aggregate takes bare positions, so it is a different overload from the grouping
        // function above.
        return AggregationBucket.List(key, aggregate(list.map { it.positionData }), marketData)
    }

    // Drops the position with the given deal id, leaving the positions unchanged when there is none.
    private fun AggregatedPositions.withoutDeal(dealId: String): AggregatedPositions {
        val position = positions.firstOrNull { it.dealId == dealId }
        return if (position != null) remove(position) else this
    }
}
