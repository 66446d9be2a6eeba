/*
 * Fills the presenter field of an existing AddCardActivity; injectMembers takes a presenter from
 * the provider and passes it to injectPresenter.
 */
package com.zenmeria.android.payments.cards.addcard.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardActivity_MembersInjector implements MembersInjector<AddCardActivity> {
  private final Provider<AddCardPresenter> presenterProvider;

  public AddCardActivity_MembersInjector(Provider<AddCardPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddCardActivity instance) {
      injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddCardActivity instance, AddCardPresenter presenter) {
    // The field is written directly, so it cannot be private and must stay visible within this
    // package.
    instance.presenter = presenter;
  }
}
