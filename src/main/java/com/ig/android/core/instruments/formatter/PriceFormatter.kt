/*
 * Formats nullable prices and percentages with two injected Formatters, and shows an em dash when
 * the value is null.
 */
package com.ig.android.core.instruments.formatter

import java.math.BigDecimal

class PriceFormatter(private val priceFormatter: Formatter, private val percentFormatter: Formatter) {
    fun formatPercent(value: BigDecimal?): String = formatOrDash(value, percentFormatter)

    fun formatPrice(value: BigDecimal?): String = formatOrDash(value, priceFormatter)

    /**
     * A null value gives the em dash, and a non-null value goes straight to the formatter passed
     * in.
     */
    private inline fun formatOrDash(value: BigDecimal?, formatter: Formatter): String =
        value?.let(formatter::format) ?: "\u2014"
}
