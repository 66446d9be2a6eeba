/*
 * Assembles a LoggingInPresenter for Dagger from twelve dependencies, each held as a Provider.
 * When get runs, eleven providers are resolved to instances. The BiometricAuthenticator provider
 * is handed over unresolved, so the presenter decides when, and how often, to obtain an
 * authenticator. Because each get call resolves the providers again and builds a new presenter,
 * instances are shared between presenters only as far as each provider's scope allows. newInstance
 * fixes the order of the constructor arguments, and get must supply them in that same order.
 */
package com.ig.android.core.session.presentation;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.biometric.facade.BiometricAuthenticator;
import com.ig.android.core.biometric.facade.BiometricAvailableProvider;
import com.ig.android.core.session.SessionRateAppPropertyManager;
import com.ig.android.core.session.error.LoginErrorMapper;
import com.ig.android.core.session.interactor.SessionInteractor;
import com.ig.android.core.session.persistence.CredentialsStorage;
import com.ig.android.core.session.tracking.SessionTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingInPresenter_Factory implements Factory<LoggingInPresenter> {
  private final Provider<SessionInteractor> interactorProvider;

  private final Provider<LoginErrorMapper> mapperProvider;

  private final Provider<SessionTracker> trackerProvider;

  private final Provider<SessionRateAppPropertyManager> ratePropertyManagerProvider;

  /**
   * Kept as a Provider and passed through without calling get, so LoggingInPresenter receives the
   * provider itself rather than an authenticator.
   */
  private final Provider<BiometricAuthenticator> authenticatorProvider;

  private final Provider<BiometricAvailableProvider> availableProviderProvider;

  private final Provider<CredentialsStorage> storageProvider;

  private final Provider<BiometricPromptDialogSeenSetting> dialogSeenSettingProvider;

  private final Provider<BiometricPasswordEncryptor> encryptorProvider;

  /**
   * A second SessionTracker source, separate from trackerProvider. It fills the tenth constructor
   * slot, while trackerProvider fills the third. Both have the same type, so swapping them would
   * still compile but would give the presenter the wrong tracker.
   */
  private final Provider<SessionTracker> loggingTrackerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  public LoggingInPresenter_Factory(Provider<SessionInteractor> interactorProvider,
      Provider<LoginErrorMapper> mapperProvider, Provider<SessionTracker> trackerProvider,
      Provider<SessionRateAppPropertyManager> ratePropertyManagerProvider,
      Provider<BiometricAuthenticator> authenticatorProvider,
      Provider<BiometricAvailableProvider> availableProviderProvider,
      Provider<CredentialsStorage> storageProvider,
      Provider<BiometricPromptDialogSeenSetting> dialogSeenSettingProvider,
      Provider<BiometricPasswordEncryptor> encryptorProvider,
      Provider<SessionTracker> loggingTrackerProvider, Provider<Analytics> analyticsProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
    this.ratePropertyManagerProvider = ratePropertyManagerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.availableProviderProvider = availableProviderProvider;
    this.storageProvider = storageProvider;
    this.dialogSeenSettingProvider = dialogSeenSettingProvider;
    this.encryptorProvider = encryptorProvider;
    this.loggingTrackerProvider = loggingTrackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.localeProviderProvider = localeProviderProvider;
  }

  @Override
  public LoggingInPresenter get() {
    // Each argument's position must match newInstance's parameters. The authenticator provider
    // goes in the fifth slot as a Provider, while the other eleven are resolved here.
    return newInstance(interactorProvider.get(), mapperProvider.get(), trackerProvider.get(), ratePropertyManagerProvider.get(), authenticatorProvider, availableProviderProvider.get(), storageProvider.get(), dialogSeenSettingProvider.get(), encryptorProvider.get(), loggingTrackerProvider.get(), analyticsProvider.get(), localeProviderProvider.get());
  }

  public static LoggingInPresenter newInstance(SessionInteractor interactor, LoginErrorMapper mapper,
      SessionTracker tracker, SessionRateAppPropertyManager ratePropertyManager,
      Provider<BiometricAuthenticator> authenticatorProvider,
      BiometricAvailableProvider availableProvider, CredentialsStorage storage,
      BiometricPromptDialogSeenSetting dialogSeenSetting, BiometricPasswordEncryptor encryptor,
      SessionTracker loggingTracker, Analytics analytics, LocaleProvider localeProvider) {
    // Passes every argument straight to the constructor in the order received, with no null
    // checks.
    return new LoggingInPresenter(interactor, mapper, tracker, ratePropertyManager, authenticatorProvider, availableProvider, storage, dialogSeenSetting, encryptor, loggingTracker, analytics, localeProvider);
  }
}
