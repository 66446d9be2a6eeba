/*
 * Filters typed card-number input: it stops at 23 characters, rejects '-', ':', '/' and a space
 * after a space, and groups digits in fours.
 */
package com.zenmeria.android.payments.cards.addcard.presentation

import android.text.InputFilter
import android.text.Spanned

class CreditCardNumberInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        when {
            (dest != null && dest.length == 23) ||
                (source.isBlank() && dstart > 0 && "${dest?.get(dest.length - 1)}".isBlank()) ||
                "-:/".contains(source) -> return ""
            source.isBlank() -> {
                return source
            }
        }

        return when (dstart) {
            // A character typed at index 4, 9 or 14 gets a leading space, so '1234' plus '5'
            // becomes '1234 5'.
            4, 9, 14 -> " $source"
            else -> source
        }
    }
}
