/*
 * Turns a DecimalSpecification into a DecimalFormat. buildPattern writes the digit pattern, and
 * createFormat applies it to the locale's format with an optional rounding mode.
 */
package com.ig.android.core.instruments.utils.formatting

import java.text.DecimalFormat

internal object DecimalPatterns {
  // '#' digits drop trailing zeros, '0' digits keep them.
  fun buildPattern(decimalSpecification: DecimalSpecification): String {
    if (decimalSpecification.decimalPlaces == 0) {
      return "#0"
    }
    // For 2 places, stripping gives #0.## and keeping zeros gives #0.00. At least one integer
    // digit is always printed.
    var remainingDecimals = decimalSpecification.decimalPlaces
    val stringBuilder = StringBuilder("#0.")
    val zero = if (decimalSpecification.stripTrailingZeros) "#" else "0"
    while (remainingDecimals > 0) {
      stringBuilder.append(zero)
      remainingDecimals--
    }
    return stringBuilder.toString()
  }

  fun createFormat(decimalSpecification: DecimalSpecification): DecimalFormat {
    val format = DecimalFormat.getInstance(decimalSpecification.locale) as DecimalFormat
    val pattern = buildPattern(decimalSpecification)
    format.applyPattern(pattern)
    val roundingMode = decimalSpecification.roundingMode
    // A null rounding mode keeps DecimalFormat's default HALF_EVEN rounding.
    if (roundingMode != null) {
      format.roundingMode = roundingMode
    }
    return format
  }
}
