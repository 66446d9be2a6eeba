/*
 * Reports account-setting changes to analytics and keeps no state of its own. Biometric setup
 * results, and the notification and compact-mode toggles, each send a Swrve action event and then
 * a Newt event. Dark-mode toggles send neither here; they go to the dark-mode tracker, which
 * passes them on to its own listeners.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.biometric.facade.BiometricEvent
import com.zenmeria.android.accounts.tracking.AccountsTracker
import javax.inject.Inject

class AccountsTrackerImpl @Inject constructor(private val analytics: Analytics,
                                              private val darkModeTracker: DarkModeTrackerImpl) : AccountsTracker {

    /**
     * The flag goes into the Swrve parameter map as its string form, so true becomes "true" under
     * the given key.
     */
    private fun trackBooleanSetting(eventName: String, key: String, value: Boolean) {
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent(eventName, mapOf(key to value.toString())))
    }

    override fun trackBiometricEvent(biometricEvent: BiometricEvent) {
        // The parameter map comes from the biometric event itself through toTrackableParam, so
        // which keys are sent depends on that event.
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent("app.session.biometricSetUpResults", biometricEvent.toTrackableParam()))
        analytics.trackNewtEvent(NewtEvents.biometricSetup(biometricEvent))
    }

    override fun trackDarkModeEnabled(enabled: Boolean) {
        // Each call counts as a dark-mode change and updates the stored last-change time.
        darkModeTracker.onDarkModeChanged(enabled)
    }

    override fun trackNotificationsEnabled(enabled: Boolean) {
        trackBooleanSetting("app.push.enabled", "isPushEnabled", enabled)
        analytics.trackNewtEvent(NewtEvents.alertsFeatureChanged(enabled))
    }

    override fun trackCompactModeEnabled(enabled: Boolean) {
        trackBooleanSetting("app.ui.config.compact_mode_changed", "compactMode", enabled)
        analytics.trackNewtEvent(NewtEvents.compactModeFeatureChanged(enabled))
    }
}
