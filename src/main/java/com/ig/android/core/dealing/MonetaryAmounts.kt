/*
 * Formatting helpers for MonetaryAmount: a numeric sign, currency text through a supplied
 * DecimalFormat, and binding to a TextView. An absent amount shows an em dash, and the text color
 * comes from the value.
 */
package com.ig.android.core.dealing

import android.widget.TextView
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.Sign
import java.text.DecimalFormat

/**
 * Gives -1, 0 or 1 from the Sign field only, without reading the amount.
 */
fun MonetaryAmount.signum() = when (sign) {
    Sign.POSITIVE -> 1
    Sign.NEGATIVE -> -1
    Sign.ZERO -> 0
}

fun MonetaryAmount.formatWithCurrency(currencyFormat: DecimalFormat) =
        currencyFormat.formatCurrency(currencyCode, amount)

fun displayAmount(amount: MonetaryAmount?, textView: TextView, currencyFormat: DecimalFormat) {
    textView.text = amount?.formatWithCurrency(currencyFormat) ?: "\u2014"
    // Color is taken from the amount, which is null when amount is null.
    textView.setTextColor(ValueToColorParser.colorForDecimal(amount?.amount, textView.context))
}
