/*
 * Supplies wall-clock time, elapsed realtime and new calendars, in either the current default zone
 * or the device's system zone.
 */
package com.ig.android.core.base.time

import android.os.SystemClock
import java.util.GregorianCalendar
import java.util.TimeZone
import javax.inject.Inject

class TimeProvider @Inject constructor() {
    fun newCalendar(): GregorianCalendar {
        return GregorianCalendar()
    }

    fun currentTimeMillis() = System.currentTimeMillis()

    fun elapsedRealtime() = SystemClock.elapsedRealtime()

    fun newCalendarInSystemZone(): GregorianCalendar {
        // Clearing the default makes the system time zone be read again
        val originalZone = TimeZone.getDefault()
        // The JVM-wide default is briefly changed here, so another thread reading it in between
        // sees the system zone.
        TimeZone.setDefault(null)
        val systemZone = TimeZone.getDefault()
        // Restoring the previous default keeps a custom zone, such as TimeZoneConfiguration's
        // saved offset, in effect.
        TimeZone.setDefault(originalZone)
        return GregorianCalendar(systemZone)
    }
}
