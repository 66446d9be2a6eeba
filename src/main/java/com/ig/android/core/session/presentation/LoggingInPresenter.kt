/*
 * Drives the logging-in screen: attachView subscribes to the interactor's login results and starts
 * a login only when there is no saved state. Loading events show or hide a progress message chosen
 * by credential type. A success is tracked and routes to a deeplink, the biometric enrolment
 * prompt or the app, while a failure is tracked and shown as an error. Accepting the prompt runs a
 * biometric authentication that stores the username and the password encrypted with the returned
 * cipher. The in-progress flag is saved to the bundle and restored on re-attach, so
 * resumeBiometricAuthentication can restart an interrupted authentication.
 */
package com.ig.android.core.session.presentation

import android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON
import android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
import android.os.Bundle
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.biometric.facade.BiometricAuthenticator
import com.ig.android.core.biometric.facade.BiometricAvailableProvider
import com.ig.android.core.biometric.facade.BiometricEvent
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.session.R
import com.ig.android.core.session.SessionRateAppPropertyManager
import com.ig.android.core.session.data.Credentials
import com.ig.android.core.session.di.SetUpBiometricAuthenticator
import com.ig.android.core.session.error.LoginErrorMapper
import com.ig.android.core.session.interactor.LoginResult
import com.ig.android.core.session.interactor.SessionInteractor
import com.ig.android.core.session.persistence.CredentialsStorage
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.session.data.ErrorType
import com.ig.core.session.data.ErrorType.Login
import com.ig.core.session.data.ErrorType.Login.Unknown
import com.ig.core.session.data.ErrorType.SignUp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import javax.crypto.IllegalBlockSizeException
import javax.inject.Inject
import javax.inject.Provider

class LoggingInPresenter @Inject constructor(
    private val sessionInteractor: SessionInteractor,
    private val loginErrorMapper: LoginErrorMapper,
    private val tracker: SessionTracker,
    private val rateAppPropertyManager: SessionRateAppPropertyManager,
    @SetUpBiometricAuthenticator private val setUpBiometricAuthenticatorProvider: Provider<BiometricAuthenticator>,
    private val biometricAvailableProvider: BiometricAvailableProvider,
    private val credentialsStorage: CredentialsStorage,
    private val biometricPromptDialogSeenSetting: BiometricPromptDialogSeenSetting,
    private val biometricPasswordEncryptor: BiometricPasswordEncryptor,
    private val sessionTracker: SessionTracker,
    private val analytics: Analytics,
    private val localeProvider: LocaleProvider
) {
    private var view: LoggingInView? = null
    /**
     * Set only in attachView, so any method reading it before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var credentials: Credentials
    private var deeplink: String? = null
    private var shouldFinishOnClose: Boolean = false
    /**
     * Holds the login-results subscription; cleared in detachView, separately from the biometric
     * subscription below.
     */
    private val disposables = CompositeDisposable()
    /**
     * True from the start of a biometric authentication until a success or error event;
     * NotRecognized leaves it set.
     */
    private var duringBiometricAuthentication: Boolean = false

    /**
     * Starts as an already-disposed instance, so it is never null before the first authentication.
     */
    private var disposable: Disposable = Disposables.disposed()

    private fun getLoggingInMessage(credentials: Credentials) = when (credentials) {
        is Credentials.Cst,
        is Credentials.UsernameAndPassword,
        is Credentials.DemoSignUp -> R.string.service_connection_indicator_message_logging_in
        is Credentials.SwitchAccount -> R.string.accounts_switch_switching_account_progress
        // Matched by equality rather than by type, unlike the other branches.
        Credentials.Refresh -> R.string.account_status_progress
    }

    private fun LoginResult.Failure.toErrorMessage(): ErrorMessage =
        loginErrorMapper.mapLoginError(errorType)

    private fun trackError(credentials: Credentials, type: ErrorType) {
        // For a demo sign-up, a login error is still tracked as a completed sign-up; every login
        // error is then tracked as well.
        if (credentials is Credentials.DemoSignUp) {
            when (type) {
                is SignUp -> tracker.onSignUpError(type)
                is Login -> tracker.onSignUpComplete()
            }
        }

        if (type is Login) {
            tracker.onLoginError(type)
        }
    }

    private fun LoginResult.Failure.showFailure() {
        trackError(credentials, errorType)

        // Only an Unknown error under an English locale gets the generic unknown-error view; for
        // example, Unknown under another locale still goes through the error mapper.
        if (errorType == Unknown && localeProvider.isEnglishLocale()) {
            view?.showUnknownError()
        } else {
            view?.showError(toErrorMessage())
        }
    }

    private fun trackDemoSignUp(credentials: Credentials) {
        if (credentials is Credentials.DemoSignUp) {
            tracker.onSignUpComplete()
        }
    }

    private fun trackUsernamePasswordLogin(credentials: Credentials) {
        if (credentials is Credentials.UsernameAndPassword) {
            tracker.onLoginSuccess()
        }
    }

    private fun startBiometricAuthentication() {
        duringBiometricAuthentication = true

        // Fetched from the provider on every start, including the restart after a cipher failure.
        val biometricAuthenticator = setUpBiometricAuthenticatorProvider.get()
        disposable = biometricAuthenticator.authenticate()
            .subscribe(
                {
                    when (it) {
                        is BiometricEvent.Success -> {
                            // The prompt is offered by onLoginSuccess only for UsernameAndPassword
                            // credentials, which this cast relies on.
                            val credentialsPresumablyOfUsernameAndPasswordType =
                                credentials as Credentials.UsernameAndPassword

                            credentialsStorage.saveUsername(credentialsPresumablyOfUsernameAndPasswordType.username)
                            biometricPasswordEncryptor.storeEncryptedPassword(
                                credentialsPresumablyOfUsernameAndPasswordType.password,
                                it.cipher
                            )
                            // With the prompt marked seen and persistence on,
                            // shouldUseBiometricLogin is false on later logins.
                            biometricPromptDialogSeenSetting.setPromptSeen(true)
                            credentialsStorage.setCredentialsPersistence(true)
                            duringBiometricAuthentication = false

                            view?.openApp()
                        }

                        is BiometricEvent.Error -> {
                            duringBiometricAuthentication = false
                            // User cancellation and the negative button end silently; any other
                            // error code shows the biometric error.
                            if (!listOf(BIOMETRIC_ERROR_USER_CANCELED, BIOMETRIC_ERROR_NEGATIVE_BUTTON).contains(it.errorCode)) {
                                view?.showBiometricError()
                            }
                        }
                        BiometricEvent.NotRecognized -> Unit
                    }
                    // Every event, NotRecognized included, is reported to the tracker.
                    sessionTracker.onBiometricSetupResult(it)
                },
                {
                    // A block-size failure is reported as critical and the authentication is
                    // retried; any other error is rethrown from the error handler.
                    if (it is IllegalBlockSizeException) {
                        analytics.trackAppDynamicsEvent(AppDynamicsEvent.ErrorEvent(it, AppDynamicsEvent.Severity.CRITICAL))

                        // Cancel the failed attempt and start authentication again
                        biometricAuthenticator.cancel()
                        // Disposed before the restart reassigns the field, so this subscription's
                        // reference is not lost.
                        disposable.dispose()

                        startBiometricAuthentication()
                    } else {
                        throw it
                    }
                }
            )
    }

    private fun onLoginSuccess() {
        // Recorded before the view check, so it happens even after the view is detached.
        rateAppPropertyManager.markLoginSuccess()
        view?.let { view ->
            trackUsernamePasswordLogin(credentials)
            trackDemoSignUp(credentials)
            when {
                // A deeplink takes priority over the biometric prompt and opening the
                // app.
                !deeplink.isNullOrEmpty() -> view.openDeeplink(deeplink!!)
                // Passes true when no credentials are stored yet.
                shouldUseBiometricLogin() -> view.showBiometricPrompt(!credentialsStorage.hasCredentials())
                else -> view.openApp()
            }
        }
    }

    /**
     * All four must hold: biometrics available, credentials not yet persisted, the prompt not
     * seen yet, and a username and password login.
     */
    private fun shouldUseBiometricLogin() = biometricAvailableProvider.isAvailable &&
        !credentialsStorage.isCredentialsPersisted() &&
        !biometricPromptDialogSeenSetting.isPromptSeen() &&
        credentials is Credentials.UsernameAndPassword

    fun detachView() {
        view = null
        // clear, unlike dispose, leaves the composite usable for the subscription added by a later
        // attachView.
        disposables.clear()
    }

    fun saveState(bundle: Bundle) {
        // Only this flag is saved; credentials, deeplink and the finish flag arrive again through
        // attachView.
        bundle.putBoolean(KEY_DURING_BIOMETRIC_AUTHENTICATION, duringBiometricAuthentication)
    }

    /**
     * The fields are set before subscribing because the result handlers read credentials and
     * deeplink.
     */
    fun attachView(view: LoggingInView, credentials: Credentials, deeplink: String?, savedState: Bundle?, shouldFinishOnClose: Boolean) {
        this.view = view
        this.credentials = credentials
        this.deeplink = deeplink
        this.shouldFinishOnClose = shouldFinishOnClose
        // The Success and Failure results arrive through onData, while onLoading toggles progress.
        sessionInteractor.loginResults
            .subscribeWith(
                RequestObserver.builder<LoginResult>()
                    .onLoading { inProgress ->
                        if (inProgress) {
                            // These callbacks use the view parameter rather than the field and
                            // stop once detachView clears the subscription.
                            view.showProgressMessage(getLoggingInMessage(credentials))
                        } else {
                            view.hideProgress()
                        }
                    }
                    .onData { result ->
                        when (result) {
                            is LoginResult.Success -> onLoginSuccess()
                            is LoginResult.Failure -> result.showFailure()
                        }
                    }
                    .build()
            )
            .addTo(disposables)

        // A recreated screen restores the flag instead of starting a second login.
        if (savedState == null) {
            sessionInteractor.login(credentials)
        } else {
            duringBiometricAuthentication = savedState.getBoolean(KEY_DURING_BIOMETRIC_AUTHENTICATION, false)
        }
    }

    fun onBiometricPromptChoice(enableBiometricAuthentication: Boolean) {
        if (enableBiometricAuthentication) {
            startBiometricAuthentication()
        } else {
            // Declining marks the prompt seen, so it is not offered again on later logins.
            biometricPromptDialogSeenSetting.setPromptSeen(true)
            view?.openApp()
        }
    }

    fun onCancel() {
        view?.openApp()
    }

    fun openStatusPage() {
        view?.openUrl("https://status.example")
    }

    fun onClose() {
        view?.close()
        // The view is always closed; finish is called only when requested at attach time.
        if (shouldFinishOnClose) {
            view?.finish()
        }
    }

    fun clearBiometricDisposable() {
        // The field takes whatever disposeSafely returns.
        disposable = RxUtils.disposeSafely(disposable)
    }

    fun resumeBiometricAuthentication() {
        // Restarts only an authentication interrupted mid-way; if biometrics became unavailable,
        // the flag is cleared so no later resume retries it.
        if (duringBiometricAuthentication) {
            if (biometricAvailableProvider.isAvailable) {
                startBiometricAuthentication()
            } else {
                duringBiometricAuthentication = false
            }
        }
    }
}
