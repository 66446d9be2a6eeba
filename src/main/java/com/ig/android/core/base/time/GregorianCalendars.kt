/*
 * These calendar extensions mutate the receiver in place and return it so calls chain; toEndOfDay
 * leaves milliseconds unchanged.
 */
package com.ig.android.core.base.time

import java.util.Calendar
import java.util.GregorianCalendar

fun GregorianCalendar.toEndOfDay(): GregorianCalendar {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    return this
}

fun GregorianCalendar.toLastDayOfMonth(): GregorianCalendar {
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    return this
}
