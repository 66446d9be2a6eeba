package com.ig.android.core.biometric.facade

import androidx.biometric.BiometricPrompt

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Biometric Callbacks
 *
 * Proxies biometric events into the flow [Observable]
 * @see BiometricPrompt.AuthenticationCallback
 */
class BiometricEvents : BiometricPrompt.AuthenticationCallback() {

    /**
     * PublishSubject has no replay, so only subscribers present at the time see each event.
     */
    private val eventsSubject = PublishSubject.create<BiometricEvent>()
    val events: Observable<BiometricEvent> = eventsSubject.hide()

    /**
     * Success callback
     *
     * Authentication completed successfully
     * @param result Contains instance of the authenticated [javax.crypto.Cipher]
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // This throws if the prompt was started without a crypto object or cipher; the facade
        // always supplies one.
        eventsSubject.onNext(BiometricEvent.Success(result.cryptoObject!!.cipher!!))
        // Success and error both end the stream, so any later callback is ignored.
        eventsSubject.onComplete()
    }

    /**
     * Error callback
     *
     * @param errorCode Operation specific error code
     * @param errorString Operation specific error description
     */
    override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
        eventsSubject.onNext(BiometricEvent.Error(errorCode, errorString.toString()))
        eventsSubject.onComplete()
    }

    /**
     * Failed callback
     *
     * Fingerprint is not recognized
     */
    override fun onAuthenticationFailed() {
        // This does not complete the stream, so the user can try again with the same prompt.
        eventsSubject.onNext(BiometricEvent.NotRecognized)
    }
}
