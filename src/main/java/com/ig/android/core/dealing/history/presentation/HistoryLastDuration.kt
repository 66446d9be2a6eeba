package com.ig.android.core.dealing.history.presentation

import java.util.concurrent.TimeUnit

/**
 * A period back from now that the history covers, shown as its number and unit.
 */
enum class HistoryLastDuration(val number: Int, val unitHistory: HistoryTimeUnit) {
    TWENTY_FOUR_HOURS(24, HistoryTimeUnit.HOURS),
    THREE_DAYS(3, HistoryTimeUnit.DAYS),
    SEVEN_DAYS(7, HistoryTimeUnit.DAYS),
    FOURTEEN_DAYS(14, HistoryTimeUnit.DAYS),
    THIRTY_DAYS(30, HistoryTimeUnit.DAYS);

    val millis: Long
        get() = when (unitHistory) {
            HistoryTimeUnit.HOURS -> TimeUnit.HOURS.toMillis(number.toLong())
            HistoryTimeUnit.DAYS -> TimeUnit.DAYS.toMillis(number.toLong())
        }
}
