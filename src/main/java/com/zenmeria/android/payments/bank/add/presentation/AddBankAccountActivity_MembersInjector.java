/*
 * Fills the presenter field of an AddBankAccountActivity that already exists, because the activity
 * is created elsewhere rather than by this injector; injectMembers takes a presenter from the
 * provider and passes it to injectPresenter.
 */
package com.zenmeria.android.payments.bank.add.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankAccountActivity_MembersInjector implements MembersInjector<AddBankAccountActivity> {
  private final Provider<AddBankAccountPresenter> presenterProvider;

  public AddBankAccountActivity_MembersInjector(Provider<AddBankAccountPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddBankAccountActivity instance) {
      injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddBankAccountActivity instance, AddBankAccountPresenter presenter) {
    // The field is written directly, so it cannot be private and must stay visible within this
    // package.
    instance.presenter = presenter;
  }
}
