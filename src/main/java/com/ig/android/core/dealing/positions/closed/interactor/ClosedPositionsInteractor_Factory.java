/*
 * Builds ClosedPositionsInteractor, which draws on a history repository, the options
 * closed-positions repository and a network connection observer. Unlike the other argument, the
 * two repositories reach the interactor as Provider objects rather than resolved instances, so
 * their construction is deferred until the interactor itself calls get on them. Only the network
 * observer is resolved when get runs here.
 */
package com.ig.android.core.dealing.positions.closed.interactor;

import com.ig.android.core.dealing.history.gateway.HistoryRepository;
import com.ig.android.core.dealing.positions.closed.OptionsClosedPositionsRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosedPositionsInteractor_Factory implements Factory<ClosedPositionsInteractor> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<OptionsClosedPositionsRepository> closedPositionsRepositoryProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  public ClosedPositionsInteractor_Factory(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<OptionsClosedPositionsRepository> closedPositionsRepositoryProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.closedPositionsRepositoryProvider = closedPositionsRepositoryProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  @Override
  public ClosedPositionsInteractor get() {
    // Passing the providers themselves instead of calling get keeps both repositories unbuilt at
    // this point; if their bindings are unscoped, each get inside the interactor may yield a new
    // repository.
    return newInstance(
        historyRepositoryProvider,
        closedPositionsRepositoryProvider,
        networkConnectionObserverProvider.get());
  }

  public static ClosedPositionsInteractor_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<OptionsClosedPositionsRepository> closedPositionsRepositoryProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    return new ClosedPositionsInteractor_Factory(
        historyRepositoryProvider, closedPositionsRepositoryProvider, networkConnectionObserverProvider);
  }

  /**
   * The parameter names differ from the factory's fields, but the second argument is still a
   * Provider, not a repository instance.
   */
  public static ClosedPositionsInteractor newInstance(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<OptionsClosedPositionsRepository> optionsClosedPositionsRepository,
      NetworkConnectionObserver networkConnectionObserver) {
    return new ClosedPositionsInteractor(
        historyRepositoryProvider, optionsClosedPositionsRepository, networkConnectionObserver);
  }
}
