/*
 * Builds BrowseMarketsInteractor objects for Dagger by pulling a BrowseMarketsRepository and a
 * NetworkConnectionObserver from two Providers held since construction. create wraps the providers
 * in a new factory, get resolves both providers and hands the results to newInstance, and
 * newInstance calls the interactor constructor directly, so it can also be used with dependencies
 * the caller already has.
 */
package com.zenmeria.android.markets.network.interactors;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.markets.network.gateway.BrowseMarketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BrowseMarketsInteractor_Factory implements Factory<BrowseMarketsInteractor> {
  private final Provider<BrowseMarketsRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public BrowseMarketsInteractor_Factory(Provider<BrowseMarketsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public BrowseMarketsInteractor get() {
    // Each call asks both providers again, repository first and then observer, and constructs a
    // fresh interactor; nothing is cached here.
    return newInstance(repositoryProvider.get(), observerProvider.get());
  }

  public static BrowseMarketsInteractor_Factory create(
      Provider<BrowseMarketsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new BrowseMarketsInteractor_Factory(repositoryProvider, observerProvider);
  }

  public static BrowseMarketsInteractor newInstance(BrowseMarketsRepository repository,
      NetworkConnectionObserver observer) {
    return new BrowseMarketsInteractor(repository, observer);
  }
}
