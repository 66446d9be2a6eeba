/*
 * Screen callbacks driven by LoggingInPresenter: progress and error display, the biometric prompt,
 * and navigation to the app, a deeplink or a URL.
 */
package com.ig.android.core.session.presentation

import androidx.annotation.StringRes

interface LoggingInView {
    fun close()
    fun finish()
    fun openUrl(url: String)
    fun showError(errorMessage: ErrorMessage)
    fun showUnknownError()
    fun showBiometricPrompt(setup: Boolean)
    fun showBiometricError()
    fun openApp()

    fun showProgressMessage(@StringRes message: Int)

    fun hideProgress()

    fun openDeeplink(deeplink: String)
}
