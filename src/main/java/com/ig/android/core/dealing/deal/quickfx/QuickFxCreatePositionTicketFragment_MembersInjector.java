/*
 * Supplies the presenter to a QuickFxCreatePositionTicketFragment after construction;
 * injectMembers asks the provider for a presenter on every call and passes it to the static
 * injectPresenter, which can also be called with a presenter obtained elsewhere.
 */
package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickFxCreatePositionTicketFragment.
 */
public final class QuickFxCreatePositionTicketFragment_MembersInjector implements MembersInjector<QuickFxCreatePositionTicketFragment> {
  private final Provider<QuickFxCreatePositionTicketPresenter> presenterProvider;

  public QuickFxCreatePositionTicketFragment_MembersInjector(
      Provider<QuickFxCreatePositionTicketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QuickFxCreatePositionTicketFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuickFxCreatePositionTicketFragment instance,
      QuickFxCreatePositionTicketPresenter presenter) {
    // Plain field write; the field must not be private.
    instance.presenter = presenter;
  }
}
