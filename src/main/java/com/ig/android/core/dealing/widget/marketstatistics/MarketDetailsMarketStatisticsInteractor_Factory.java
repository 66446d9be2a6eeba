/*
 * Builds a MarketDetailsMarketStatisticsInteractor whose only dependency is a
 * MarketStatisticsMapper. Unlike the position-based interactors, it receives no Mode or
 * account-info provider.
 */
package com.ig.android.core.dealing.widget.marketstatistics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketDetailsMarketStatisticsInteractor_Factory
    implements Factory<MarketDetailsMarketStatisticsInteractor> {
  private final Provider<MarketStatisticsMapper> mapperProvider;

  public MarketDetailsMarketStatisticsInteractor_Factory(
      Provider<MarketStatisticsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MarketDetailsMarketStatisticsInteractor get() {
    // Resolves the mapper provider on every call, so each interactor gets whatever that binding
    // yields at that moment.
    return newMarketDetailsMarketStatisticsInteractor(mapperProvider.get());
  }

  /** Proxies {@link MarketDetailsMarketStatisticsInteractor#MarketDetailsMarketStatisticsInteractor(MarketStatisticsMapper)}. */
  public static MarketDetailsMarketStatisticsInteractor newMarketDetailsMarketStatisticsInteractor(
      MarketStatisticsMapper mapper) {
    return new MarketDetailsMarketStatisticsInteractor(mapper);
  }
}
