/*
 * Builds TurbosInteractor instances for Dagger from a TurbosRepository, a
 * NetworkConnectionObserver and an epic string. get() resolves the three providers and passes the
 * values to newInstance. create is a static way to build the factory.
 */
package com.ig.android.core.dealing.deal.mtf.turbos;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurbosInteractor_Factory implements Factory<TurbosInteractor> {
  private final Provider<TurbosRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  private final Provider<String> epicProvider;

  public TurbosInteractor_Factory(Provider<TurbosRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<String> epicProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.epicProvider = epicProvider;
  }

  @Override
  public TurbosInteractor get() {
    // Providers are resolved in constructor order on every call, so each call gives a new
    // interactor with whatever the providers currently return.
    return newInstance(repositoryProvider.get(), networkObserverProvider.get(), epicProvider.get());
  }

  /**
   * This does the same as the public constructor and takes the providers in the same order.
   */
  public static TurbosInteractor_Factory create(Provider<TurbosRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<String> epicProvider) {
    return new TurbosInteractor_Factory(repositoryProvider, networkObserverProvider, epicProvider);
  }

  /**
   * This builds an interactor from values that are already resolved, without going through any
   * provider.
   */
  public static TurbosInteractor newInstance(TurbosRepository repository,
      NetworkConnectionObserver networkObserver, String epic) {
    return new TurbosInteractor(repository, networkObserver, epic);
  }
}
