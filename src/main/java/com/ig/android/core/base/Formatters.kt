/*
 * Formats money values with a DecimalFormat and changes that format's rounding mode, fraction
 * digits and symbols as it goes, so a reused instance keeps the last settings. The String overload
 * parses into the BigDecimal overload. Codes that Currency rejects fall back to formatWithSign.
 */
package com.ig.android.core.base

import com.ig.android.core.commons.currency.CurrencyMapper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency

fun DecimalFormat.formatCurrency(
    currencyIsoCode: String,
    value: String,
    zeroDecimals: Boolean = false
): String {
    return try {
        // Any failure, including an unparsable value, yields the fixed placeholder string instead.
        formatCurrency(currencyIsoCode, BigDecimal(value), zeroDecimals)
    } catch (e: Exception) {
        "\u2014"
    }
}

@JvmOverloads
fun DecimalFormat.formatCurrency(
    currencyIsoCode: String,
    value: BigDecimal,
    zeroDecimals: Boolean = false,
    roundingMode: RoundingMode = RoundingMode.DOWN,
    showCurrencyCode: Boolean = true
): String {
    setRoundingMode(roundingMode)
    // JPY always gets zero decimals, whatever the caller passes.
    val zeroDecimals = currencyIsoCode == "JPY" || zeroDecimals
    configureFractionDigits(zeroDecimals)
    val decimalFormatSymbols = decimalFormatSymbols
    try {
        decimalFormatSymbols.currency = Currency.getInstance(currencyIsoCode)
    } catch (e: IllegalArgumentException) {
        // An unknown code skips symbol lookup, and the raw code becomes the prefix.
        return formatWithSign(currencyIsoCode, value, zeroDecimals, roundingMode)
    }
    // Without showCurrencyCode the symbol is empty, so only the number is printed.
    val currencySymbol = if (showCurrencyCode) CurrencyMapper.getSymbolOrDefault(currencyIsoCode, currencyIsoCode) else ""
    decimalFormatSymbols.currencySymbol = currencySymbol
    // Both symbols are set, so patterns using either form print the same text.
    decimalFormatSymbols.internationalCurrencySymbol = decimalFormatSymbols.currencySymbol
    setDecimalFormatSymbols(decimalFormatSymbols)
    return format(value)
}

fun DecimalFormat.configureFractionDigits(
    zeroDecimals: Boolean
) {
    val numberOfDecimals = if (zeroDecimals) 0 else 2
    minimumFractionDigits = numberOfDecimals
    maximumFractionDigits = numberOfDecimals
}

private fun formatWithSign(
    currencySymbol: String?,
    value: BigDecimal,
    zeroDecimals: Boolean,
    roundingMode: RoundingMode
): String {
    val absedValue = value.abs()
    // toInt truncates, so 12.9 becomes 12 whatever the rounding mode.
    val formattedValue = if (zeroDecimals) {
        absedValue.toInt()
    } else {
        absedValue.setScale(2, roundingMode)
    }
    // Example: code XYZ, value -12.345, DOWN gives "-XYZ12.34" when value.isNegative() holds.
    val sign = if (value.isNegative()) "-" else ""
    return "$sign$currencySymbol$formattedValue"
}
