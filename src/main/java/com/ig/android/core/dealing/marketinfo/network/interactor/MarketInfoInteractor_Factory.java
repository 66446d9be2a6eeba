/*
 * Creates MarketInfoInteractor objects from five stored providers: the market-info repository,
 * account info, a network connection observer, a KeyInformationDocumentsInteractor and a Single of
 * the instrument. get() resolves all five, one lookup each, and delegates to newInstance, which
 * passes them straight to the interactor constructor. create wraps the constructor for callers
 * that hold only providers.
 */
package com.ig.android.core.dealing.marketinfo.network.interactor;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.InstrumentWithName;
import com.ig.android.core.dealing.marketinfo.kid.network.interactor.KeyInformationDocumentsInteractor;
import com.ig.android.core.dealing.marketinfo.network.gateway.MarketInfoRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

public final class MarketInfoInteractor_Factory implements Factory<MarketInfoInteractor> {
  private final Provider<MarketInfoRepository> repositoryProvider;

  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProviderProvider;

  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  private final Provider<KeyInformationDocumentsInteractor> kidInteractorProvider;

  /**
   * Supplies the Single object itself. This class never subscribes to it, so any work the Single
   * wraps is left to whatever receives it.
   */
  private final Provider<Single<InstrumentWithName>> instrumentProvider;

  public MarketInfoInteractor_Factory(Provider<MarketInfoRepository> repositoryProvider,
      Provider<DealingAccountInfoProvider> dealingAccountInfoProviderProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<KeyInformationDocumentsInteractor> kidInteractorProvider,
      Provider<Single<InstrumentWithName>> instrumentProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dealingAccountInfoProviderProvider = dealingAccountInfoProviderProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.kidInteractorProvider = kidInteractorProvider;
    this.instrumentProvider = instrumentProvider;
  }

  @Override
  public MarketInfoInteractor get() {
    // A fresh resolution of every dependency happens on each call. Nothing is cached between
    // interactors built by the same factory.
    return newInstance(
        repositoryProvider.get(),
        dealingAccountInfoProviderProvider.get(),
        networkObserverProvider.get(),
        kidInteractorProvider.get(),
        instrumentProvider.get());
  }

  public static MarketInfoInteractor_Factory create(
      Provider<MarketInfoRepository> repositoryProvider,
      Provider<DealingAccountInfoProvider> dealingAccountInfoProviderProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<KeyInformationDocumentsInteractor> kidInteractorProvider,
      Provider<Single<InstrumentWithName>> instrumentProvider) {
    return new MarketInfoInteractor_Factory(
        repositoryProvider,
        dealingAccountInfoProviderProvider,
        networkObserverProvider,
        kidInteractorProvider,
        instrumentProvider);
  }

  /**
   * Direct construction path for already resolved values. No argument is checked before it is
   * passed on.
   */
  public static MarketInfoInteractor newInstance(MarketInfoRepository repository,
      DealingAccountInfoProvider dealingAccountInfoProvider,
      NetworkConnectionObserver networkObserver,
      KeyInformationDocumentsInteractor kidInteractor,
      Single<InstrumentWithName> instrument) {
    return new MarketInfoInteractor(
        repository, dealingAccountInfoProvider, networkObserver, kidInteractor, instrument);
  }
}
