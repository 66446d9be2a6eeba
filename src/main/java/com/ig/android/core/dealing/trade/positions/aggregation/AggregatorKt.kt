package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.PositionData

/**
 * The when is exhaustive, so a new strategy value will not compile until it is mapped to an
 * aggregator.
 */
internal fun AggregationStrategy.toAggregator(): Aggregator = when (this) {
    AggregationStrategy.IG_US -> SizeAggregator
    AggregationStrategy.IGT -> DmaAggregator
}

// The level without trailing zeros in plain notation, or null when there is no level.
internal fun PositionData.Otc.List.sizePart(): String? = knockoutLevel?.stripTrailingZeros()?.toPlainString()

// The period, or null when it is blank.
internal fun PositionData.Otc.List.referencePart(): String? = when {
    period.isNotBlank() -> period
    else -> null
}

// Joins the non-null parts with `|`, returning null when nothing remains.
internal fun joinParts(vararg parts: String?): String? = parts.filterNotNull().joinToString(separator = "|").ifEmpty { null }
