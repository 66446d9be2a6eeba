/*
 * Assembles a LoginPresenter for Dagger from fourteen dependencies, each held as a Provider. When
 * get runs, thirteen providers are resolved to values. The BiometricAuthenticator provider is
 * passed through unresolved, so the presenter obtains an authenticator only when it asks for one.
 * One dependency is a Boolean that becomes the primitive allowAutoLogin parameter. Each get call
 * resolves the providers again and builds a new presenter. newInstance fixes the order of the
 * constructor arguments, and get must keep that order.
 */
package com.ig.android.core.session.presentation;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.android.core.base.locale.LocaleStore;
import com.ig.android.core.biometric.facade.BiometricAuthenticator;
import com.ig.android.core.biometric.facade.BiometricAvailableProvider;
import com.ig.android.core.session.error.BiometricDecryptionErrorHandler;
import com.ig.android.core.session.interactor.EnvironmentPreferences;
import com.ig.android.core.session.interactor.SessionDetailsProvider;
import com.ig.android.core.session.persistence.CredentialsStorage;
import com.ig.android.core.session.persistence.CstRefreshStorage;
import com.ig.android.core.session.tracking.SessionTracker;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.session.AuthenticatorFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<EnvironmentPreferences> preferencesProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<BuildConfigWrapper> buildConfigProvider;

  private final Provider<LocaleStore> localeStoreProvider;

  private final Provider<CstRefreshStorage> refreshStorageProvider;

  /**
   * Supplies the value that newInstance receives as allowAutoLogin. It is provided as a Boolean
   * and later unboxed.
   */
  private final Provider<Boolean> booleanProvider;

  /**
   * Passed on as the provider itself rather than a resolved authenticator, so the presenter
   * controls when the authenticator is created.
   */
  private final Provider<BiometricAuthenticator> authenticatorProvider;

  private final Provider<BiometricAvailableProvider> availableProviderProvider;

  private final Provider<BiometricPasswordEncryptor> encryptorProvider;

  private final Provider<SessionTracker> trackerProvider;

  private final Provider<AuthenticatorFacade> facadeProvider;

  private final Provider<SessionDetailsProvider> detailsProvider;

  private final Provider<BiometricDecryptionErrorHandler> handlerProvider;

  public LoginPresenter_Factory(Provider<EnvironmentPreferences> preferencesProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<BuildConfigWrapper> buildConfigProvider,
      Provider<LocaleStore> localeStoreProvider,
      Provider<CstRefreshStorage> refreshStorageProvider,
      Provider<Boolean> booleanProvider,
      Provider<BiometricAuthenticator> authenticatorProvider,
      Provider<BiometricAvailableProvider> availableProviderProvider,
      Provider<BiometricPasswordEncryptor> encryptorProvider,
      Provider<SessionTracker> trackerProvider, Provider<AuthenticatorFacade> facadeProvider,
      Provider<SessionDetailsProvider> detailsProvider,
      Provider<BiometricDecryptionErrorHandler> handlerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.observerProvider = observerProvider;
    this.credentialsStorageProvider = credentialsStorageProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.localeStoreProvider = localeStoreProvider;
    this.refreshStorageProvider = refreshStorageProvider;
    this.booleanProvider = booleanProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.availableProviderProvider = availableProviderProvider;
    this.encryptorProvider = encryptorProvider;
    this.trackerProvider = trackerProvider;
    this.facadeProvider = facadeProvider;
    this.detailsProvider = detailsProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public LoginPresenter get() {
    // booleanProvider.get() is unboxed into the boolean allowAutoLogin parameter, so a null from
    // that provider would throw NullPointerException here. The seventh argument stays a boolean
    // and the eighth is the unresolved authenticator provider.
    return newInstance(preferencesProvider.get(), observerProvider.get(), credentialsStorageProvider.get(), buildConfigProvider.get(), localeStoreProvider.get(), refreshStorageProvider.get(), booleanProvider.get(), authenticatorProvider, availableProviderProvider.get(), encryptorProvider.get(), trackerProvider.get(), facadeProvider.get(), detailsProvider.get(), handlerProvider.get());
  }

  /**
   * The parameter order mirrors LoginPresenter's constructor. allowAutoLogin is a primitive, so a
   * direct caller must pass true or false and cannot pass null.
   */
  public static LoginPresenter newInstance(EnvironmentPreferences preferences,
      NetworkConnectionObserver observer, CredentialsStorage credentialsStorage,
      BuildConfigWrapper buildConfig, LocaleStore localeStore, CstRefreshStorage refreshStorage,
      boolean allowAutoLogin, Provider<BiometricAuthenticator> authenticatorProvider,
      BiometricAvailableProvider availableProvider, BiometricPasswordEncryptor encryptor,
      SessionTracker tracker, AuthenticatorFacade facade, SessionDetailsProvider detailsProvider,
      BiometricDecryptionErrorHandler handler) {
    // Forwards all fourteen arguments unchanged, in the order received, without validating them.
    return new LoginPresenter(preferences, observer, credentialsStorage, buildConfig, localeStore, refreshStorage, allowAutoLogin, authenticatorProvider, availableProvider, encryptor, tracker, facade, detailsProvider, handler);
  }
}
