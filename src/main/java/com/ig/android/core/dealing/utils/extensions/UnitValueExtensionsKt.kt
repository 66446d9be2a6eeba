package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.dealing.markets.data.UnitValue
import java.math.BigDecimal
import java.math.MathContext

/**
 * The two decimal places in the scale do not affect comparison-free division results.
 */
private val HUNDRED = BigDecimal("100.00")

/**
 * Normalize a [UnitValue] to a [BigDecimal] equivalent in Points scale.
 *
 * This will *always yield* BigDecimal equivalents that can be readily used in distance expressions.
 *
 * I.e. Percent(20%) will always translate to the BigDecimal equivalent of a distance expressed in
 * points for the given instrument.
 *
 * Users of this API should *never* need to think about the kind of UnitType that their
 * [UnitValue] uses in calculations from here on!
 */
fun UnitValue.normaliseToPoints(scaledPrice: BigDecimal): BigDecimal {
  // A percent becomes points as price × percent × scalingFactor/100. With price 1.2, value 20 and
  // factor 10000, that gives 1.2 × 20 × 100 = 2400 points.
  return when (this) {
    is UnitValue.Point -> this.value
    is UnitValue.Percent -> scaledPrice
        .multiply(this.value)
        .multiply(
            this.scalingFactor.divide(HUNDRED, MathContext.DECIMAL32)
                .stripTrailingZeros()
        )
  }
}

/**
 * Normalise a [UnitValue] to a [BigDecimal] equivalent in Price scale.
 *
 * This will *always yield* BigDecimal equivalents that can be readily used in price expressions.
 *
 * I.e. Points(95) will always translate to the BigDecimal equivalent of 0.95 for the given instrument
 * where the scale factor is 100.
 */
fun UnitValue.normaliseToPrice(scaledPrice: BigDecimal): BigDecimal {
  // Division uses DECIMAL32 (7 significant digits), so results are rounded. For example, Point 95
  // with factor 100 gives 0.95, and Percent 20 of price 50 gives 10.
  return when (this) {
    is UnitValue.Point -> value.divide(this.scalingFactor, MathContext.DECIMAL32)
    is UnitValue.Percent -> scaledPrice.multiply(this.value.divide(HUNDRED, MathContext.DECIMAL32))
  }
      .stripTrailingZeros()
}
