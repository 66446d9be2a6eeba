package com.ig.android.core.biometric.facade

import androidx.fragment.app.FragmentActivity

import androidx.biometric.BiometricPrompt

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.Executor

import javax.crypto.Cipher

/**
 * Biometric Authenticator Impl
 *
 * Implementation of the biometric facade on top of [BiometricPrompt]
 *
 * @param activity Base activity is used as biometric prompt Context
 * @param promptInfo Prompt UI configuration
 * @param cipher [Cipher] initialized to encrypt or decrypt data
 * @see BiometricPrompt
 * @see BiometricPrompt.PromptInfo
 * @see javax.crypto.Cipher
 */
class BiometricAuthenticatorImpl(
    private val activity: FragmentActivity,
    private val promptInfo: BiometricPrompt.PromptInfo,
    private val cipher: Cipher
) : BiometricAuthenticator {
    /**
     * Only the latest prompt is kept, so cancel() stops the most recent authentication and no
     * earlier one.
     */
    private var prompt: BiometricPrompt? = null
    /**
     * Prompt callbacks run straight on the thread that delivers them, and observeOn then moves the
     * events to the main thread.
     */
    private val executor = DirectExecutor()

    /**
     * Call authentication
     *
     * @return flow of events for every step of authentication process
     * @see BiometricEvent
     */
    override fun authenticate(): Observable<BiometricEvent> {
        // Each call gets its own event stream, so a second authentication never receives the first
        // one's events.
        val events = BiometricEvents()
        BiometricPrompt(activity, executor, events).also { prompt = it }
            .authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        // The subject has no replay, so events sent before a subscriber attaches are lost.
        return events.events
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Cancel previously called authentication process
     */
    override fun cancel() {
        // Does nothing if authenticate() has never been called.
        prompt?.cancelAuthentication()
    }
}

// Runs callbacks on the calling thread
private class DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
