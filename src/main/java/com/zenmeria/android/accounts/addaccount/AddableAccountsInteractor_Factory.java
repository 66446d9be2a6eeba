/*
 * Produces AddableAccountsInteractor objects from a repository and a network connection observer.
 * get pulls both dependencies from their providers and hands them to newInstance, the only place
 * here that calls the interactor's constructor. create wraps a pair of providers in a new factory.
 */
package com.zenmeria.android.accounts.addaccount;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddableAccountsInteractor_Factory implements Factory<AddableAccountsInteractor> {
  private final Provider<AddableAccountsRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  public AddableAccountsInteractor_Factory(Provider<AddableAccountsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  @Override
  public AddableAccountsInteractor get() {
    // A fresh interactor comes back on each call; the repository is fetched before the observer,
    // matching the constructor's parameter order.
    return newInstance(repositoryProvider.get(), networkConnectionObserverProvider.get());
  }

  public static AddableAccountsInteractor_Factory create(
      Provider<AddableAccountsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    return new AddableAccountsInteractor_Factory(repositoryProvider, networkConnectionObserverProvider);
  }

  /**
   * Takes already built dependencies, so a caller can supply its own repository or observer.
   */
  public static AddableAccountsInteractor newInstance(AddableAccountsRepository repository,
      NetworkConnectionObserver networkConnectionObserver) {
    return new AddableAccountsInteractor(repository, networkConnectionObserver);
  }
}
