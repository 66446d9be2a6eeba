/*
 * Checks a string against a length rule and a character class. Each subtype passes its numbers up
 * as a LengthBoundary and, through isValid's second when, chooses either digits or alphanumerics.
 */
package com.ig.android.core.payments

import com.ig.android.core.payments.utils.isAllAlphanumerical
import com.ig.android.core.payments.utils.isAllDigits

sealed class FormatSpecification(
    private val lengthBoundary: LengthBoundary
) {
    data class DigitsValue(val value: Int) : FormatSpecification(LengthBoundary.Value(value))

    data class DigitsRange(
        val min: Int,
        val max: Int
    ) : FormatSpecification(LengthBoundary.Range(min, max))

    data class AlphanumericalValues(
        val min: Int,
        val max: Int
    ) : FormatSpecification(LengthBoundary.Values(min, max))

    data class AlphanumericalRange(
        val min: Int,
        val max: Int
    ) : FormatSpecification(LengthBoundary.Range(min, max))

    /**
     * The length check runs first, and && skips the character check when it fails. A string with
     * the right length but a wrong character is still rejected.
     */
    fun isValid(input: String): Boolean =
        when (lengthBoundary) {
            is LengthBoundary.Value -> {
                lengthBoundary.value == input.length
            }
            is LengthBoundary.Values -> {
                // Only the two end lengths pass: AlphanumericalValues(8, 11) accepts length 8 or
                // 11 but rejects 9.
                if (input.length == lengthBoundary.min || input.length == lengthBoundary.max) true
                else false
            }
            is LengthBoundary.Range -> {
                // The range is inclusive, so DigitsRange(6, 8) accepts lengths 6, 7 and 8. If min
                // is above max, nothing passes.
                if (input.length in lengthBoundary.min..lengthBoundary.max) true
                else false
            }
        } && when (this) {
            is DigitsValue, is DigitsRange -> {
                input.isAllDigits()
            }
            is AlphanumericalValues, is AlphanumericalRange -> {
                input.isAllAlphanumerical()
            }
        }
}
