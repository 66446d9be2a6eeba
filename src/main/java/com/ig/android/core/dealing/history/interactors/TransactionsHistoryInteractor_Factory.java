/*
 * Produces a TransactionsHistoryInteractor from a HistoryRepository and a
 * NetworkConnectionObserver. Both are resolved only when get() runs, and a new interactor is
 * constructed each time.
 */
package com.ig.android.core.dealing.history.interactors;

import com.ig.android.core.dealing.history.gateway.HistoryRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsHistoryInteractor_Factory implements Factory<TransactionsHistoryInteractor> {
  private final Provider<HistoryRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public TransactionsHistoryInteractor_Factory(Provider<HistoryRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
  }

  /**
   * Direct construction path that takes already resolved dependencies; get() goes through it, so
   * both paths build the interactor the same way.
   */
  public static TransactionsHistoryInteractor newTransactionsHistoryInteractor(HistoryRepository repository,
      NetworkConnectionObserver observer) {
    return new TransactionsHistoryInteractor(repository, observer);
  }

  public static TransactionsHistoryInteractor_Factory create(
      Provider<HistoryRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new TransactionsHistoryInteractor_Factory(repositoryProvider, observerProvider);
  }

  @Override
  public TransactionsHistoryInteractor get() {
    // Nothing is cached here: two get() calls give two interactors, even if the providers hand
    // back the same repository.
    return newTransactionsHistoryInteractor(repositoryProvider.get(), observerProvider.get());
  }
}
