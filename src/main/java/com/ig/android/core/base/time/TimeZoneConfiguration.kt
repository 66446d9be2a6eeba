package com.ig.android.core.base.time

import android.content.SharedPreferences
import com.ig.android.core.base.ApplicationScope
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Saves time-zone changes and sets custom default time-zone offset
 */
@ApplicationScope
class TimeZoneConfiguration @Inject constructor(private val sharedPreferences: SharedPreferences) {
    val defaultZone: TimeZone
        get() = TimeZone.getDefault()

    /**
     * Stored in milliseconds, e.g. 2 hours becomes 7200000.
     */
    fun setOffsetHours(hours: Int) {
        sharedPreferences.edit().putLong("time_zone_offset", TimeUnit.HOURS.toMillis(hours.toLong())).apply()
    }

    fun applySavedOffset() {
        // -1 marks "no saved offset"; a stored value of exactly -1 ms would be treated the same.
        val savedOffset = sharedPreferences.getLong("time_zone_offset", -1)

        if (savedOffset != -1L) {
            // Reset to offset from UTC forced by user
            val zone = TimeZone.getTimeZone("UTC")
            // The offset is added to UTC's raw offset, which has no daylight rules.
            zone.rawOffset += savedOffset.toInt()
            TimeZone.setDefault(zone)
        }
    }
}
