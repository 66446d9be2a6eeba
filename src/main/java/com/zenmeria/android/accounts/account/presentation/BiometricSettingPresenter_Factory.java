/*
 * Constructs BiometricSettingPresenter objects from seven dependencies covering biometric
 * settings, authentication, availability, the prompt-on-login choice, logout, tracking and
 * analytics. get() resolves six providers to instances but forwards the BiometricAuthenticator
 * provider unresolved, and newInstance passes everything to the presenter constructor, so each
 * get() builds a new presenter.
 */
package com.zenmeria.android.accounts.account.presentation;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.biometric.facade.BiometricAuthenticator;
import com.ig.android.core.biometric.facade.BiometricAvailableProvider;
import com.ig.android.core.session.Logouter;
import com.zenmeria.android.accounts.account.model.AccountsBiometricPromptWhenLogin;
import com.zenmeria.android.accounts.settings.BiometricAuthSettings;
import com.zenmeria.android.accounts.tracking.AccountsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricSettingPresenter_Factory implements Factory<BiometricSettingPresenter> {
  private final Provider<BiometricAuthSettings> settingsProvider;

  /**
   * Kept as a Provider all the way to the presenter; this factory never calls get() on it.
   */
  private final Provider<BiometricAuthenticator> authenticatorProvider;

  private final Provider<BiometricAvailableProvider> availableProvider;

  private final Provider<AccountsBiometricPromptWhenLogin> loginProvider;

  private final Provider<Logouter> logouterProvider;

  private final Provider<AccountsTracker> trackerProvider;

  private final Provider<Analytics> analyticsProvider;

  public BiometricSettingPresenter_Factory(
      Provider<BiometricAuthSettings> settingsProvider,
      Provider<BiometricAuthenticator> authenticatorProvider,
      Provider<BiometricAvailableProvider> availableProvider,
      Provider<AccountsBiometricPromptWhenLogin> loginProvider,
      Provider<Logouter> logouterProvider, Provider<AccountsTracker> trackerProvider,
      Provider<Analytics> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.availableProvider = availableProvider;
    this.loginProvider = loginProvider;
    this.logouterProvider = logouterProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BiometricSettingPresenter get() {
    // Six providers are resolved here, left to right, once each per call; authenticatorProvider is
    // passed through as is, so building a presenter obtains no BiometricAuthenticator.
    return newInstance(settingsProvider.get(), authenticatorProvider, availableProvider.get(), loginProvider.get(), logouterProvider.get(), trackerProvider.get(), analyticsProvider.get());
  }

  /**
   * The parameter named askToEnableBiometricWhenLogin receives the value the factory holds as
   * loginProvider; callers using newInstance directly must pass a Provider, not an authenticator,
   * in second position.
   */
  public static BiometricSettingPresenter newInstance(BiometricAuthSettings settings,
      Provider<BiometricAuthenticator> authenticatorProvider,
      BiometricAvailableProvider availableProvider,
      AccountsBiometricPromptWhenLogin askToEnableBiometricWhenLogin, Logouter logouter,
      AccountsTracker tracker, Analytics analytics) {
    return new BiometricSettingPresenter(settings, authenticatorProvider, availableProvider, askToEnableBiometricWhenLogin, logouter, tracker, analytics);
  }
}
