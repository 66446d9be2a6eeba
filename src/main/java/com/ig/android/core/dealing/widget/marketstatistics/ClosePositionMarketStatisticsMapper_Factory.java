/*
 * Builds a ClosePositionMarketStatisticsMapper from the general statistics mapper, the statistics
 * repository and a Flowable of optional monetary amounts. get() resolves all three providers on
 * every call and passes them on through the static helper, which is the single construction point.
 * The close-position mapper therefore sits on top of the same mapper and repository types that the
 * other statistics factories inject.
 */
package com.ig.android.core.dealing.widget.marketstatistics;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MonetaryAmount;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ClosePositionMarketStatisticsMapper_Factory
    implements Factory<ClosePositionMarketStatisticsMapper> {
  private final Provider<MarketStatisticsMapper> marketStatisticsMapperProvider;

  private final Provider<MarketStatisticsRepository> marketStatisticsRepositoryProvider;

  /**
   * Yields the Flowable itself rather than an amount. get() passes on whatever stream this
   * provider returns, so how that stream emits, and whether it is shared, is decided where the
   * binding is declared.
   */
  private final Provider<Flowable<Optional<MonetaryAmount>>> amountFlowableProvider;

  public ClosePositionMarketStatisticsMapper_Factory(
      Provider<MarketStatisticsMapper> marketStatisticsMapperProvider,
      Provider<MarketStatisticsRepository> marketStatisticsRepositoryProvider,
      Provider<Flowable<Optional<MonetaryAmount>>> amountFlowableProvider) {
    this.marketStatisticsMapperProvider = marketStatisticsMapperProvider;
    this.marketStatisticsRepositoryProvider = marketStatisticsRepositoryProvider;
    this.amountFlowableProvider = amountFlowableProvider;
  }

  @Override
  public ClosePositionMarketStatisticsMapper get() {
    // Each provider is called once per get(), in constructor-parameter order.
    return newClosePositionMarketStatisticsMapper(
        marketStatisticsMapperProvider.get(),
        marketStatisticsRepositoryProvider.get(),
        amountFlowableProvider.get());
  }

  /** Proxies {@link ClosePositionMarketStatisticsMapper#ClosePositionMarketStatisticsMapper(MarketStatisticsMapper, MarketStatisticsRepository, Flowable)}. */
  public static ClosePositionMarketStatisticsMapper newClosePositionMarketStatisticsMapper(
      MarketStatisticsMapper marketStatisticsMapper,
      MarketStatisticsRepository marketStatisticsRepository,
      Flowable<Optional<MonetaryAmount>> amountFlowable) {
    // The order is positional, so swapping the mapper and repository arguments would not compile
    // because their types differ. The Flowable has to stay last.
    return new ClosePositionMarketStatisticsMapper(
        marketStatisticsMapper, marketStatisticsRepository, amountFlowable);
  }
}
