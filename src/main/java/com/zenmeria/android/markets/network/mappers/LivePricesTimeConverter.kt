package com.zenmeria.android.markets.network.mappers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A time converter for the "live prices" screen, which formats times in UK local time.
 */
class LivePricesTimeConverter @Inject constructor() {

    /**
     * SimpleDateFormat is not thread safe, and this one instance is shared by both methods.
     */
    private val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("Europe/London")
    }

    /**
     * Applies an offset to a UK local time.
     */
    fun offsetTimeString(time: String, hoursOffset: Int): String {
        // The date part is dropped, so a shift wraps past midnight. For example, 23:30:00 plus 2
        // hours gives 01:30:00.
        try {
            return dateFormat.parse(time).run {
                this.time += TimeUnit.HOURS.toMillis(hoursOffset.toLong())
                dateFormat.format(this)
            }
        } catch (e: ParseException) {
            // returning the original non-parseable input
        }
        // Reached only when the input cannot be parsed; the text is returned unchanged.
        return time
    }

    /**
     * Considers [time] to be a UK local time and applies an offset to it.
     */
    fun formatTimeWithOffset(time: Long, hoursOffset: Int): String {
        // The offset is added here, as in offsetTimeString. For example, epoch 0 with
        // offset 1 formats as 02:00:00 in London, because London is UTC+1 at the epoch.
        return dateFormat.format(Date(time + TimeUnit.HOURS.toMillis(hoursOffset.toLong())))
    }
}
