/*
 * Builds SimpleDateFormat instances for the locale given by LocaleProvider, each held in a
 * createLazy delegate. The date, dateTime and dateTimeSeconds formats share dateStyle, which is
 * LONG for Japanese and MEDIUM otherwise, and add no time, a SHORT time and a MEDIUM time
 * respectively. For example, dateTime in Japanese pairs a LONG date with a SHORT time.
 */
package com.ig.android.core.base.time

import com.ig.android.core.base.createLazy
import com.ig.android.core.base.locale.LocaleProvider
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Provide pre-formatted date objects for the locale given by the locale provider.
 */
class DateFormatProvider @Inject constructor(private val localeProvider: LocaleProvider) {
    // Date style shared by the date and date-time formats
    private val dateStyle: Int
        get() = if (localeProvider.isJapanese()) DateFormat.LONG else DateFormat.MEDIUM

    val date: SimpleDateFormat by createLazy {
        // The factory returns a DateFormat, so this cast throws ClassCastException if the locale
        // yields another subclass.
        SimpleDateFormat.getDateInstance(dateStyle, localeProvider.getLocale()) as SimpleDateFormat
    }

    val dateTime: SimpleDateFormat by createLazy {
        SimpleDateFormat.getDateTimeInstance(dateStyle, DateFormat.SHORT, localeProvider.getLocale()) as SimpleDateFormat
    }

    val dateTimeSeconds: SimpleDateFormat by createLazy {
        SimpleDateFormat.getDateTimeInstance(dateStyle, DateFormat.MEDIUM, localeProvider.getLocale()) as SimpleDateFormat
    }

    val shortDate: SimpleDateFormat by createLazy {
        SimpleDateFormat.getDateInstance(DateFormat.SHORT, localeProvider.getLocale()) as SimpleDateFormat
    }

    val iso8601Format: SimpleDateFormat by createLazy {
        // The fixed UK locale keeps this wire format independent of the user's locale.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.UK)
    }
}
