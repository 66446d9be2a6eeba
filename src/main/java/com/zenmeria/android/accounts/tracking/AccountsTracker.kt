package com.zenmeria.android.accounts.tracking

import com.ig.android.core.biometric.facade.BiometricEvent

/**
 * Reports dark mode, notification and compact mode setting changes and biometric setup events
 * to analytics.
 */
interface AccountsTracker {
    fun trackDarkModeEnabled(enabled: Boolean)
    fun trackNotificationsEnabled(enabled: Boolean)
    fun trackCompactModeEnabled(enabled: Boolean)
    fun trackBiometricEvent(biometricEvent: BiometricEvent)
}
