/*
 * Creates a SessionRefresherPresenterImpl from seven providers: the authenticator facade, the
 * biometric authenticator, biometric availability, credentials storage, session details, the
 * session tracker and the biometric decryption error handler. get() resolves six of them at once
 * and passes the biometric authenticator on as its Provider. newInstance then forwards all seven
 * to the constructor in that order.
 */
package com.ig.android.core.session.refresh;

import com.ig.android.core.biometric.facade.BiometricAuthenticator;
import com.ig.android.core.biometric.facade.BiometricAvailableProvider;
import com.ig.android.core.session.error.BiometricDecryptionErrorHandler;
import com.ig.android.core.session.persistence.CredentialsStorage;
import com.ig.android.core.session.tracking.SessionTracker;
import com.ig.core.session.AuthenticatorFacade;
import com.ig.core.session.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRefresherPresenterImpl_Factory implements Factory<SessionRefresherPresenterImpl> {
  private final Provider<AuthenticatorFacade> facadeProvider;

  /**
   * Kept as a Provider all the way into the presenter, so the presenter, not this factory, decides
   * when or whether a BiometricAuthenticator is obtained.
   */
  private final Provider<BiometricAuthenticator> authenticatorProvider;

  private final Provider<BiometricAvailableProvider> biometricAvailableProvider;

  private final Provider<CredentialsStorage> storageProvider;

  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<SessionTracker> trackerProvider;

  private final Provider<BiometricDecryptionErrorHandler> decryptionErrorHandlerProvider;

  public SessionRefresherPresenterImpl_Factory(Provider<AuthenticatorFacade> facadeProvider,
      Provider<BiometricAuthenticator> authenticatorProvider,
      Provider<BiometricAvailableProvider> biometricAvailableProvider,
      Provider<CredentialsStorage> storageProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider, Provider<SessionTracker> trackerProvider,
      Provider<BiometricDecryptionErrorHandler> decryptionErrorHandlerProvider) {
    this.facadeProvider = facadeProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.biometricAvailableProvider = biometricAvailableProvider;
    this.storageProvider = storageProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.trackerProvider = trackerProvider;
    this.decryptionErrorHandlerProvider = decryptionErrorHandlerProvider;
  }

  /**
   * Each call builds a new presenter and fetches the six resolved dependencies at that moment, so
   * an exception thrown by any of those providers comes out of this call rather than later from
   * the presenter.
   */
  @Override
  public SessionRefresherPresenterImpl get() {
    // The biometric authenticator is handed over as a provider, not resolved here.
    return newInstance(facadeProvider.get(), authenticatorProvider, biometricAvailableProvider.get(), storageProvider.get(), sessionDetailsProvider.get(), trackerProvider.get(), decryptionErrorHandlerProvider.get());
  }

  /**
   * The second parameter is a Provider rather than a BiometricAuthenticator, so a caller building
   * the presenter by hand must pass a Provider and wrap any plain instance in one first.
   */
  public static SessionRefresherPresenterImpl newInstance(AuthenticatorFacade facade,
      Provider<BiometricAuthenticator> authenticatorProvider,
      BiometricAvailableProvider biometricAvailableProvider, CredentialsStorage storage,
      SessionDetailsProvider sessionDetailsProvider, SessionTracker tracker,
      BiometricDecryptionErrorHandler decryptionErrorHandler) {
    return new SessionRefresherPresenterImpl(facade, authenticatorProvider, biometricAvailableProvider, storage, sessionDetailsProvider, tracker, decryptionErrorHandler);
  }
}
