package com.ig.android.core.biometric.facade

/**
 * Biometric Available Provider
 *
 * Tells whether biometric authentication can be used on the device
 */
interface BiometricAvailableProvider {
    /**
     * This is checked on every read, not cached.
     */
    val isAvailable: Boolean
}
