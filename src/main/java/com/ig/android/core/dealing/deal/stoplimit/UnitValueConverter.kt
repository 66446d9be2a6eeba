/*
 * Computes the absolute size of a percentage stop or limit from the current price on the deal's
 * side.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.android.core.dealing.priceFor
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Converts a percentage unit value into an absolute value based on the price for the deal direction.
 */
internal class UnitValueConverter(
    private val unitValue: UnitValue,
    private val scale: Int
) : Function<Pair<out Rates, out DealDirection>, BigDecimal> {

  /**
   * Example: price 1.2000, value 10 and scalingFactor 1 give 1.2000 × 10 × 0.01 = 0.120000.
   * setScale(4, UP) makes 0.1200, and stripTrailingZeros gives 0.12. UP rounds away from zero, so
   * 0.12341 becomes 0.1235.
   */
  override fun apply(pair: Pair<out Rates, out DealDirection>): BigDecimal {
    val (rates, direction) = pair
    return rates.priceFor(direction)
        .multiply(unitValue.value)
        .multiply(unitValue.scalingFactor.divide(HUNDRED, MathContext.DECIMAL32))
        .setScale(scale, RoundingMode.UP)
        .stripTrailingZeros()
  }
}
