@file:JvmName("UpdateExtensionsKt")

package com.ig.android.core.instruments.stream

import com.ig.android.core.instruments.calculator.PriceCalculator
import com.ig.android.core.instruments.data.Price
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import java.math.BigDecimal

/**
 * Extracts price of market. This function finds update if exists and constructs
 * price for given [priceField] name and optional [quoteIdField] name. If price cannot be constructed
 * [Price.empty] is returned. Price is formatted with given [formatter] function that takes
 * [BigDecimal] as input and returns [String] as output.
 *
 * Optionally, a price [scaler] function can be provided. This function takes in the [BigDecimal]
 * value and can optionally return a different [BigDecimal] value.
 *
 */
internal fun StreamerItemUpdate.priceOf(
        priceField: Field,
        quoteIdField: Field? = null,
        formatter: (BigDecimal?) -> String,
        scaler: ((BigDecimal) -> BigDecimal?)? = null
): Price = getUpdate(priceField)
        ?.let {
            // When there is no quote-id field, or it has no value, the quote id is an empty string
            // rather than null.
            val quoteId = quoteIdField?.let { getValueOrDefault(it, "") } ?: ""
            PriceCalculator.createPrice(
                    oldMid = it.oldValue,
                    newPrice = it.value,
                    quoteId = quoteId,
                    priceFormatter = formatter,
                    applyScalingFactor = scaler
            )
        } ?: Price.empty

/**
 * Returns string value of the field if exists, otherwise an em dash.
 *
 * @param field the field to get the value for
 * @param showZero set to true to show zeros, otherwise a zero value is shown as an em dash
 * @param required set to true to throw when the field has no value
 * @return string value
 */
internal fun StreamerItemUpdate.stringValue(field: Field, showZero: Boolean = true, required: Boolean = false): String {
    if (required && getValue(field) == null) {
        throw IllegalStateException("Required field $field has no value")
    }
    // A missing field and a zero are both shown as the em dash U+2014. A text that is not a number
    // is returned unchanged even when showZero is false.
    val value = getValueOrDefault(field, "\u2014")
    // The check uses compareTo rather than equals, so "0.00" also counts as zero. Plain equals
    // treats scale as significant, so 0.00 would not equal 0.
    return if (!showZero && value.toBigDecimalOrNull()?.isZero() == true) {
        "\u2014"
    } else {
        value
    }
}

/**
 * Returns the value of the field passed through [formatter], or the formatted null value
 * if the field is missing or not a number.
 *
 * @param field the field to get the value for
 * @param showZero set to true to show zeros
 * @return formatted value
 */
internal fun StreamerItemUpdate.formattedRate(
        field: Field,
        showZero: Boolean,
        formatter: (BigDecimal?) -> String,
        transform: ((BigDecimal) -> BigDecimal?)? = null
): String {
    // A missing field, a value that is not a number, and a hidden zero all end up as null, and the
    // formatter decides how null is shown.
    val bigValue = getUpdate(field)?.value
            ?.toBigDecimalOrNull()
            ?.takeIf { showZero || !it.isZero() }

    // The transform is applied only to a non-null value. If it returns null, the value from before
    // the transform is kept.
    val finalValue = if (bigValue != null && transform != null)
        transform(bigValue) ?: bigValue
    else
        bigValue

    return formatter(finalValue)
}

/**
 * Compares by value and ignores scale, so for example 0E-5 counts as zero.
 */
private fun BigDecimal.isZero() =
        BigDecimal.ZERO.compareTo(this) == 0
