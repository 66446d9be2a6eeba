/*
 * Pairs a numeric price with its display text, an optional quote id and a direction.
 */
package com.ig.android.core.instruments.data

import java.math.BigDecimal

data class Price(
    val value: BigDecimal,
    val displayValue: String,
    val quoteId: String = "",
    val direction: Direction = Direction.UNKNOWN,
) {
    companion object {
        /**
         * Shared zero that serves as the numeric value of the empty price.
         */
        val zero: BigDecimal = BigDecimal.ZERO

        /**
         * Used when no price is known: value zero, a dash as text and unknown direction.
         */
        val empty =
            Price(
                value = zero,
                displayValue = "—",
                quoteId = "",
                direction = Direction.UNKNOWN,
            )
    }
}
