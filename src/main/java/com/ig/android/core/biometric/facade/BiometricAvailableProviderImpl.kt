package com.ig.android.core.biometric.facade

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity

/**
 * Biometric Availability Checker Checks:
 * 1) If fingerprint sensor is present on the device,
 * 2) If user has enrolled at least single fingerprint
 *
 * @param activity Activity used as Context for [FingerprintManagerCompat]
 * @see FingerprintManagerCompat
 */
class BiometricAvailableProviderImpl(activity: FragmentActivity) : BiometricAvailableProvider {
    private val fingerprintManager = FingerprintManagerCompat.from(activity)

    override val isAvailable: Boolean
        get() = fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
}
