/*
 * BigDecimal helpers for null defaults, sign checks and plain-string output with a fixed scale or
 * without trailing zeros.
 */
package com.ig.android.core.base

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

fun String.toBigDecimalOrZero(): BigDecimal = this.toBigDecimalOrNull().orZero()

fun BigDecimal?.toPlainStringWithoutTrailingZeros(): String {
    return this?.stripTrailingZeros()?.toPlainString().orEmpty()
}

fun BigDecimal.toStringWithoutTrailingZeros(): String = this.stripTrailingZeros().toPlainString()

fun BigDecimal?.isPositive(): Boolean = this != null && signum() > 0

fun BigDecimal?.isNegative(): Boolean = this != null && signum() < 0

/**
 * compareTo ignores scale, so 0.00 counts as zero, unlike equals.
 */
fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0

/**
 * With the default UNNECESSARY mode, setScale throws ArithmeticException if digits would be
 * dropped, for example 1.25 at one decimal place.
 */
fun BigDecimal.formatToNDecimalPlaces(
    decimals: Int,
    roundingMode: RoundingMode = RoundingMode.UNNECESSARY
): String =
    this.setScale(decimals, roundingMode).toPlainString()

fun BigDecimal.formatToNDecimalPlacesWithoutTrailingZeros(
    decimals: Int,
    roundingMode: RoundingMode = RoundingMode.UNNECESSARY
): String =
    this.setScale(decimals, roundingMode).stripTrailingZeros().toPlainString()

/**
 * BigDecimal(Double) keeps the exact binary value, so rounding applies to that value and not to
 * the decimal literal.
 */
fun formatDouble(growth: Double, decimals: Int, roundingMode: RoundingMode): String =
    BigDecimal(growth).formatToNDecimalPlacesWithoutTrailingZeros(decimals, roundingMode)

/**
 * Gives the larger of the value's scale and scale, or scale for null; for example 1.234 with 2
 * gives 3.
 */
fun BigDecimal?.maxScale(scale: Int) = (this?.scale()?.takeIf { it > scale } ?: scale)
