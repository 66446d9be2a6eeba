/*
 * Formats a date as a relative span against the injected clock, not the system clock, with whole
 * minutes as the finest unit.
 */
package com.zenmeria.android.news

import android.text.format.DateUtils
import com.ig.android.core.base.time.TimeProvider
import java.util.Date
import javax.inject.Inject

class RelativeTimeProvider @Inject constructor(private val timeProvider: TimeProvider) {
    fun formatRelativeTime(date: Date): String {
        return DateUtils.getRelativeTimeSpanString(date.time, timeProvider.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS).toString()
    }
}
