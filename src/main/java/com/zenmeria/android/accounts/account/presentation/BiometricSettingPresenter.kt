/*
 * Decides what the biometric switch shows and drives enabling, disabling and authentication.
 * attachView pushes the initial state to the view, and user actions then arrive through
 * onSwitchToggled and the dialog callbacks. Turning the switch on while settings are enabled
 * starts an authentication stream, whose events save the cipher, set the switch, show errors and
 * are tracked. The duringAuthentication flag survives recreation through saveState and attachView.
 * refreshState restarts authentication when that flag is set and biometrics are available.
 */
package com.zenmeria.android.accounts.account.presentation

import android.os.Bundle
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.biometric.facade.BiometricAuthenticator
import com.ig.android.core.biometric.facade.BiometricAvailableProvider
import com.ig.android.core.biometric.facade.BiometricEvent
import com.ig.android.core.commons.disposeSafely
import com.ig.android.core.session.Logouter
import com.zenmeria.android.accounts.account.model.AccountsBiometricPromptWhenLogin
import com.zenmeria.android.accounts.settings.BiometricAuthSettings
import com.zenmeria.android.accounts.tracking.AccountsTracker
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.crypto.IllegalBlockSizeException
import javax.inject.Inject
import javax.inject.Provider

class BiometricSettingPresenter @Inject constructor(
    private val authSettings: BiometricAuthSettings,
    private val authenticatorProvider: Provider<BiometricAuthenticator>,
    private val availableProvider: BiometricAvailableProvider,
    private val promptWhenLogin: AccountsBiometricPromptWhenLogin,
    private val logouter: Logouter,
    private val tracker: AccountsTracker,
    private val analytics: Analytics
) {
    /**
     * Nullable so that results arriving after detachView are dropped through safe calls.
     */
    private var view: BiometricSettingsView? = null
    /**
     * Starts already disposed so clearSubscription works before any authentication has run.
     */
    private var subscription: Disposable = Disposables.disposed()

    /**
     * Set when authentication starts; it stays true only while the last event was NotRecognized.
     */
    private var duringAuthentication: Boolean = false

    fun attachView(view: BiometricSettingsView, savedInstanceState: Bundle?) {
        this.view = view
        // The checked state comes from the settings, while whether the switch can be used comes
        // from the provider.
        view.setSwitchChecked(authSettings.isAvailable())
        view.setAvailable(availableProvider.isAvailable)
        // A missing bundle or key gives false.
        duringAuthentication = savedInstanceState?.getBoolean(
            SAVED_STATE_DURING_AUTHENTICATION,
            false) ?: false
    }

    fun detachView() {
        this.view = null
    }

    fun saveState(bundle: Bundle) {
        bundle.putBoolean(SAVED_STATE_DURING_AUTHENTICATION, duringAuthentication)
    }

    fun onSwitchToggled(to: Boolean) {
        // If biometrics are enabled in settings, the switch goes straight to authentication;
        // otherwise the user is asked to log in again.
        if (to) {
            if (authSettings.isEnabled()) {
                authenticate()
            } else {
                // biometric is not enabled
                view?.showReloginDialog()
            }
        } else {
            // Unchecking disables nothing until the dialog is confirmed; cancelling re-checks the
            // switch.
            view?.showRemoveBiometricDialog()
        }
    }

    fun onReloginConfirmed() {
        promptWhenLogin.enable()
        logouter.logout()
    }

    fun onReloginCancelled() {
        // The user turned the switch on but declined to log in, so it is reverted.
        view?.setSwitchChecked(false)
    }

    fun onRemoveConfirmed() {
        authSettings.setEnabled(false)
        view?.setSwitchChecked(false)
    }

    fun onRemoveCancelled() {
        view?.setSwitchChecked(true)
    }

    fun clearSubscription() {
        // duringAuthentication is left as it is, so refreshState on resume can restart
        // authentication.
        subscription = subscription.disposeSafely()
    }

    fun refreshState() {
        val isAvailable = availableProvider.isAvailable
        view?.setAvailable(isAvailable)

        // For example, if the fragment is recreated mid-prompt, the saved flag is true, attachView
        // restores it, and the posted refreshState starts authentication again if biometrics are
        // available.
        if (duringAuthentication && isAvailable) {
            authenticate()
        }
    }

    private fun authenticate() {
        duringAuthentication = true

        // A new authenticator is taken from the Provider for each attempt.
        val authenticator = authenticatorProvider.get()
        subscription = authenticator.authenticate()
            .subscribe(Consumer {
                if (it is BiometricEvent.Success) {
                    authSettings.saveCipher(it.cipher)
                    authSettings.setEnabled(true)
                } else if (it is BiometricEvent.Error) {
                    when (it.errorCode) {
                        // Code 7 shows the locked error, codes 13 and 10 show nothing, and any
                        // other code shows the generic error.
                        7 -> {
                            view?.showLockedError()
                        }
                        // error codes that show no message
                        in listOf(13, 10) -> {
                        }
                        else -> {
                            view?.showGenericError()
                        }
                    }
                }

                // Only NotRecognized keeps the flag set. Success, Error and any other event end
                // the in-progress state.
                duringAuthentication = (it == BiometricEvent.NotRecognized)

                // Every non-success event leaves the switch unchecked, including error codes that
                // show no dialog.
                view?.setSwitchChecked(it is BiometricEvent.Success)

                tracker.trackBiometricEvent(it)
            }, Consumer {
                when (it) {
                    // Report IllegalBlockSizeException and start authentication again
                    is IllegalBlockSizeException -> {
                        analytics.trackAppDynamicsEvent(
                            AppDynamicsEvent.ErrorEvent(it, AppDynamicsEvent.Severity.CRITICAL))
                        // The authenticator is cancelled and the current subscription disposed
                        // before authenticate replaces the subscription with a fresh attempt.
                        authenticator.cancel()
                        subscription.dispose()
                        authenticate()
                    }
                    else -> {
                        // Any other error is left unhandled
                        throw it
                    }
                }
            })
    }

    companion object {
        private const val SAVED_STATE_DURING_AUTHENTICATION = "during_biometric_authentication"
    }
}
