package com.zenmeria.android.payments.cards.addcard.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on AddCardActivity through field assignment.
 */
public final class AddCardActivity_MembersInjector implements MembersInjector<AddCardActivity> {
  public AddCardActivity_MembersInjector(Provider<AddCardPresenter> presenterProvider) {
  }

  /**
   * Replaces any presenter the activity already held.
   */
  public static void injectPresenter(AddCardActivity instance, AddCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
