/*
 * Assigns a CountryAndLanguageSelectionPresenter to an existing
 * CountryAndLanguageSelectionActivity. injectMembers reads the provider and defers to
 * injectPresenter, whose single field write can also be called directly.
 */
package com.zenmeria.onboarding.flags.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryAndLanguageSelectionActivity_MembersInjector
    implements MembersInjector<CountryAndLanguageSelectionActivity> {
  private final Provider<CountryAndLanguageSelectionPresenter> presenterProvider;

  public CountryAndLanguageSelectionActivity_MembersInjector(
      Provider<CountryAndLanguageSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CountryAndLanguageSelectionActivity instance) {
    // A provider value is taken per injection, so re-injecting the same activity may swap in a
    // different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CountryAndLanguageSelectionActivity instance,
      CountryAndLanguageSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
