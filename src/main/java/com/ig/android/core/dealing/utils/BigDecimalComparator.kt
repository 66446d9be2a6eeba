/*
 * Compares optional BigDecimal values by numeric value, so 1.0 and 1.00 match, while null matches
 * only null.
 */
package com.ig.android.core.dealing.utils

import java.math.BigDecimal

object BigDecimalComparator {

    internal fun compareNullable(number1: BigDecimal?, number2: BigDecimal?): Boolean {
        if (number1 == null && number2 == null) {
            return true
        } else if (number1 == null && number2 != null || number1 != null && number2 == null) {
            return false
        } else {
            // Both are non-null here, and compareTo ignores scale, which equals would not.
            return number1!!.compareTo(number2) == 0
        }
    }

    /**
     * Compared by compareTo, so scale does not matter.
     */
    internal fun isLessThan(number1: BigDecimal, number2: BigDecimal): Boolean = number1 < number2
}
