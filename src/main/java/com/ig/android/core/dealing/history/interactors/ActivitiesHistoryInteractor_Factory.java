/*
 * Creates an ActivitiesHistoryInteractor from a HistoryRepository and a NetworkConnectionObserver.
 * create() only wraps the two providers, and nothing is resolved until get(). That call pulls one
 * value from each provider and builds a new interactor every time.
 */
package com.ig.android.core.dealing.history.interactors;

import com.ig.android.core.dealing.history.gateway.HistoryRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesHistoryInteractor_Factory implements Factory<ActivitiesHistoryInteractor> {
  private final Provider<HistoryRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public ActivitiesHistoryInteractor_Factory(Provider<HistoryRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
  }

  public static ActivitiesHistoryInteractor newActivitiesHistoryInteractor(HistoryRepository repository,
      NetworkConnectionObserver observer) {
    return new ActivitiesHistoryInteractor(repository, observer);
  }

  /**
   * Holds the providers without calling them, so building the factory does not build the
   * repository or the observer.
   */
  public static ActivitiesHistoryInteractor_Factory create(
      Provider<HistoryRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new ActivitiesHistoryInteractor_Factory(repositoryProvider, observerProvider);
  }

  @Override
  public ActivitiesHistoryInteractor get() {
    // The repository is requested before the observer, matching the constructor's parameter order.
    return newActivitiesHistoryInteractor(repositoryProvider.get(), observerProvider.get());
  }
}
