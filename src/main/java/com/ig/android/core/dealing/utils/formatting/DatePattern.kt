/*
 * Describes a date format as pattern, time zone and locale. As a data class, patterns with equal
 * fields are equal keys in the DateFormats cache.
 */
package com.ig.android.core.dealing.utils.formatting

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal data class DatePattern(
        val pattern: String,
        val timeZone: TimeZone = TimeZone.getDefault(),
        val locale: Locale = Locale.getDefault()
) {
    fun createFormat(): DateFormat {
        val simpleDateFormat = SimpleDateFormat(pattern, locale)
        simpleDateFormat.timeZone = timeZone
        return simpleDateFormat
    }
}
