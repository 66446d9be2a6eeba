/*
 * Builds display text for price change, high, low and update fields. The change becomes one span
 * coloured from the net change through ValueToColorParser, and the other three put a localized
 * short label before the value.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.dealing.R

internal class PriceChangeFormatter(private val context: Context) {
    fun formatChange(netChange: String, percentChange: String): Spannable {
        // With an empty percentage only the net change is shown; for example, "1.5" and "0.3" give
        // "1.5 (0.3%)".
        val priceAndPercentText = if (percentChange.isEmpty()) {
            netChange
        } else {
            "$netChange ($percentChange%)"
        }
        val spannable = SpannableString(priceAndPercentText)
        val color = ValueToColorParser.colorForValue(netChange, context)
        // The span covers the whole text, so the percentage takes the net change's colour.
        spannable.setSpan(ForegroundColorSpan(color), 0, priceAndPercentText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
    fun formatHigh(high: String): CharSequence = high.formatWithLabel(R.string.shortform_high)
    fun formatLow(low: String): CharSequence = low.formatWithLabel(R.string.shortform_low)
    fun formatUpdated(updated: String): CharSequence = updated.formatWithLabel(R.string.shortform_update)

    /**
     * The %s format turns the label into plain text and places it directly before the value with
     * no separator.
     */
    private fun String.formatWithLabel(@StringRes label:Int) : CharSequence = String.format("%s%s", context.resources.getText(label), this)
}
