/*
 * Builds a Price from a raw quote string by parsing it, comparing it with the previous mid for
 * direction, optionally scaling it and then formatting it.
 */
package com.ig.android.core.instruments.calculator

import com.ig.android.core.instruments.data.Direction
import com.ig.android.core.instruments.data.Price
import java.math.BigDecimal

object PriceCalculator {

    internal fun createPrice(
        oldMid: String?,
        newPrice: String,
        quoteId: String,
        priceFormatter: (BigDecimal?) -> String,
        applyScalingFactor: ((BigDecimal) -> BigDecimal?)?
    ): Price {
        val newValue = newPrice.toBigDecimalOrNull()
        // The old mid is compared against the unscaled new value, so the direction does not depend
        // on applyScalingFactor.
        val oldValue = oldMid?.toBigDecimalOrNull()
        val direction = compareDirection(newValue = newValue, oldValue = oldValue)
        val scaledValue = newValue?.let {
            // If the scaling function returns null, the unscaled value is kept.
            applyScalingFactor?.invoke(it) ?: it
        }
        // An unparsable newPrice gives value Price.zero, while displayValue is whatever the
        // formatter returns for null.
        return Price(
            value = scaledValue ?: Price.zero,
            displayValue = priceFormatter(scaledValue),
            direction = direction,
            quoteId = quoteId
        )
    }

    private fun compareDirection(newValue: BigDecimal?, oldValue: BigDecimal?): Direction = when {
        newValue == null || oldValue == null -> Direction.UNKNOWN
        else -> when (newValue.compareTo(oldValue)) {
            1 -> Direction.UP
            -1 -> Direction.DOWN
            else -> Direction.SAME
        }
    }
}
