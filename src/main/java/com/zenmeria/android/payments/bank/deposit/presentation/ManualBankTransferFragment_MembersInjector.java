/*
 * Fills the presenter field of an existing ManualBankTransferFragment; injectMembers takes a value
 * from the presenter provider and passes it to injectPresenter.
 */
package com.zenmeria.android.payments.bank.deposit.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualBankTransferFragment_MembersInjector implements MembersInjector<ManualBankTransferFragment> {
  private final Provider<ManualBankTransferPresenter> presenterProvider;

  public ManualBankTransferFragment_MembersInjector(
      Provider<ManualBankTransferPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ManualBankTransferFragment instance) {
      injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ManualBankTransferFragment instance,
      ManualBankTransferPresenter presenter) {
    // Writing the field directly means it cannot be private and must stay visible within this
    // package.
    instance.presenter = presenter;
  }
}
