package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.utils.BigDecimalComparator
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal

/**
 * During the validation process, the target position (eg. working trade) is checked against
 * boundaries deduced from dealing rules, spread, price etc.
 * Each one of these boundaries can be an upper one or lower one. A position above (greater than)
 * an upper boundary is an error. Same goes for a position below a lower boundary.
 *
 * The first restriction is treated as the upper boundary. If it is null, resolves no boundary or
 * is satisfied, the second one is examined, so make sure to pass them in the correct order.
 *
 * If we are given an upper and lower validation rules, the validation restrictions might conflict
 * by producing two different boundaries. The first one takes precedence: if the position violates
 * it, its error is returned and no further restrictions are tested.
 */
class StopLimitValidator(
  private val upperRestriction: StopLimitRestriction?,
  private val lowerRestriction: StopLimitRestriction?
) {

  /**
   * The upper boundary is resolved first and wins: if it is exceeded, the lower restriction is
   * never resolved. A value equal to a boundary passes both checks.
   */
  fun validate(direction: Direction, value: BigDecimal, price: BigDecimal, prices: Prices, guaranteed: Boolean): ModelValidationStatus {
    val upperBoundary = upperRestriction?.boundary?.resolveBoundary(price, prices, direction, guaranteed)

    return when {
      // With a null upper boundary, or a value within it, control falls through to the lower
      // check.
      upperRestriction != null && upperBoundary != null && value > upperBoundary -> {
        upperRestriction.error(
          value.toPlainString(),
          upperBoundary.stripTrailingZeros().toPlainString()
        )
      }
      lowerRestriction != null -> {
        val lowerBoundary = lowerRestriction.boundary.resolveBoundary(price, prices, direction, guaranteed)

        // A negative value is reported only when the lower boundary resolves; with a null lower
        // boundary, even a negative value returns Ok.
        if (lowerBoundary != null && (value < lowerBoundary || BigDecimalComparator.isLessThan(value, BigDecimal.ZERO)))
          // The expected text drops trailing zeros, e.g. 1.500 shows as 1.5, while the actual
          // value keeps its scale.
          lowerRestriction.error(
            value.toPlainString(),
            lowerBoundary.stripTrailingZeros().toPlainString()
          )
        else ModelValidationStatus.Ok
      }
      else -> ModelValidationStatus.Ok
    }
  }
}
