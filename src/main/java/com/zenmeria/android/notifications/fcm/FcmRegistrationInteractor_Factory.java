/*
 * Builds FcmRegistrationInteractor for Dagger from an FCM token provider, the notifications
 * settings API, an account info provider and the notifications settings. get() resolves all four
 * providers once per call, in constructor order. It hands the results to newInstance, which calls
 * the interactor constructor in the same order.
 */
package com.zenmeria.android.notifications.fcm;

import com.zenmeria.android.notifications.NotificationsAccountInfoProvider;
import com.zenmeria.android.notifications.NotificationsSettings;
import com.zenmeria.android.notifications.gateway.NotificationsSettingsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmRegistrationInteractor_Factory implements Factory<FcmRegistrationInteractor> {
  /**
   * Although it is named tokenProvider, this holds a Dagger Provider of FcmTokenProvider, so get()
   * on it returns the FcmTokenProvider object rather than a token.
   */
  private final Provider<FcmTokenProvider> tokenProvider;

  private final Provider<NotificationsSettingsApi> apiProvider;

  /**
   * This is also a Provider, and its get() returns the NotificationsAccountInfoProvider object
   * itself.
   */
  private final Provider<NotificationsAccountInfoProvider> accountInfoProvider;

  private final Provider<NotificationsSettings> settingsProvider;

  public FcmRegistrationInteractor_Factory(
      Provider<FcmTokenProvider> tokenProvider, Provider<NotificationsSettingsApi> apiProvider,
      Provider<NotificationsAccountInfoProvider> accountInfoProvider,
      Provider<NotificationsSettings> settingsProvider) {
    this.tokenProvider = tokenProvider;
    this.apiProvider = apiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FcmRegistrationInteractor get() {
    // Each call builds a new interactor.
    return newInstance(tokenProvider.get(), apiProvider.get(), accountInfoProvider.get(), settingsProvider.get());
  }

  public static FcmRegistrationInteractor_Factory create(
      Provider<FcmTokenProvider> tokenProvider, Provider<NotificationsSettingsApi> apiProvider,
      Provider<NotificationsAccountInfoProvider> accountInfoProvider,
      Provider<NotificationsSettings> settingsProvider) {
    return new FcmRegistrationInteractor_Factory(tokenProvider, apiProvider, accountInfoProvider, settingsProvider);
  }

  public static FcmRegistrationInteractor newInstance(FcmTokenProvider tokenProvider,
      NotificationsSettingsApi api, NotificationsAccountInfoProvider accountInfoProvider,
      NotificationsSettings settings) {
    return new FcmRegistrationInteractor(tokenProvider, api, accountInfoProvider, settings);
  }
}
