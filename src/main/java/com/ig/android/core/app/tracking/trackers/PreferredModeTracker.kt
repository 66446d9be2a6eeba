/*
 * Reports the dark-mode setting on each call, with no deduplication. Swrve gets the string "true"
 * or "false" under darkMode, and Newt gets the Boolean.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import javax.inject.Inject

class PreferredModeTracker @Inject constructor(private val analytics: Analytics) {
    fun trackDarkMode(isDarkModeEnabled: Boolean) {
        analytics.trackSwrveEvent(
            SwrveEvent.ActionEvent(
                "app.ui.config.dark_mode",
                mapOf(
                    "darkMode" to isDarkModeEnabled.toString()
                )
            )
        )
        analytics.trackNewtEvent(NewtEvents.preferredDarkModeSetting(isDarkModeEnabled))
    }
}
