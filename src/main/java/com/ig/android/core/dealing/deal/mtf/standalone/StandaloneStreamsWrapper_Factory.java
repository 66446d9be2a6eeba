/*
 * Builds StandaloneStreamsWrapper objects for Dagger from four dependencies: the market details
 * API, dealing account info, the instruments repository and an epic string. get() resolves each
 * provider and passes the values to the constructor through newStandaloneStreamsWrapper. create is
 * a static way to make the factory from the same four providers.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.alerts.gateway.MarketDetailsApi;
import com.ig.android.core.instruments.InstrumentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandaloneStreamsWrapper_Factory implements Factory<StandaloneStreamsWrapper> {
  private final Provider<MarketDetailsApi> marketDetailsApiProvider;

  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  private final Provider<InstrumentsRepository> instrumentsRepositoryProvider;

  /**
   * The epic comes through a plain Provider<String>, so the wrapper gets whatever string that
   * provider returns when get() runs.
   */
  private final Provider<String> epicProvider;

  public StandaloneStreamsWrapper_Factory(Provider<MarketDetailsApi> marketDetailsApiProvider,
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      Provider<String> epicProvider) {
    this.marketDetailsApiProvider = marketDetailsApiProvider;
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
    this.instrumentsRepositoryProvider = instrumentsRepositoryProvider;
    this.epicProvider = epicProvider;
  }

  @Override
  public StandaloneStreamsWrapper get() {
    // All four providers are called in constructor-argument order on every call, and a new wrapper
    // is built each time; no instance is cached here.
    return newStandaloneStreamsWrapper(marketDetailsApiProvider.get(), dealingAccountInfoProvider.get(), instrumentsRepositoryProvider.get(), epicProvider.get());
  }

  /**
   * This does the same as the public constructor and takes the providers in the same order.
   */
  public static StandaloneStreamsWrapper_Factory create(
      Provider<MarketDetailsApi> marketDetailsApiProvider,
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      Provider<String> epicProvider) {
    return new StandaloneStreamsWrapper_Factory(marketDetailsApiProvider, dealingAccountInfoProvider, instrumentsRepositoryProvider, epicProvider);
  }

  /**
   * This builds the wrapper directly from values that are already resolved, so callers that
   * already hold the four dependencies can skip the providers.
   */
  public static StandaloneStreamsWrapper newStandaloneStreamsWrapper(MarketDetailsApi marketDetailsApi,
      DealingAccountInfoProvider dealingAccountInfoProvider,
      InstrumentsRepository instrumentsRepository, String epic) {
    return new StandaloneStreamsWrapper(marketDetailsApi, dealingAccountInfoProvider, instrumentsRepository, epic);
  }
}
