package com.ig.android.core.dealing.news

import com.ig.android.core.base.locale.LocaleProvider
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Shows an ISO 8601 timestamp, e.g. "2020-03-02T14:05:00Z", as a short date and time in the
 * app's language; text that does not parse is shown as it is.
 */
class IsoDateFormatter @Inject constructor(private val localeProvider: LocaleProvider) {

    fun format(isoDate: String): String {
        val parser = SimpleDateFormat(ISO_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return try {
            val date = parser.parse(isoDate.replace("Z", "+0000")) ?: return isoDate
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, localeProvider.getLocale()).format(date)
        } catch (e: ParseException) {
            isoDate
        }
    }

    private companion object {
        const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
