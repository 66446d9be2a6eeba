package com.zenmeria.android.payments.bank.withdrawal.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on BankWithdrawalFragment through field assignment.
 */
public final class BankWithdrawalFragment_MembersInjector implements MembersInjector<BankWithdrawalFragment> {
  public BankWithdrawalFragment_MembersInjector(
      Provider<BankWithdrawalPresenter> presenterProvider) {
  }

  /**
   * Overwrites any presenter already set on the fragment.
   */
  public static void injectPresenter(BankWithdrawalFragment instance,
      BankWithdrawalPresenter presenter) {
    instance.presenter = presenter;
  }
}
