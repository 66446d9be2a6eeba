/*
 * Sets up a QuickFxTicketDisclaimerDialogFragment after construction by writing its presenter
 * field; injectMembers asks the provider for a presenter each time and routes it through
 * injectPresenter, which callers holding a presenter can use directly.
 */
package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickFxTicketDisclaimerDialogFragment.
 */
public final class QuickFxTicketDisclaimerDialogFragment_MembersInjector implements MembersInjector<QuickFxTicketDisclaimerDialogFragment> {
  private final Provider<QuickFxTicketDisclaimerDialogPresenter> presenterProvider;

  public QuickFxTicketDisclaimerDialogFragment_MembersInjector(
      Provider<QuickFxTicketDisclaimerDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QuickFxTicketDisclaimerDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuickFxTicketDisclaimerDialogFragment instance,
      QuickFxTicketDisclaimerDialogPresenter presenter) {
    // Direct write to a non-private field; a second injection replaces the first presenter.
    instance.presenter = presenter;
  }
}
