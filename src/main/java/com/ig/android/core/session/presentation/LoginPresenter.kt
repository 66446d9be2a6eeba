/*
 * Drives the login screen: attach restores flags from saved state, sets up environment and
 * live-prices visibility, and after a logout clears cstStorage, loads stored credentials and may
 * end the old session, then always subscribes to credential edits. Credential persistence follows
 * an integer mode held in credentialsStorage; the restore path, the login path and dialog choices
 * all read or write it. Biometric login starts from onResume or requestBiometricLogin only when
 * biometrics are available, credentials are persisted and stored, and biometricLoginHandled is
 * still false. Most subscriptions go into one CompositeDisposable cleared by detach, while the
 * biometric subscription is held apart and disposed by cancelBiometricLogin.
 */
package com.ig.android.core.session.presentation

import androidx.biometric.BiometricPrompt
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.PersistentState
import com.ig.android.core.base.locale.LocaleStore
import com.ig.android.core.biometric.facade.BiometricAuthenticator
import com.ig.android.core.biometric.facade.BiometricAvailableProvider
import com.ig.android.core.biometric.facade.BiometricEvent
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.session.di.LivePricesAvailable
import com.ig.android.core.session.di.LoginBiometricAuthenticator
import com.ig.android.core.session.error.BiometricDecryptionErrorHandler
import com.ig.android.core.session.interactor.EnvironmentPreferences
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.android.core.session.persistence.CredentialsStorage
import com.ig.android.core.session.persistence.CstRefreshStorage
import com.ig.android.core.session.refresh.SessionRefresherView.LogoutReason
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.session.AuthenticatorFacade

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

class LoginPresenter @Inject constructor(
    private val environmentPreferences: EnvironmentPreferences,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val credentialsStorage: CredentialsStorage,
    private val buildConfigWrapper: BuildConfigWrapper,
    private val localeStore: LocaleStore,
    private val cstStorage: CstRefreshStorage,
    @LivePricesAvailable
    private val livePricesAvailable: Boolean,
    @LoginBiometricAuthenticator
    private val loginBiometricAuthenticatorProvider: Provider<BiometricAuthenticator>,
    private val biometricAvailableProvider: BiometricAvailableProvider,
    private val biometricPasswordEncryptor: BiometricPasswordEncryptor,
    private val sessionTracker: SessionTracker,
    private val authenticatorFacade: AuthenticatorFacade,
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val biometricDecryptionErrorHandler: BiometricDecryptionErrorHandler
) {
    /**
     * Set by attach and cleared by detach; calls made through this field are skipped while it is
     * null.
     */
    private var loginView: LoginView? = null
    /**
     * Starts as an already-disposed placeholder so cancelBiometricLogin can run before any prompt;
     * it is not in disposables, so detach leaves it alone.
     */
    private var biometricSubscription: Disposable = Disposables.disposed()
    /**
     * Once true, startBiometricLogin does nothing; set after an online success, any biometric
     * Error event, or a password-login logout reason, and carried across saveState and attach.
     */
    private var biometricLoginHandled = false
    /**
     * Last validity result from onCredentialsChanged; it is saved as the checkbox-visible flag,
     * and attach uses it to set toggle visibility before any edit arrives.
     */
    private var loginEnabled = false
    private var saveCredentialsSupported = true

    /**
     * Holds credential, stored-credential and logout subscriptions so that detach can stop them
     * updating a detached view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Saved state is applied before setSaveCredentialsVisible so the toggle matches it. After a
     * logout, LOGIN_WITH_PASSWORD_SELECTED marks biometric login handled and hides the toggle,
     * BIOMETRIC_DECRYPTION_FAILURE shows an error and runs handleLogout without progress, and a
     * null reason skips handleLogout.
     */
    fun attach(loginView: LoginView, persistentState: PersistentState<State>, loggedOut: Boolean, reason: LogoutReason?) {
        this.loginView = loginView

        persistentState.getState()?.let {
            biometricLoginHandled = it.resultReceived
            saveCredentialsSupported = it.savedCredentialsCheckboxSupported
            loginEnabled = it.savedCredentialsCheckboxVisible
        }
        loginView.setSaveCredentialsVisible(loginEnabled)
        showEnvironmentState()
        showLivePricesState()

        if (loggedOut) {
            // Clears cstStorage on every logged-out attach, whatever the reason.
            cstStorage.clear()
            observeStoredCredentials(loginView)
            if (reason == LogoutReason.LOGIN_WITH_PASSWORD_SELECTED) {
                biometricLoginHandled = true
                disableBiometricAutoLogin()
            } else if (reason == LogoutReason.BIOMETRIC_DECRYPTION_FAILURE) {
                loginView.showBiometricError()
            }
            if (reason != null) {
                handleLogout(reason)
            }
        }

        // Runs on every attach, logged out or not, so submit and toggle state follow the fields.
        observeViewCredentials(loginView)
    }

    private fun showLivePricesState() {
        loginView?.setLivePricesVisible(visible = livePricesAvailable)
    }

    /**
     * clear() rather than dispose() leaves the composite usable, so the presenter can be attached
     * again.
     */
    fun detach() {
        disposables.clear()
        loginView = null
    }

    /**
     * Field order matches what attach reads back: handled flag, supported flag, then loginEnabled
     * as checkbox visibility.
     */
    fun saveState(outState: PersistentState<State>) {
        outState.setState(State(biometricLoginHandled, saveCredentialsSupported, loginEnabled))
    }

    /**
     * Saving and notifying happen only on a real change; picking the current environment again
     * does nothing.
     */
    fun setEnvironment(environment: Environment) {
        if (environmentPreferences.get() != environment) {
            environmentPreferences.saveEnvironment(environment)
            loginView?.onEnvironmentChanged()
        }
    }

    /**
     * The environment list and picker are shown only when QA settings are enabled.
     */
    private fun showEnvironmentState() {
        if (environmentPreferences.isQaSettingsEnabled()) {
            loginView?.showEnvironments(environmentPreferences.getAvailableEnvironments(), environmentPreferences.get())
            loginView?.setEnvironmentVisible(true)
        } else {
            loginView?.setEnvironmentVisible(false)
        }
    }

    private fun prefillCredentials(loginView: LoginView) {
        // Both values non-empty selects password mode, an empty prefilledPassword selects username mode, and
        // anything else hides saved credentials.
        val credentialsMode = when {
            buildConfigWrapper.prefilledPassword.isNotEmpty() && buildConfigWrapper.prefilledUsername.isNotEmpty() -> CREDENTIALS_MODE_PASSWORD
            buildConfigWrapper.prefilledPassword.isEmpty() -> CREDENTIALS_MODE_USERNAME
            else -> CREDENTIALS_MODE_HIDDEN
        }
        // For example, username "a" with password "b" gives password mode, while username "a" with
        // an empty password gives username mode.
        setLoginMode(credentialsMode)
        loginView.setUsername(buildConfigWrapper.prefilledUsername)
        loginView.setPassword(buildConfigWrapper.prefilledPassword)

        // The prefilled values are written to storage in every mode, even when they are empty.
        credentialsStorage.saveCredentials(buildConfigWrapper.prefilledUsername, buildConfigWrapper.prefilledPassword)
    }

    private fun observeViewCredentials(loginView: LoginView) {
        // Each emission from the view re-runs the validity check that drives submit and toggle
        // state.
        val disposable = loginView.observeCredentials().subscribe(Consumer {
            onCredentialsChanged(it.username, it.password)
        })
        disposable.addTo(disposables)
    }

    private fun observeStoredCredentials(loginView: LoginView) {
        // The result is delivered on IgAndroidSchedulers.scheduler and written straight into the
        // passed view, not the nullable field.
        val disposable = credentialsStorage.loadCredentials().observeOn(IgAndroidSchedulers.scheduler).subscribe(Consumer {
            val (username, password) = it.username to it.password
            // Reset mode restores only the username with remember unchecked; username mode also
            // moves focus to the password field; a mode not listed changes nothing.
            when (credentialsStorage.persistCredentials) {
                CREDENTIALS_MODE_HIDDEN -> {
                    // Hidden mode prefills build-config credentials only in debuggable builds with
                    // no stored locale.
                    if (buildConfigWrapper.isDebuggable && localeStore.getLocale() == null) {
                        prefillCredentials(loginView)
                    } else {
                        loginView.setRememberCredentials(false)
                    }
                }
                CREDENTIALS_MODE_USERNAME -> {
                    loginView.focusPassword()
                    loginView.setRememberCredentials(true)
                    loginView.setUsername(username)
                }
                CREDENTIALS_MODE_PASSWORD -> {
                    loginView.setRememberCredentials(true)
                    loginView.setUsername(username)
                    loginView.setPassword(password)
                }
                CREDENTIALS_MODE_RESET_PASSWORD -> {
                    loginView.setRememberCredentials(false)
                    loginView.setUsername(username)
                }
            }
        })
        disposable.addTo(disposables)
    }

    private fun onCredentialsChanged(username: String, password: String) {
        val enabled = areCredentialsValid(username, password)
        loginView?.setSubmitEnabled(enabled)
        setLoginEnabled(enabled)
    }

    /**
     * Reached from onLoginClicked when credentials are persisted and stored; the entered username
     * must equal the stored one, so a different user sees a mismatch and no login starts.
     */
    private fun verifyStoredUsername(username: String, password: String) {
        val disposable = credentialsStorage.loadCredentials().observeOn(IgAndroidSchedulers.scheduler).subscribe(Consumer {
            if (it.username == username) {
                sessionTracker.onPasswordLoginWithBiometricsSetUp()
                loginView?.showLoggingIn(username, password)
            } else {
                loginView?.showUsernameMismatch()
            }
        })
        disposable.addTo(disposables)
    }

    /**
     * Length at least one, so " " passes here but fails hasNonBlankFields in onLoginClicked.
     */
    private fun areCredentialsValid(username: String, password: String) = username.length >= 1 && password.length >= 1

    /**
     * Hidden mode clears storage, username mode keeps only the name, and password and reset modes
     * keep both values.
     */
    private fun persistCredentials(username: String, password: String) {
        when (credentialsStorage.persistCredentials) {
            CREDENTIALS_MODE_HIDDEN -> credentialsStorage.clearCredentials()
            CREDENTIALS_MODE_USERNAME -> credentialsStorage.saveCredentials(username)
            CREDENTIALS_MODE_PASSWORD, CREDENTIALS_MODE_RESET_PASSWORD -> credentialsStorage.saveCredentials(username, password)
        }
    }

    /**
     * Option 0 remembers the username and 1 remembers username and password, and both then show the
     * save-credentials warning; 2 resets everything without the warning. Unknown options are logged
     * and show no warning.
     */
    fun onDialogResult(dialogTag: String, which: Int) {
        when (which) {
            0 -> setLoginMode(CREDENTIALS_MODE_USERNAME)
            1 -> setLoginMode(CREDENTIALS_MODE_PASSWORD)
            2 -> {
                resetCredentials()
                return
            }
            else -> {
                // The dialog tag is used only in this log line.
                Timber.w("Unhandled dialog: $dialogTag")
                return // No warning for unhandled options
            }
        }
        loginView?.showSaveCredentialsWarning()
    }

    /**
     * The mode is written before stored credentials are cleared, and the view's remember box is
     * unchecked.
     */
    private fun resetCredentials() {
        setLoginMode(CREDENTIALS_MODE_HIDDEN)
        credentialsStorage.clearCredentials()
    }

    /**
     * Remember is checked for every mode except hidden, so reset mode also checks it here.
     */
    private fun setLoginMode(credentialsMode: Int) {
        loginView?.setRememberCredentials(credentialsMode != CREDENTIALS_MODE_HIDDEN)
        credentialsStorage.saveCredentialsMode(credentialsMode)
    }

    fun onClearCredentialsAndBiometricsConfirmed(username: String, password: String) {
        // Once clearing is confirmed, persistence is switched off, so biometric login is not offered
        // until it is enabled again.
        credentialsStorage.setCredentialsPersistence(false)
        sessionTracker.onNewUsernameLoginWithBiometricsSetUp()
        loginView?.showLoggingIn(username, password)
    }

    /**
     * Turning the toggle on only opens the options; the mode changes once onDialogResult gets a
     * choice. Turning it off resets at once.
     */
    fun onSaveCredentialsToggled(checked: Boolean) {
        loginView?.hideOfflineMessage()
        if (checked) {
            loginView?.showSaveCredentialsOptions()
        } else {
            resetCredentials()
        }
    }

    /**
     * Connectivity is checked at click time; with no view attached neither action runs.
     */
    fun onLivePricesClicked() {
        loginView?.apply {
            if (networkConnectionObserver.isConnected()) {
                openLivePrices()
            } else {
                showOfflineMessage()
            }
        }
    }

    /**
     * Checks run in order: blank fields do nothing, offline shows a message, then stored
     * credentials decide between a username check and a direct login.
     */
    fun onLoginClicked(username: String, password: String) {
        loginView?.hideOfflineMessage()
        if (!hasNonBlankFields(username, password)) {
            return
        }
        if (!networkConnectionObserver.isConnected()) {
            loginView?.showOfflineMessage()
            return
        }
        // With persisted stored credentials the entered password is not saved here;
        // verifyStoredUsername starts login only when the name matches.
        if (credentialsStorage.isCredentialsPersisted() && credentialsStorage.hasCredentials()) {
            verifyStoredUsername(username, password)
        } else {
            // Credentials are saved according to the mode before the login is tracked with that
            // mode and the view starts logging in.
            persistCredentials(username, password)
            sessionTracker.onPasswordLogin(credentialsStorage.persistCredentials)
            loginView?.showLoggingIn(username, password)
        }
    }

    /**
     * Check if username and password are not blank
     *
     * @param username given user name
     * @param password given password
     * @return true if both fields are not blank
     */
    private fun hasNonBlankFields(username: String, password: String) = (!username.isBlank() && !password.isBlank())

    private fun setLoginEnabled(enabled: Boolean) {
        loginEnabled = enabled
        // The save-credentials toggle is shown only with valid input and saveCredentialsSupported.
        // After disableBiometricAutoLogin runs it stays hidden, because only restored state sets
        // saveCredentialsSupported again.
        loginView?.setSaveCredentialsVisible(enabled && saveCredentialsSupported)
    }

    fun onForgotPassword() {
        loginView?.openPasswordRecovery()
    }

    fun onCreateAccount() {
        loginView?.showSignUp()
    }

    /**
     * Debuggable builds open the debug menu instead; others show versionName and versionCode
     * joined by a colon.
     */
    fun showVersion() {
        if (buildConfigWrapper.isDebuggable) {
            loginView?.showDebugMenu()
        } else {
            loginView?.showVersionText("Version: ${buildConfigWrapper.versionName}:${buildConfigWrapper.versionCode}")
        }
    }

    /**
     * Goes through the same checks as onResume, so once biometricLoginHandled is true a request
     * does nothing.
     */
    fun requestBiometricLogin() {
        startBiometricLogin()
    }

    /**
     * The field is replaced with whatever disposeSafely returns.
     */
    fun cancelBiometricLogin() {
        biometricSubscription = RxUtils.disposeSafely(biometricSubscription)
    }

    /**
     * If biometrics are no longer available while credentials are still marked persisted,
     * persistence is switched off and no prompt starts; otherwise startBiometricLogin applies its
     * own checks.
     */
    fun onResume() {
        if (credentialsStorage.isCredentialsPersisted() && !biometricAvailableProvider.isAvailable) {
            credentialsStorage.setCredentialsPersistence(false)
        } else {
            startBiometricLogin()
        }
    }

    /**
     * The authenticator is fetched from the provider inside fromCallable, so an exception while
     * creating it reaches the error consumer below.
     */
    private fun startBiometricLogin() {
        if (biometricAvailableProvider.isAvailable && credentialsStorage.isCredentialsPersisted()
            && credentialsStorage.hasCredentials() && !biometricLoginHandled) {
            loginView?.hideKeyboardForBiometricPrompt()
            biometricSubscription = Single.fromCallable { loginBiometricAuthenticatorProvider.get() }
                .flatMapObservable { it.authenticate() }
                .subscribe(
                    Consumer {
                        when (it) {
                            is BiometricEvent.Success -> {
                                // An offline success shows a message but leaves
                                // biometricLoginHandled false, so a later resume can prompt for
                                // biometrics again.
                                if (networkConnectionObserver.isConnected()) {
                                    // The cipher from the success event is passed to the
                                    // encryptor, and its result is used as the password alongside
                                    // the stored username.
                                    val password = biometricPasswordEncryptor.encryptStoredPassword(it.cipher)
                                    loginView?.showLoggingIn(credentialsStorage.username, password)
                                    sessionTracker.onBiometricLogin()
                                    biometricLoginHandled = true
                                } else {
                                    loginView?.showOfflineMessage()
                                }
                            }
                            is BiometricEvent.Error -> {
                                // Negative-button and user-cancel errors show nothing; any other
                                // error code shows a login error, and every Error event hides the
                                // save toggle and stops further prompts.
                                if (!listOf(BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED).contains(it.errorCode)) {
                                    loginView?.showLoginError()
                                }
                                disableBiometricAutoLogin()
                                biometricLoginHandled = true
                            }
                            // NotRecognized changes no state; it is still reported to the tracker
                            // below.
                            BiometricEvent.NotRecognized -> Unit
                        }
                        // Every event, including NotRecognized and an offline success, is reported
                        // to the tracker.
                        sessionTracker.onBiometricLoginResult(it)
                    },
                    Consumer {
                        // Stream errors, as opposed to Error events, go to the decryption handler
                        // and show the biometric error, leaving biometricLoginHandled unchanged.
                        biometricDecryptionErrorHandler.handleDecryptionError(it)
                        loginView?.showBiometricError()
                    })
        }
    }

    /**
     * Dismissing the dialog returns to hidden mode and clears stored credentials.
     */
    fun onDismiss() {
        resetCredentials()
    }

    /**
     * Hides the save-credentials toggle and sets loginEnabled to false.
     */
    private fun disableBiometricAutoLogin() {
        saveCredentialsSupported = false
        setLoginEnabled(false)
    }

    /**
     * Acts only while a session is logged in: it tracks the logout start, shows progress unless
     * the reason is decryption failure, waits one second on the app scheduler, then calls
     * authenticatorFacade.logout(). Progress is hidden when the timer terminates, before logout
     * runs.
     */
    private fun handleLogout(reason: LogoutReason) {
        val isProgressNeeded = reason != LogoutReason.BIOMETRIC_DECRYPTION_FAILURE
        fun loading(loading: Boolean) {
            if (isProgressNeeded)
                loginView?.showProgress(loading)
        }
        if (sessionDetailsProvider.isLoggedIn()) {
            sessionTracker.onLogoutStart()
            loading(loading = true)
            Single.timer(1, TimeUnit.SECONDS)
                .observeOn(IgAndroidSchedulers.scheduler)
                .doOnTerminate(Action { loading(loading = false) })
                .doOnError(Consumer { loading(loading = false) })
                .flatMapCompletable { authenticatorFacade.logout() }
                .subscribe(
                    Action { },
                    Consumer { }
                )
                .addTo(this.disposables)
        }
    }
}

/**
 * Mode values stored through credentialsStorage; onDialogResult option numbers differ from them,
 * for example option 0 selects mode 1.
 */
private const val CREDENTIALS_MODE_HIDDEN = 0
private const val CREDENTIALS_MODE_USERNAME = 1
private const val CREDENTIALS_MODE_PASSWORD = 2
private const val CREDENTIALS_MODE_RESET_PASSWORD = 3
