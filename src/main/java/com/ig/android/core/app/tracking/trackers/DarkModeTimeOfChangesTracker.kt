/*
 * Reports the system-zone hour at which dark mode was toggled: Swrve gets a day or night label
 * plus the direction of the change, and Newt gets the raw hour.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.base.time.TimeProvider
import java.util.Calendar
import javax.inject.Inject

class DarkModeTimeOfChangesTracker @Inject constructor(private val analytics: Analytics,
                                                       private val timeProvider: TimeProvider)
    : FlagListener {

    override fun onFlagChanged(isDarkModeEnabled: Boolean) {
        val hour = timeProvider.newCalendarInSystemZone().get(Calendar.HOUR_OF_DAY)

        // Hours 6 to 17 count as day, so 17:59 is day and 18:00 is night; hour 20 with dark
        // enabled sends "Night (18:00 - 6:00) - change to dark".
        val timeOfChangesText = if (hour in 6..17) "Day (6:00 - 18:00)" else "Night (18:00 - 6:00)"
        val changeText = if (isDarkModeEnabled) "- change to dark" else "- change to regular"

        analytics.trackSwrveEvent(SwrveEvent.ActionEvent(APP_UI_CONFIG_DARK_MODE_TIME_OF_CHANGES, mapOf(TIME_OF_CHANGES to "$timeOfChangesText $changeText")))
        analytics.trackNewtEvent(NewtEvents.darkModeChanged(hour, isDarkModeEnabled))
    }
}
