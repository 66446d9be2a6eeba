package com.ig.android.core.biometric.facade

import io.reactivex.Observable

/**
 * Facade of Android Biometrics API
 */
interface BiometricAuthenticator {
    /**
     * Call authentication
     *
     * @return flow of events for every step of authentication process
     * @see BiometricEvent
     */
    fun authenticate(): Observable<BiometricEvent>

    /**
     * Cancel previously called authentication process
     */
    fun cancel()
}
