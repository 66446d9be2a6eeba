/*
 * Watches session state and, whenever the session is neither logged out nor authenticated, tries
 * to refresh it, then asks the attached view to log out if the refresh does not succeed. When
 * credentials are stored, the refresh goes through a biometric prompt whose cipher is handed to
 * the authenticator. Otherwise the authenticator refreshes without a cipher. Each path reduces its
 * outcome to a Result, and every Result other than SUCCESS becomes a logout reason. All
 * subscriptions go into one CompositeDisposable, which dismiss clears.
 */
package com.ig.android.core.session.refresh

import androidx.biometric.BiometricPrompt
import com.ig.android.core.biometric.facade.BiometricAuthenticator
import com.ig.android.core.biometric.facade.BiometricAvailableProvider
import com.ig.android.core.biometric.facade.BiometricEvent
import com.ig.android.core.session.di.LoginBiometricAuthenticator
import com.ig.android.core.session.error.BiometricDecryptionErrorHandler
import com.ig.android.core.session.persistence.CredentialsStorage
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.session.AuthenticatorFacade
import com.ig.core.session.SessionDetailsProvider
import com.ig.core.session.SessionState
import com.ig.core.session.data.SessionRefreshResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.crypto.Cipher
import javax.inject.Inject
import javax.inject.Provider

class SessionRefresherPresenterImpl @Inject constructor(
    private val authenticatorFacade: AuthenticatorFacade,
    @LoginBiometricAuthenticator private val loginBiometricAuthenticatorProvider: Provider<BiometricAuthenticator>,
    private val biometricAvailableProvider: BiometricAvailableProvider,
    private val credentialsStorage: CredentialsStorage,
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val sessionTracker: SessionTracker,
    private val biometricDecryptionErrorHandler: BiometricDecryptionErrorHandler

) : SessionRefresherPresenter {

    /**
     * Holds the subscriptions from attachView and refreshWithBiometric; clear disposes them but
     * leaves the container usable for a later attachView.
     */
    private var disposables = CompositeDisposable()

    override fun dismiss() {
        disposables.clear()
    }

    override fun attachView(view: SessionRefresherView) {
        sessionDetailsProvider.observeState()
            .distinctUntilChanged()
            .filter { it !is SessionState.LoggedOut && it !is SessionState.LoggedIn.Authenticated }
            .flatMap {
                if (credentialsStorage.isCredentialsPersisted()) {
                    // Stored credentials with no biometrics available emit FAILURE, which the
                    // subscriber turns into a SESSION_REFRESH_FAILURE logout.
                    if (biometricAvailableProvider.isAvailable) refreshWithBiometric() else Observable.just(Result.FAILURE)
                } else {
                    refreshSession()
                }
            }
            .filter { it != Result.SUCCESS }
            .subscribe {
                view.onLogout(
                    when (it) {
                        Result.LOGIN_WITH_PASSWORD -> SessionRefresherView.LogoutReason.LOGIN_WITH_PASSWORD_SELECTED
                        Result.BIOMETRIC_DECRYPTION_FAILURE -> SessionRefresherView.LogoutReason.BIOMETRIC_DECRYPTION_FAILURE
                        else -> SessionRefresherView.LogoutReason.SESSION_REFRESH_FAILURE
                    }
                )
            }
            .addTo(disposables)
    }

    private fun refreshWithBiometric(): Observable<Result> {

        // replay(1).refCount() lets the tracking subscription below and the returned chain share
        // one authenticator and one authenticate() call, so the prompt is not started once per
        // subscriber.
        val sharedAuthenticationStream = Single.fromCallable {
            loginBiometricAuthenticatorProvider.get()
        }
            .flatMapObservable {
                it.authenticate()
            }
            .replay(1).refCount()

        // Records that a biometric refresh took place once the first event arrives. Errors are
        // ignored here because the returned chain handles them.
        sharedAuthenticationStream.firstElement().subscribe({
            sessionTracker.onBiometricRefresh()
        }, { /*we capture the error in another subscription*/
        }).addTo(disposables)

        return sharedAuthenticationStream
            .doOnNext {
                sessionTracker.onBiometricRefreshResult(it)
            }
            .flatMap { event ->
                when (event) {
                    is BiometricEvent.Success -> authenticateWithCipher(event.cipher)
                    is BiometricEvent.NotRecognized -> Observable.empty()
                    is BiometricEvent.Error -> {
                        // An empty result emits nothing, so the user stays logged in and no logout
                        // happens; unknown error codes become FAILURE.
                        when (event.errorCode) {
                            // prompt canceled
                            BiometricPrompt.ERROR_CANCELED -> Observable.empty()
                            // negative button pressed
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> Observable.just(Result.LOGIN_WITH_PASSWORD)
                            else -> Observable.just(Result.FAILURE)
                        }
                    }
                }
            }
            .doOnError {
                // Errors from the prompt or from the cipher refresh arrive here. onErrorReturn
                // then turns them into BIOMETRIC_DECRYPTION_FAILURE, so the stream in attachView
                // gets a logout reason instead of an error.
                biometricDecryptionErrorHandler.handleDecryptionError(it)
            }
            .onErrorReturn {
                Result.BIOMETRIC_DECRYPTION_FAILURE
            }
    }

    /**
     * Only the first refresh result counts. For example, any result other than SUCCESS becomes
     * FAILURE and leads to a SESSION_REFRESH_FAILURE logout.
     */
    private fun authenticateWithCipher(cipher: Cipher) = authenticatorFacade.refreshSession(cipher)
            .take(1)
            .map { it.toResult() }

    private fun refreshSession(): Observable<Result> {
        return authenticatorFacade.refreshSession()
            .take(1).doOnNext {
                // On the first refresh result, whatever it is, the stored credential state is passed
                // to the tracker.
                sessionTracker.onNonBiometricRefresh(credentialsStorage.persistCredentials)
            }
            .map { it.toResult() }
    }
}

/**
 * Collapses every refresh outcome except SUCCESS into FAILURE, so callers cannot tell failure
 * kinds apart.
 */
private fun SessionRefreshResult.toResult(): Result = when (this) {
    SessionRefreshResult.SUCCESS -> Result.SUCCESS
    else -> Result.FAILURE
}
