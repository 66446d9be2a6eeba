/*
 * Sets the presenter field of DealTicketAvailabilityValidationFragment from a Provider, or from a
 * ready value through the static injectPresenter.
 */
package com.ig.android.core.dealing.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealTicketAvailabilityValidationFragment_MembersInjector implements MembersInjector<DealTicketAvailabilityValidationFragment> {
  public DealTicketAvailabilityValidationFragment_MembersInjector(
      Provider<DealTicketAvailabilityValidationPresenter> provider) {
    this.presenterProvider = provider;
  }

  @Override
  public void injectMembers(DealTicketAvailabilityValidationFragment instance) {
    // This writes the field directly, so the field must not be private. Each injection asks the
    // Provider again and may replace an earlier presenter.
    instance.presenter = presenterProvider.get();
  }

  private final Provider<DealTicketAvailabilityValidationPresenter> presenterProvider;

  public static void injectPresenter(DealTicketAvailabilityValidationFragment instance,
      DealTicketAvailabilityValidationPresenter presenter) {
    instance.presenter = presenter;
  }
}
