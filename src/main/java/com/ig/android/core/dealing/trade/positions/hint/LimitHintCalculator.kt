/*
 * Builds the limit hint text, a comparison sign followed by a formatted price level, from the
 * current prices and the intended direction. calculate takes the direction's position price, picks
 * a boundary by direction, resolves it to a level and formats the result. Formatting uses
 * per-thread formatters.
 */
package com.ig.android.core.dealing.trade.positions.hint

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.validation.StopLimitBoundaries
import com.ig.android.core.dealing.trade.validation.StopLimitBoundary
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPrice
import com.ig.android.core.dealing.utils.formatting.DecimalFormats
import com.ig.android.core.dealing.utils.formatting.DecimalSpecification
import com.ig.android.core.dealing.utils.formatting.StringFormats
import com.ig.android.core.instruments.data.Prices

import java.math.RoundingMode

/**
 * Limit additional info calculator.
 * Calculates the limit level restriction hint given the specified rates and intended
 * position direction.
 */
internal class LimitHintCalculator(
    decimalPlacesFactor: Int,
    private val stopLimitBoundaries: StopLimitBoundaries,
    private val positionType: PositionType
) {

    /**
     * Value format "X Y" where X is > or < and Y is a numeric price/quote.
     */
    private val formatter = StringFormats.getThreadLocalFormat("%s %s")
    /**
     * Rounds with CEILING, so a level that falls between the shown decimals is displayed rounded
     * up toward positive infinity.
     */
    private val decimalFormat = DecimalFormats.getThreadLocalFormat(
        DecimalSpecification(decimalPlacesFactor, false, RoundingMode.CEILING)
    )

    private fun getBoundary(direction: Direction): StopLimitBoundary {
        // BUY uses the sell-side max-distance boundary, and every other direction uses the
        // buy-side one.
        return if (direction == Direction.BUY) stopLimitBoundaries.sellSubtractMaxDistance() else stopLimitBoundaries.buyAddMaxDistance()
    }

    private fun getDirectionSymbol(direction: Direction): String {
        return if (direction == Direction.BUY) ">" else "<"
    }

    fun calculate(rates: Prices, direction: Direction): String {
        val price = rates.getPositionPrice(direction, positionType).value

        val boundary = getBoundary(direction)
        // The final argument is false, so the limit level is resolved as non-guaranteed.
        val boundaryLevel = boundary.resolveBoundary(price, rates, direction, false)

        val value = decimalFormat.get().format(boundaryLevel)
        // For example, BUY with a level formatted as 105.5 gives "> 105.5".
        return formatter.get().format(getDirectionSymbol(direction), value)
    }
}
