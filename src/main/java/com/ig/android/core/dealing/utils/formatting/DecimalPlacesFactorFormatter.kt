package com.ig.android.core.dealing.utils.formatting

import java.math.BigDecimal
import java.math.RoundingMode

internal fun formatDecimalString(input: String, decimalPlaces: Int): String {
    if (input.isEmpty()) {
        return input
    }
    // Throws NumberFormatException when the input is not a decimal number.
    return formatDecimal(BigDecimal(input), decimalPlaces)
}

/**
 * For an input BigDecimal, we return a Plain String value with the correct number of decimal places.
 */
internal fun formatDecimal(input: BigDecimal, decimalPlaces: Int): String {
    // Half-up rounding: "1.005" with 2 places gives "1.01"; toPlainString avoids exponent
    // notation.
    return input.setScale(decimalPlaces, RoundingMode.HALF_UP).toPlainString()
}
