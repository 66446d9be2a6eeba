/*
 * BigDecimal helpers for weighted averages and profit/loss division, plus null-tolerant sign
 * checks and lenient BigInteger parsing.
 */
package com.ig.android.core.dealing.utils.extensions

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

@Suppress("NOTHING_TO_INLINE")
internal inline fun Iterable<Pair<BigDecimal, BigDecimal>>.weightAverage(
    total: BigDecimal,
    scale: Int
): BigDecimal {
    // Sums first times second over all pairs and divides by total, not by the sum of weights; an
    // empty input returns ZERO without dividing. Example: (2,3),(4,1), total 4, scale 2 gives
    // (6+4)/4 = 2.50.
    return fold(BigDecimal.ZERO to 0) { (acc, counter), element ->
        acc.add(element.first.multiply(element.second)) to counter + 1
    }
        .takeIf { it.second != 0 }
        ?.let { (acc) ->
            acc.divide(
                total,
                scale,
                RoundingMode.HALF_UP
            )
        }
        ?: BigDecimal.ZERO
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun BigDecimal.divideProfitLoss(
    positionSize: BigDecimal
): BigDecimal {
    return this.divide(positionSize, 2)
}

/**
 * Returns null for any text BigInteger rejects, such as "" or "1.5".
 */
fun String.toBigIntegerOrNull(): BigInteger? {
    return try {
        BigInteger(this)
    } catch (exception: NumberFormatException) {
        null
    }
}

/**
 * A null receiver gives false for this and both checks below.
 */
internal val BigDecimal?.isNegative: Boolean
    get() = this?.signum() == -1

internal val BigDecimal?.isPositive: Boolean
    get() = this?.signum() == 1

internal val BigDecimal?.isZero: Boolean
    get() = this?.signum() == 0
