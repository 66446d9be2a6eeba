/*
 * Assembles a TradeHistoryInteractor from five collaborators: the history repository, a network
 * connection observer, a time provider, the dealing account info provider and the amount list
 * mapper. The factory keeps one Provider per collaborator and resolves none of them until get().
 * That call draws each one in constructor order and builds a new interactor per call.
 * newTradeHistoryInteractor performs the same construction for callers that already hold resolved
 * instances.
 */
package com.ig.android.core.dealing.history.interactors;

import com.ig.android.core.base.time.TimeProvider;
import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.history.gateway.HistoryRepository;
import com.ig.android.core.dealing.history.mapper.AmountToAmountModelListMapper;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeHistoryInteractor_Factory implements Factory<TradeHistoryInteractor> {
  private final Provider<HistoryRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProviderProvider;

  private final Provider<AmountToAmountModelListMapper> mapperProvider;

  /**
   * The five providers are stored in the same order as the interactor's constructor parameters.
   * Adding a dependency means changing this constructor, create(), get() and
   * newTradeHistoryInteractor together.
   */
  public TradeHistoryInteractor_Factory(Provider<HistoryRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider,
      Provider<AmountToAmountModelListMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.accountInfoProviderProvider = accountInfoProviderProvider;
    this.mapperProvider = mapperProvider;
  }

  public static TradeHistoryInteractor newTradeHistoryInteractor(HistoryRepository repository, NetworkConnectionObserver observer, TimeProvider timeProvider, DealingAccountInfoProvider accountInfoProvider, AmountToAmountModelListMapper mapper) {
    return new TradeHistoryInteractor(repository, observer, timeProvider, accountInfoProvider, mapper);
  }

  public static TradeHistoryInteractor_Factory create(Provider<HistoryRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider,
      Provider<AmountToAmountModelListMapper> mapperProvider) {
    return new TradeHistoryInteractor_Factory(repositoryProvider, observerProvider, timeProviderProvider, accountInfoProviderProvider, mapperProvider);
  }

  @Override
  public TradeHistoryInteractor get() {
    // If a provider throws here, construction stops, and the providers before it in the list will
    // already have been called.
    return newTradeHistoryInteractor(repositoryProvider.get(), observerProvider.get(), timeProviderProvider.get(), accountInfoProviderProvider.get(), mapperProvider.get());
  }
}
