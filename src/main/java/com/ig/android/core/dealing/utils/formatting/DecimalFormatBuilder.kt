/*
 * Turns a DecimalSpecification into a DecimalFormat pattern, then into a DecimalFormat for the
 * specification's locale.
 */
package com.ig.android.core.dealing.utils.formatting

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

internal object DecimalFormatBuilder {

    fun buildPattern(decimalSpecification: DecimalSpecification): String {
        if (decimalSpecification.decimalPlaces == 0) {
            return "#0" // always keep at least one integer digit
        }
        var remainingDecimalPlaces = decimalSpecification.decimalPlaces
        val patternBuilder = StringBuilder("#0.") // always keep at least one integer digit, e.g. "0.1234"
        // An optional '#' digit drops trailing zeros, while a required '0' digit pads them. With 3
        // places this gives "#0.###" (1.5 -> "1.5") or "#0.000" (1.5 -> "1.500").
        val argByteByte: String = if (decimalSpecification.stripTrailingZeros) "#" else "0"
        while (remainingDecimalPlaces > 0) {
            patternBuilder.append(argByteByte)
            remainingDecimalPlaces--
        }
        return patternBuilder.toString()
    }

    fun createFormat(decimalSpecification: DecimalSpecification): DecimalFormat {
        // The applied pattern keeps this locale's separator symbols, so UK gives "1.5" and GERMANY
        // gives "1,5".
        val decimalFormat = NumberFormat.getInstance(decimalSpecification.locale) as DecimalFormat
        decimalFormat.applyPattern(buildPattern(decimalSpecification))
        // A null roundingMode leaves DecimalFormat's default, HALF_EVEN.
        decimalSpecification.roundingMode?.apply {
            decimalFormat.roundingMode = this
        }
        return decimalFormat
    }
}
