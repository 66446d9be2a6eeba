/*
 * Produces a TransactionsAdapter around a TransactionItemPresenter, taking a new value from the
 * provider and building a new adapter on each get().
 */
package com.ig.android.core.dealing.history.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsAdapter_Factory implements Factory<TransactionsAdapter> {
  private final Provider<TransactionItemPresenter> itemPresenterProvider;

  public TransactionsAdapter_Factory(Provider<TransactionItemPresenter> itemPresenterProvider) {
    this.itemPresenterProvider = itemPresenterProvider;
  }

  /**
   * Direct construction for a caller that already holds an item presenter.
   */
  public static TransactionsAdapter newTransactionsAdapter(TransactionItemPresenter itemPresenter) {
    return new TransactionsAdapter(itemPresenter);
  }

  @Override
  public TransactionsAdapter get() {
    return newTransactionsAdapter(itemPresenterProvider.get());
  }
}
