package com.zenmeria.android.accounts.tracking

import com.ig.android.core.biometric.facade.BiometricEvent

/**
 * Reports login, notification and biometric state changes to analytics.
 */
interface AccountsTracker {
    fun trackLoginState(loginStatus: Boolean)
    fun trackNotificationsEnabled(enabled: Boolean)
    fun trackBiometricEnabled(enabled: Boolean)
    fun trackBiometricEvent(biometricEvent: BiometricEvent)
}
