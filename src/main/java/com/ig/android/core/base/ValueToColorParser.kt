/*
 * Maps a numeric sign to a themed colour. Positive and negative use one pair of attributes, profit
 * and loss use another, and any other sign falls back to textColorPrimary. String input becomes a
 * sign by turning the Unicode minus into '-', stripping other characters and parsing what is left
 * as a BigDecimal.
 */
package com.ig.android.core.base

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

object ValueToColorParser {

    @ColorInt
    @JvmStatic
    fun colorForSign(sign: Int?, context: Context): Int {
        return resolveColor(sign, context, R.attr.positiveColor, R.attr.negativeColor)
    }

    @ColorInt
    private fun resolveColor(
        sign: Int?,
        context: Context,
        @AttrRes positiveAttr: Int,
        @AttrRes negativeAttr: Int
    ): Int {
        // Only exactly 1 or -1 picks a signed colour. A sign of 0, a null sign and unparseable
        // input all give textColorPrimary.
        val attr = when {
            sign == 1 -> positiveAttr
            sign == -1 -> negativeAttr
            else -> android.R.attr.textColorPrimary
        }

        return context.getColorFromAttribute(attr)
    }

    @JvmStatic
    @ColorInt
    fun colorForValue(value: String, context: Context): Int {
        return colorForSign(parseSign(value), context)
    }

    @JvmStatic
    @ColorInt
    fun colorForDecimal(decimal: BigDecimal?, context: Context): Int {
        // A null decimal gives a null sign, so the result is the primary text colour. This method
        // resolves through the profit/loss attribute pair.
        return colorForProfit(decimal?.signum(), context)
    }

    /**
     * For example, "−12.30 USD" becomes "-12.30" and gives a sign of -1. Text without digits
     * strips to an empty string, which parses to null.
     */
    private fun parseSign(s: String): Int? {
        return s.normalizeMinus()
            .stripNonNumeric()
            .toBigDecimalOrNull()
            ?.signum()
    }

    @JvmStatic
    @ColorInt
    fun colorForProfit(sign: Int?, context: Context): Int {
        return resolveColor(sign, context, R.attr.profitColor, R.attr.lossColor)
    }

    @JvmStatic
    @ColorInt
    fun profitColorForText(value: String, context: Context): Int {
        return colorForProfit(parseSign(value), context)
    }

    private fun String.normalizeMinus(): String {
        return replace(minusRegex, "-")
    }

    /**
     * Removes any character except digits, '-', '+' and '.'.
     */
    private fun String.stripNonNumeric(): String {
        return replace(nonNumericRegex, "")
    }

    private val minusRegex = Regex("\u2212") // '−' is not same as '-'. Needs to be normalised.

    private val nonNumericRegex = Regex("""[[^\d\-+.][\s]]""")
}
