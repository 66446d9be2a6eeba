/*
 * Formats BigDecimal values with the default locale's number format and half-up rounding, and
 * keeps one DecimalFormat per thread because DecimalFormat is not thread-safe.
 */
package com.ig.android.core.base

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class NumberFormatter @Inject constructor() {

    // One DecimalFormat instance per thread
    private val numberFormatter: ThreadLocal<DecimalFormat> = object : ThreadLocal<DecimalFormat>() {
        override fun initialValue(): DecimalFormat {
            // The locale is read once per thread, when that thread first formats, so that thread
            // does not pick up later changes to the default locale.
            val defaultFormat = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
            defaultFormat.roundingMode = RoundingMode.HALF_UP
            return defaultFormat
        }
    }

    private fun DecimalFormat.formatWith(value: Double, stripTrailingZeros: Boolean): String {
        configureFractionDigits(stripTrailingZeros)
        return format(value)
    }

    /**
     * The value is converted to Double first, so any precision beyond a double is lost before
     * formatting.
     */
    fun format(value: BigDecimal, stripTrailingZeros: Boolean = true) =
        numberFormatter.get()!!.formatWith(value.toDouble(), stripTrailingZeros)
}
