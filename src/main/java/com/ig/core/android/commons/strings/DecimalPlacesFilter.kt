/*
 * Rejects edits that would leave more than maxDecimalPlaces digits after the first dot. filter
 * rebuilds the text as it would read after the edit. If that text fails hasAllowedDecimals, filter
 * returns a replacement for the inserted text; otherwise it returns null, which accepts the edit.
 */
package com.ig.core.android.commons.strings

import android.text.InputFilter
import android.text.Spanned

class DecimalPlacesFilter(private val maxDecimalPlaces: Int) : InputFilter {

    companion object {
        fun create(maxDecimalPlaces: Int): DecimalPlacesFilter {
            return DecimalPlacesFilter(maxDecimalPlaces)
        }
    }

    private fun substringAfterDecimal(s: String, start: Int): String? {
        val dot = s.indexOf('.')
        // Keeps source from start through maxDecimalPlaces digits past its dot. For example,
        // "1.2345" with 2 and start 0 gives "1.23".
        return if (dot >= 0) s.substring(start, dot + maxDecimalPlaces + 1) else null
    }

    private fun hasAllowedDecimals(s: String): Boolean {
        val dot = s.indexOf('.')
        // A negative maxDecimalPlaces turns off the limit. With 2, "3.14" gives 4-1-1=2 decimals
        // and passes, while "3.141" gives 3 and fails.
        return dot < 0 || maxDecimalPlaces < 0 || s.length - 1 - dot <= maxDecimalPlaces
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                        dstart: Int, dend: Int): CharSequence? {

        val s = source.toString()
        val destString = dest.toString()
        val editedDestString = StringBuilder()
        editedDestString.append(destString.substring(0, dstart))
        editedDestString.append(s.substring(start, end))
        editedDestString.append(destString.substring(dend))

        // A non-null result replaces the inserted text; null keeps the edit as typed
        return if (editedDestString.isNotEmpty() &&
                s.substring(start, end).isNotEmpty() &&
                !hasAllowedDecimals(editedDestString.toString())) {
            // Returns the span of dest being replaced. Typing "5" after "3.14" returns "", so
            // nothing is inserted.
            if (destString.isNotEmpty()) destString.substring(dstart, dend)
            else if (s.isNotEmpty()) substringAfterDecimal(s, start)
            else null
        }
        else null
    }
}
