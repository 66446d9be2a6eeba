/*
 * Builds a TransactionsHistoryPresenter from a TransactionsHistoryInteractor, a StringResolver and
 * the DealingAccountInfoProvider. The providers stay unresolved until get(), which pulls each one
 * in constructor order and constructs a new presenter per call.
 */
package com.ig.android.core.dealing.history.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.history.interactors.TransactionsHistoryInteractor;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsHistoryPresenter_Factory implements Factory<TransactionsHistoryPresenter> {
  private final Provider<TransactionsHistoryInteractor> interactorProvider;

  private final Provider<StringResolver> resolverProvider;

  /**
   * Provider of the account info provider, resolved only when get() runs.
   */
  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public TransactionsHistoryPresenter_Factory(
      Provider<TransactionsHistoryInteractor> interactorProvider,
      Provider<StringResolver> resolverProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.interactorProvider = interactorProvider;
    this.resolverProvider = resolverProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  /**
   * Construction step shared by get() and any caller that already holds the three resolved
   * dependencies.
   */
  public static TransactionsHistoryPresenter newTransactionsHistoryPresenter(TransactionsHistoryInteractor interactor, StringResolver resolver, DealingAccountInfoProvider accountInfoProvider) {
    return new TransactionsHistoryPresenter(interactor, resolver, accountInfoProvider);
  }

  @Override
  public TransactionsHistoryPresenter get() {
    // The interactor, the resolver and then the account info provider are requested in that order.
    return newTransactionsHistoryPresenter(interactorProvider.get(), resolverProvider.get(), accountInfoProvider.get());
  }
}
