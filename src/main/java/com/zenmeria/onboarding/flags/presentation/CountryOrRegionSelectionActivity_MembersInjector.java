/*
 * Writes a CountryOrRegionPresenter, taken from the stored provider, into the presenter field of
 * an existing CountryOrRegionSelectionActivity.
 */
package com.zenmeria.onboarding.flags.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryOrRegionSelectionActivity_MembersInjector
    implements MembersInjector<CountryOrRegionSelectionActivity> {
  private final Provider<CountryOrRegionPresenter> presenterProvider;

  public CountryOrRegionSelectionActivity_MembersInjector(
      Provider<CountryOrRegionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CountryOrRegionSelectionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CountryOrRegionSelectionActivity instance,
      CountryOrRegionPresenter presenter) {
    // A plain assignment that replaces any presenter already in the field; it does no null check.
    instance.presenter = presenter;
  }
}
