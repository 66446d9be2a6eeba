/*
 * Supplies CountryAndLanguageSelectionPresenter objects to Dagger from three providers: the
 * OnboardingNavigator, the SupportedCountriesInteractor and a LocaleProvider. get reads all three
 * on each call and hands them to newInstance, which passes them to the presenter constructor in
 * that order.
 */
package com.zenmeria.onboarding.flags.presentation;

import com.ig.android.core.base.locale.LocaleProvider;
import com.zenmeria.onboarding.OnboardingNavigator;
import com.zenmeria.onboarding.flags.interactor.SupportedCountriesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryAndLanguageSelectionPresenter_Factory implements Factory<CountryAndLanguageSelectionPresenter> {
  private final Provider<OnboardingNavigator> navigatorProvider;

  private final Provider<SupportedCountriesInteractor> interactorProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  public CountryAndLanguageSelectionPresenter_Factory(Provider<OnboardingNavigator> navigatorProvider,
      Provider<SupportedCountriesInteractor> interactorProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
    this.localeProviderProvider = localeProviderProvider;
  }

  @Override
  public CountryAndLanguageSelectionPresenter get() {
    // Every call builds a new presenter; this factory keeps no instance of its own.
    return newInstance(navigatorProvider.get(), interactorProvider.get(), localeProviderProvider.get());
  }

  public static CountryAndLanguageSelectionPresenter newInstance(OnboardingNavigator navigator,
      SupportedCountriesInteractor interactor, LocaleProvider localeProvider) {
    return new CountryAndLanguageSelectionPresenter(navigator, interactor, localeProvider);
  }
}
