/*
 * Builds CountryOrRegionPresenter objects from an OnboardingNavigator and a
 * SupportedCountriesInteractor, each taken from its own provider when get is called. newInstance
 * does the same from values already in hand.
 */
package com.zenmeria.onboarding.flags.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;
import com.zenmeria.onboarding.flags.interactor.SupportedCountriesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryOrRegionPresenter_Factory implements Factory<CountryOrRegionPresenter> {
  private final Provider<OnboardingNavigator> navigatorProvider;

  private final Provider<SupportedCountriesInteractor> interactorProvider;

  public CountryOrRegionPresenter_Factory(Provider<OnboardingNavigator> navigatorProvider,
      Provider<SupportedCountriesInteractor> interactorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CountryOrRegionPresenter get() {
    // Whether this presenter shares its interactor with other screens depends on how the
    // interactor provider is bound, not on this class.
    return newInstance(navigatorProvider.get(), interactorProvider.get());
  }

  public static CountryOrRegionPresenter newInstance(OnboardingNavigator navigator,
      SupportedCountriesInteractor interactor) {
    return new CountryOrRegionPresenter(navigator, interactor);
  }
}
