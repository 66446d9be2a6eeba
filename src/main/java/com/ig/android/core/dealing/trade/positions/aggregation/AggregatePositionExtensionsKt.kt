/*
 * Keeps an AggregatedPositions marker consistent as positions are added or removed, returning new
 * values instead of changing the receiver. The marker is Tradeable when all positions share
 * direction, currency, knockout level and period, Mixed when they differ, and Empty when there are
 * none. markerFor does the full recompute; add and the Tradeable path of remove update the marker
 * incrementally.
 */
package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.PositionData

/**
 * An Empty aggregate is rebuilt from the single position, so it becomes Tradeable. A Mixed one
 * stays Mixed whatever is added. A Tradeable one turns Mixed as soon as one field differs.
 */
fun AggregatedPositions.add(
    position: PositionData.Otc.List
): AggregatedPositions =
    when (aggregationMarker) {
        is AggregationMarker.Empty -> aggregate(listOf(position))
        is AggregationMarker.Mixed -> copy(positions = positions + position)
        is AggregationMarker.Tradeable ->
            if (position.matchesMarker(aggregationMarker))
                copy(positions = positions + position)
            else
                AggregatedPositions(
                    aggregationMarker = AggregationMarker.Mixed,
                    positions = positions + position
                )
    }

fun AggregatedPositions.remove(
    position: PositionData.Otc.List
): AggregatedPositions =
    when {
        positions.size == 1 -> {
            // Removing the last position must name that exact position, otherwise check throws
            // IllegalStateException.
            check(positions.first() == position)
            AggregatedPositions(
                AggregationMarker.Empty,
                emptyList()
            )
        }
        aggregationMarker is AggregationMarker.Empty ->
            throw IllegalArgumentException("Removing from empty list")
        // Removing from a uniform set leaves it uniform, so the marker is kept. A Mixed aggregate
        // is recomputed, since dropping the odd position can make it Tradeable. The minus operator
        // drops only the first equal element.
        aggregationMarker is AggregationMarker.Tradeable ->
            copy(positions = positions - position)
        else -> AggregatedPositions(
            positions = positions - position,
            aggregationMarker = markerFor(positions - position)
        )
    }

fun aggregate(
    positions: List<PositionData.Otc.List>
): AggregatedPositions =
    AggregatedPositions(
        aggregationMarker = markerFor(positions),
        positions = positions
    )

private fun markerFor(
    positions: List<PositionData.Otc.List>
): AggregationMarker {
    if (positions.isEmpty()) {
        return AggregationMarker.Empty
    } else {
        val firstPosition = positions[0]

        val sameDirection = positions.all {
            firstPosition.direction == it.direction
        }

        val sameCurrency = positions.all {
            firstPosition.currency == it.currency
        }

        val sameLevel = positions.all {
            firstPosition.knockoutLevel == it.knockoutLevel
        }

        val samePeriod = positions.all {
            firstPosition.period == it.period
        }

        // Example: two positions with the same direction, currency and period but knockout levels
        // 100 and null fail sameLevel, so the result is Mixed. Two null levels count as equal.
        if (sameDirection && sameCurrency && sameLevel && samePeriod)
            return AggregationMarker.Tradeable(
                firstPosition.direction,
                firstPosition.currency,
                firstPosition.knockoutLevel,
                firstPosition.period
            )
        else return AggregationMarker.Mixed
    }
}

private fun PositionData.Otc.List.matchesMarker(marker: AggregationMarker): Boolean {
    // This cast throws ClassCastException for any other marker; add calls it only in the Tradeable
    // branch.
    val tradeable = marker as AggregationMarker.Tradeable
    return tradeable.direction == direction &&
        tradeable.currency == currency &&
        tradeable.knockoutLevel == knockoutLevel &&
        tradeable.period == period
}
