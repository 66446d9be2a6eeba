package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickFxCreatePositionTicketFragment. The constructor keeps nothing, so
 * injectPresenter is the only writer.
 */
public final class QuickFxCreatePositionTicketFragment_MembersInjector implements MembersInjector<QuickFxCreatePositionTicketFragment> {
  public QuickFxCreatePositionTicketFragment_MembersInjector(
      Provider<QuickFxCreatePositionTicketPresenter> presenterProvider) {
  }

  /**
   * Replaces the fragment's presenter unconditionally. Null is not rejected.
   */
  public static void injectPresenter(QuickFxCreatePositionTicketFragment instance,
      QuickFxCreatePositionTicketPresenter presenter) {
    instance.presenter = presenter;
  }
}
