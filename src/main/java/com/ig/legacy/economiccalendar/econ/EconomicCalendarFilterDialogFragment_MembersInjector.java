/*
 * Fills the filter dialog fragment's presenter field with one instance drawn from the presenter
 * provider on each injectMembers call.
 */
package com.ig.legacy.economiccalendar.econ;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EconomicCalendarFilterDialogFragment_MembersInjector implements MembersInjector<EconomicCalendarFilterDialogFragment> {
  private final Provider<EconomicCalendarFilterDialogPresenter> presenterProvider;

  public EconomicCalendarFilterDialogFragment_MembersInjector(Provider<EconomicCalendarFilterDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EconomicCalendarFilterDialogFragment instance) {
    // The provider is called on each injection, so sharing depends on its binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EconomicCalendarFilterDialogFragment instance, EconomicCalendarFilterDialogPresenter presenter) {
    // A plain field assignment, possible because presenter is visible within this package.
    instance.presenter = presenter;
  }
}
