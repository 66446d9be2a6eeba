/*
 * Creates FindMarketsInteractor objects for Dagger from a FindMarketsRepository provider and a
 * NetworkConnectionObserver provider stored at construction. Callers obtain a factory through
 * create, then get resolves both providers and passes the results to newInstance, which invokes
 * the interactor constructor; newInstance can also be called directly with ready-made
 * dependencies.
 */
package com.zenmeria.android.markets.network.interactors;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.markets.network.gateway.FindMarketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FindMarketsInteractor_Factory implements Factory<FindMarketsInteractor> {
  private final Provider<FindMarketsRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public FindMarketsInteractor_Factory(Provider<FindMarketsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public FindMarketsInteractor get() {
    // No caching: every get asks both providers anew, repository first, and returns a new
    // interactor.
    return newInstance(repositoryProvider.get(), observerProvider.get());
  }

  public static FindMarketsInteractor_Factory create(
      Provider<FindMarketsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new FindMarketsInteractor_Factory(repositoryProvider, observerProvider);
  }

  public static FindMarketsInteractor newInstance(FindMarketsRepository repository,
      NetworkConnectionObserver observer) {
    return new FindMarketsInteractor(repository, observer);
  }
}
