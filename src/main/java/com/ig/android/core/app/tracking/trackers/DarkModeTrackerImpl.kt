/*
 * Sends each dark-mode change to the frequency listener and the time-of-day listener.
 */
package com.ig.android.core.app.tracking.trackers

import javax.inject.Inject

class DarkModeTrackerImpl @Inject constructor(frequencyOfChangesTracker: DarkModeFrequencyOfChangesTracker,
                                              timeOfChangesTracker: DarkModeTimeOfChangesTracker) {

    /**
     * Listeners run in list order, so the frequency tracker goes first; both get the same flag.
     */
    private val trackers: List<FlagListener> = listOf(frequencyOfChangesTracker, timeOfChangesTracker)

    fun onDarkModeChanged(isDarkModeEnabled: Boolean) {
        trackers.forEach { it.onFlagChanged(isDarkModeEnabled) }
    }
}
