package com.zenmeria.android.payments.cards.addcard.presentation

import android.text.InputFilter
import android.text.Spanned
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreditCardExpiryInputFilter(
    private var checkCurrentYear: Boolean = true
) : InputFilter {
    /**
     * Computed once when the filter is built, so an instance kept past a new year still compares
     * against the old year.
     */
    private val currentYearLastTwoDigits = SimpleDateFormat("yy", Locale.US).format(Date())

    /**
     * Filtering logic based on input position;
     * Note: This will not work for removal of digits.
     * [0] = '0' or '1'
     * [1] = not '0' if first is '0'; '0', '1' or '2' if first is '1'; never '/'
     * [2] = '/'
     * [3] = not less than the first digit of the current year (if checkCurrentYear)
     * [4] = year not before the current year (if checkCurrentYear)
     */
    override fun filter(source: CharSequence, start: Int, end: Int,
                        dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // Maximum of 5 characters length
        if (dest != null && dest.length == 5) {
            // An empty result rejects the keystroke, because "MM/yy" is full at five characters.
            return ""
        }
        // TODO: Handle mass deletion?
        if (source.isEmpty()) {
            // The user deleted a char, where dstart is the deleted char index
            return source
        }

        // The incoming character
        val c = source[0]

        // Only allow 0 or 1 for the first character
        if (dstart == 0) {
            if (c > '1') return ""
        }

        // The second character
        if (dstart == 1) {
            // Index = 0
            val first = dest!![0]
            if (first == '0' && c == '0') return ""
            // If the first is 1, only allow 0, 1, or 2
            if (first == '1' && c > '2') return ""
            // Don't allow the second character to be '/', the third is always that
            if (c == '/') return ""

            // If inserting at the end, append the '/' as the third character
            if (dstart == dest.length)
                // Typing the month's second digit at the end appends the separator, so the next
                // key lands at index 3.
                return "$source/"
        }

        // Always a '/'
        if (dstart == 2) {
            if (c == '/') {
                // A typed '/' is accepted as is, so it is not doubled by the auto-insert below.
                return "/"
            } else if (checkCurrentYear) {
                // Reject a first year digit below that of the current year
                if (c < currentYearLastTwoDigits[0])
                    return ""
            }

            // Automatically insert '/'
            return "/${source}"
        }

        if (checkCurrentYear) {
            // With checkCurrentYear, the year's first digit may not be below the current decade
            // digit, e.g. '1' is rejected when the year is 25.
            if (dstart == 3 && c < currentYearLastTwoDigits[0]) {
                return ""
            }
            if (dstart == 4) {
                // The last char of dest + the current incoming value
                val dateToCheck = "${dest!![dest.length - 1]}${source}"

                // String comparison of two digits, e.g. "24" < "25" rejects a year already past.
                if (dateToCheck < currentYearLastTwoDigits)
                    return ""
            }
        }

        return source
    }
}
