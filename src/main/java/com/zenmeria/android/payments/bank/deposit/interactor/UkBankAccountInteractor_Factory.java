/*
 * Builds UkBankAccountInteractor objects from a single provider of PaymentsAccountInfoProvider. It
 * has no static create method, so callers construct the factory directly. get resolves the
 * provider on each call and passes the result to newInstance.
 */
package com.zenmeria.android.payments.bank.deposit.interactor;

import com.zenmeria.android.payments.PaymentsAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UkBankAccountInteractor_Factory implements Factory<UkBankAccountInteractor> {
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;

  public UkBankAccountInteractor_Factory(
      Provider<PaymentsAccountInfoProvider> accountInfoProvider) {
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public UkBankAccountInteractor get() {
    return newInstance(accountInfoProvider.get());
  }

  public static UkBankAccountInteractor newInstance(
      PaymentsAccountInfoProvider accountInfoProvider) {
    return new UkBankAccountInteractor(accountInfoProvider);
  }
}
