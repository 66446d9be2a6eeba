/*
 * Fills the presenter field of an existing BankWithdrawalFragment; injectMembers takes a presenter
 * from the provider and passes it to injectPresenter.
 */
package com.zenmeria.android.payments.bank.withdrawal.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankWithdrawalFragment_MembersInjector implements MembersInjector<BankWithdrawalFragment> {
  private final Provider<BankWithdrawalPresenter> presenterProvider;

  public BankWithdrawalFragment_MembersInjector(
      Provider<BankWithdrawalPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BankWithdrawalFragment instance) {
      injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BankWithdrawalFragment instance,
      BankWithdrawalPresenter presenter) {
    // The direct assignment means the field cannot be private and must stay visible within this
    // package.
    instance.presenter = presenter;
  }
}
