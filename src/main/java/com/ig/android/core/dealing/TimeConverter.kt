/*
 * Shifts an "HH:mm:ss" update time to the device's time zone.
 */
package com.ig.android.core.dealing

import com.ig.android.core.base.time.TimeZoneConfiguration
import com.ig.android.core.dealing.di.DealScope
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

@DealScope
class TimeConverter @Inject constructor(timeZoneConfiguration: TimeZoneConfiguration) {

    private val londonTimeZone = TimeZone.getTimeZone("Europe/London")
    private val deviceTimeZone = timeZoneConfiguration.defaultZone
    /**
     * Compares standard offsets only, once at construction, so summer-time differences are
     * ignored.
     */
    private val differsFromLondon = londonTimeZone.rawOffset != deviceTimeZone.rawOffset
    private val timeFormat = SimpleDateFormat("HH:mm:ss").apply {
        timeZone = londonTimeZone
    }

    fun convertUpdateTime(updateTime: String): String {
        // If the offsets match, the text is returned untouched and nothing is parsed.
        if (!differsFromLondon) {
            return updateTime
        }
        return try {
            val updateTimeDate = timeFormat.parse(updateTime)
            // The string is parsed and formatted in the London zone, so adding the device offset
            // moves the clock time: +3,600,000 ms turns "10:00:00" into "11:00:00".
            updateTimeDate.time += deviceTimeZone.rawOffset

            timeFormat.format(updateTimeDate)
        } catch (e: ParseException) {
            updateTime
        }
    }
}
