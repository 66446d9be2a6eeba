/*
 * Merges several individual OTC position rate snapshots into one aggregated snapshot. aggregate
 * sums the sizes and takes the size-weighted average opening level, then derives one risk type
 * that decides how stops are grouped, while limits and deal ids are combined on their own. The
 * input must be non-empty, since the risk type is read from the first position.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedRiskType
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.RiskType
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.utils.LimitComparator
import com.ig.android.core.dealing.utils.StopComparator
import com.ig.android.core.dealing.utils.extensions.weightAverage

import java.math.BigDecimal

import kotlin.Pair

/**
 * decimalPlacesFactor is only forwarded to weightAverage when the average opening level is
 * computed.
 */
class PositionRatesAggregator(private val decimalPlacesFactor: Int) {

    fun aggregate(positionRates: List<PositionRates.Otc.Individual>): PositionRates.Otc.Aggregated {
        // Each position becomes an (opening level, size) pair, so the total size and the weighted
        // average are built from the same input.
        val openSizes = positionRates.map { it.openingLevelValue to it.size }
        val totalSize = sumOpenSizes(openSizes)
        // totalSize from the previous line is used as the weight total, so both must come from the
        // same pairs.
        val weightAverageLevel = averageOpenLevel(openSizes, totalSize, decimalPlacesFactor)
        // Computed before the stops because aggregateStops picks its result kind from this type;
        // on an empty list first() throws NoSuchElementException here.
        val type: AggregatedRiskType = aggregateRiskType(positionRates)
        // The average level is passed both as its string form and as the decimal itself.
        return PositionRates.Otc.Aggregated(
                weightAverageLevel.toString(),
                weightAverageLevel,
                totalSize,
                collectDealIds(positionRates),
                aggregateStops(positionRates, type),
                aggregateLimit(positionRates),
                type)
    }

    private fun averageOpenLevel(
            openSizes: List<Pair<BigDecimal, BigDecimal>>,
            totalSize: BigDecimal,
            decimalPlacesFactor: Int
    ): BigDecimal {
        return openSizes
                .weightAverage(totalSize, decimalPlacesFactor)
    }

    private fun sumOpenSizes(openSizes: List<Pair<BigDecimal, BigDecimal>>): BigDecimal {
        // Only the sizes are added, and an empty list yields zero. BigDecimal addition keeps the
        // larger scale, so 1.50 + 2.50 gives 4.00.
        val foldOperation = openSizes
                .map { it.second }
                .fold(BigDecimal.ZERO) { totalSize, size ->
                    totalSize.add(size)
                }
        // Trailing zeros are dropped, so 4.00 becomes 4 and the total carries no padded scale.
        return foldOperation.stripTrailingZeros()
    }

    private fun aggregateRiskType(positionRates: List<PositionRates.Otc.Individual>): AggregatedRiskType {
        val firstRiskType = positionRates.first().riskType
        // Any one position that differs from the first makes the whole group mixed, e.g.
        // CONTROLLED, CONTROLLED, NON_CONTROLLED gives MIXED.
        val isMixedRiskType = positionRates.any { it.riskType != firstRiskType }
        if (isMixedRiskType) {
            return AggregatedRiskType.MIXED
        } else {
            return when (firstRiskType) {
                RiskType.CONTROLLED -> AggregatedRiskType.CONTROLLED
                RiskType.NON_CONTROLLED -> AggregatedRiskType.NON_CONTROLLED
            }
        }
    }

    private fun aggregateLimit(positionRates: List<PositionRates.Otc.Individual>): AggregatedLimit {
        if (positionRates.isEmpty()) return AggregatedLimit.Empty
        val firstLimit: Limit.Level? = positionRates.first().limitLevel
        // Equality goes through LimitComparator rather than ==, and every limit is compared with
        // the first one.
        val isAllLimitsSame = positionRates.all {
            LimitComparator.areEqual(it.limitLevel, firstLimit)
        }
        // Branch order matters: a disagreement is reported as Multiple before the first limit is
        // checked for null, so Empty means every limit agreed with a missing first limit.
        return when {
            !isAllLimitsSame -> AggregatedLimit.Multiple
            firstLimit == null -> AggregatedLimit.Empty
            else -> AggregatedLimit.Single(firstLimit)
        }
    }

    private fun collectDealIds(positionRates: List<PositionRates.Otc.Individual>) = positionRates.map { it.dealId }

    private fun aggregateStops(
            positionRates: List<PositionRates.Otc.Individual>,
            type: AggregatedRiskType
    ): AggregatedStop {
        val stops = positionRates.map { it.stopLevel }
        // Empty is returned when there are no positions or none has a stop, so the branches below
        // know at least one stop is present.
        if (stops.isEmpty() || stops.filterNotNull().isEmpty()) {
            return AggregatedStop.Empty
        }
        // The first stop can still be null when only later positions have stops.
        val firstStop: Stop.Level? = stops.first()
        val isAllStopsEqual = stops.all { StopComparator.areEqual(firstStop, it) }
        // Nulls are dropped, so stops s1, null, s2 give a list of s1 and s2.
        val presentStops = stops.filterNotNull()
        return when (type) {
            // A mixed risk group is always reported as MixedRisk, even when all its stops are
            // equal.
            AggregatedRiskType.MIXED -> AggregatedStop.Multiple.MixedRisk(presentStops)
            AggregatedRiskType.CONTROLLED -> when {
                // Equal stops collapse to one Single stop; the elvis throw turns the nullable
                // first stop into a non-null value.
                isAllStopsEqual -> AggregatedStop.Single(firstStop ?: throw NullPointerException())
                else -> AggregatedStop.Multiple.ControlledRisk(presentStops)
            }
            AggregatedRiskType.NON_CONTROLLED -> when {
                isAllStopsEqual -> AggregatedStop.Single(firstStop ?: throw NullPointerException())
                else -> AggregatedStop.Multiple.NonControlledRisk(presentStops)
            }
        }
    }
}
