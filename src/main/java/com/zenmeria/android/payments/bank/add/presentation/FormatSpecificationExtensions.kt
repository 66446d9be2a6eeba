/*
 * Derives the settings for a bank detail input field from its FormatSpecification: the maximum
 * length, a hint message and an Android input type.
 */
package com.zenmeria.android.payments.bank.add.presentation

import android.text.InputType
import com.ig.android.core.payments.FormatSpecification
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.R

/**
 * An exact digit count caps the length at that count; every other kind is capped at its max.
 */
fun FormatSpecification.maxLength() = when (this) {
    is FormatSpecification.DigitsValue -> this.value
    is FormatSpecification.DigitsRange -> this.max
    is FormatSpecification.AlphanumericalValues -> this.max
    is FormatSpecification.AlphanumericalRange -> this.max
}

/**
 * Only exact-digit and alphanumeric-values specifications get a hint; both range kinds yield an
 * empty string.
 */
fun FormatSpecification.toMessage(stringResolver: StringResolver) = when (this) {
    is FormatSpecification.DigitsValue -> stringResolver.getFormattedString(R.string.digits_value_hint, value)
    is FormatSpecification.AlphanumericalValues ->
        stringResolver.getFormattedString(R.string.characters_values_hint, min, max)
    else -> ""
}

/**
 * Digit specifications get the number input class, alphanumeric ones the text class.
 */
fun FormatSpecification.toInputType() = when (this) {
    is FormatSpecification.DigitsValue -> InputType.TYPE_CLASS_NUMBER
    is FormatSpecification.DigitsRange -> InputType.TYPE_CLASS_NUMBER
    is FormatSpecification.AlphanumericalValues -> InputType.TYPE_CLASS_TEXT
    is FormatSpecification.AlphanumericalRange -> InputType.TYPE_CLASS_TEXT
}
