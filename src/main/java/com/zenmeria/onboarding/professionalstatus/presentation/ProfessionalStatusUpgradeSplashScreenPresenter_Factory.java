/*
 * Supplies ProfessionalStatusUpgradeSplashScreenPresenter objects to Dagger from three providers:
 * ProfessionalStatusPreferences, a NetworkConnectionObserver and a
 * ProfessionalStatusUpgradeTextResProvider. get() reads them in that order and passes them to
 * newInstance, which calls the constructor. It has no static create method, so it is built with
 * its public constructor.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeSplashScreenPresenter_Factory implements Factory<ProfessionalStatusUpgradeSplashScreenPresenter> {
  private final Provider<ProfessionalStatusPreferences> preferencesProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<ProfessionalStatusUpgradeTextResProvider> textResProvider;

  public ProfessionalStatusUpgradeSplashScreenPresenter_Factory(
      Provider<ProfessionalStatusPreferences> preferencesProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<ProfessionalStatusUpgradeTextResProvider> textResProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.textResProvider = textResProvider;
  }

  @Override
  public ProfessionalStatusUpgradeSplashScreenPresenter get() {
    // If a provider throws, the ones after it in the argument list are not read and no presenter
    // is returned.
    return newInstance(preferencesProvider.get(), networkConnectionObserverProvider.get(), textResProvider.get());
  }

  public static ProfessionalStatusUpgradeSplashScreenPresenter newInstance(
      ProfessionalStatusPreferences preferences,
      NetworkConnectionObserver networkConnectionObserver,
      ProfessionalStatusUpgradeTextResProvider textResProvider) {
    // Passing values straight to newInstance builds a presenter without consulting any provider.
    return new ProfessionalStatusUpgradeSplashScreenPresenter(preferences, networkConnectionObserver, textResProvider);
  }
}
