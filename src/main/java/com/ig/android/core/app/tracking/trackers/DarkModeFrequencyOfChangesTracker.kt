/*
 * On each dark-mode change, works out the time since the previous change, using a timestamp kept
 * in SharedPreferences. The raw gap goes to Newt and a bucketed label goes to Swrve. The stored
 * time is then overwritten, so each call measures from the call before it.
 */
package com.ig.android.core.app.tracking.trackers

import android.content.SharedPreferences
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.base.time.TimeProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DarkModeFrequencyOfChangesTracker @Inject constructor(private val analytics: Analytics,
                                                            private val sharedPreferences: SharedPreferences,
                                                            private val timeProvider: TimeProvider)
    : FlagListener {

    private fun trackFrequencyOfChanges(frequencyOfChanges: String) {
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent(APP_UI_CONFIG_DARK_MODE_FREQUENCY_OF_CHANGES, mapOf(FREQUENCY_OF_CHANGES to frequencyOfChanges)))
    }

    override fun onFlagChanged(isDarkModeEnabled: Boolean) {
        // -1 means no earlier change is stored: the first toggle reports nothing and only saves
        // the time.
        val lastDarkModeChange = sharedPreferences.getLong(LAST_DARK_MODE_CHANGE_KEY, -1)
        if (lastDarkModeChange != -1L) {
            val currentTime = timeProvider.currentTimeMillis()
            analytics.trackNewtEvent(NewtEvents.darkModeToggleInterval(currentTime - lastDarkModeChange, isDarkModeEnabled))
            // The first bucket that matches is used; a gap of 3 hours fails the 1h check and
            // passes the 24h check, so "Last change <= 24h ago" is sent. Gaps longer than 7 days
            // send no Swrve event, but the Newt interval is still tracked.
            when {
                currentTime - lastDarkModeChange <= TimeUnit.HOURS.toMillis(1) -> trackFrequencyOfChanges("Last change <= 1h ago")
                currentTime - lastDarkModeChange <= TimeUnit.HOURS.toMillis(24) -> trackFrequencyOfChanges("Last change <= 24h ago")
                currentTime - lastDarkModeChange <= TimeUnit.DAYS.toMillis(7) -> trackFrequencyOfChanges("Last change <= 7 days ago")
            }
        }
        // The clock is read again rather than reusing currentTime, and apply writes the value in
        // the background.
        sharedPreferences.edit().putLong(LAST_DARK_MODE_CHANGE_KEY, timeProvider.currentTimeMillis()).apply()
    }
}
