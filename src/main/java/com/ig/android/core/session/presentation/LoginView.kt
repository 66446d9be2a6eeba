/*
 * Defines the screen operations LoginPresenter calls: setters for fields, the remember box and
 * visibility, messages, and navigation, plus observeCredentials, the one stream the presenter
 * subscribes to for field edits.
 */
package com.ig.android.core.session.presentation

import com.ig.android.core.commons.api.Environment
import com.ig.android.core.session.data.Credentials

import io.reactivex.Observable

interface LoginView {
    fun showProgress(show: Boolean)

    fun onEnvironmentChanged()

    fun showVersionText(text: String)

    fun showDebugMenu()

    fun showSignUp()

    /**
     * The presenter calls this to start a login, both for typed credentials and for the biometric
     * path with the stored username.
     */
    fun showLoggingIn(username: String, password: String)

    fun showOfflineMessage()

    /**
     * Each emission is checked for validity to enable submit and the save toggle.
     */
    fun observeCredentials(): Observable<Credentials.UsernameAndPassword>

    fun hideOfflineMessage()

    fun showLoginError()

    fun setSubmitEnabled(enabled: Boolean)

    fun showSaveCredentialsWarning()

    fun focusPassword()

    fun showSaveCredentialsOptions()

    fun showEnvironments(environments: List<Environment>, selectedEnvironment: Environment)

    fun setEnvironmentVisible(visible: Boolean)

    fun setUsername(username: String)

    fun setPassword(password: String)

    fun setRememberCredentials(checked: Boolean)

    fun openPasswordRecovery()

    fun hideKeyboardForBiometricPrompt()

    fun setSaveCredentialsVisible(visible: Boolean)

    fun setLivePricesVisible(visible: Boolean)

    fun showBiometricError()

    fun openLivePrices()

    fun showUsernameMismatch()
}
