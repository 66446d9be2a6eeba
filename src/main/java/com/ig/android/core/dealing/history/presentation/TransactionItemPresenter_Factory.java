/*
 * Builds a TransactionItemPresenter whose only dependency is the DealingAccountInfoProvider,
 * resolved at each get() call.
 */
package com.ig.android.core.dealing.history.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionItemPresenter_Factory implements Factory<TransactionItemPresenter> {
  /**
   * A Provider wrapping the account info provider; nothing is resolved until get().
   */
  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public TransactionItemPresenter_Factory(
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.accountInfoProvider = accountInfoProvider;
  }

  public static TransactionItemPresenter newTransactionItemPresenter(DealingAccountInfoProvider accountInfoProvider) {
    return new TransactionItemPresenter(accountInfoProvider);
  }

  @Override
  public TransactionItemPresenter get() {
    // Returns a new presenter per call, even if the provider returns a shared account info object.
    return newTransactionItemPresenter(accountInfoProvider.get());
  }
}
