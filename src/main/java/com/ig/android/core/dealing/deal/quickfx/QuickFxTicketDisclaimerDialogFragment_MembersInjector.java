package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickFxTicketDisclaimerDialogFragment. The constructor's provider is
 * discarded.
 */
public final class QuickFxTicketDisclaimerDialogFragment_MembersInjector implements MembersInjector<QuickFxTicketDisclaimerDialogFragment> {
  public QuickFxTicketDisclaimerDialogFragment_MembersInjector(
      Provider<QuickFxTicketDisclaimerDialogPresenter> presenterProvider) {
  }

  /**
   * Overwrites the dialog's presenter unconditionally, null included.
   */
  public static void injectPresenter(QuickFxTicketDisclaimerDialogFragment instance,
      QuickFxTicketDisclaimerDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
