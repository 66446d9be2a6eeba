/*
 * Builds MarketsRepository objects from a reference-instruments repository, the watchlist API and
 * the market list item mapper. get() resolves all three providers in constructor order on each
 * call and passes the results to newInstance. create() only wraps the providers.
 */
package com.zenmeria.android.markets.network.gateway;

import com.zenmeria.android.markets.network.mappers.MarketListItemResponsesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketsRepository_Factory implements Factory<MarketsRepository> {
  /**
   * ReferenceInstrumentsRepository_Factory, in this package, has the matching Provider type. When
   * it fills this slot, resolving it in turn resolves a ReferenceInstrumentsApi.
   */
  private final Provider<ReferenceInstrumentsRepository> referenceInstrumentsRepositoryProvider;

  private final Provider<WatchlistApi> watchlistApiProvider;

  private final Provider<MarketListItemResponsesMapper> marketListItemResponsesMapperProvider;

  public MarketsRepository_Factory(
      Provider<ReferenceInstrumentsRepository> referenceInstrumentsRepositoryProvider,
      Provider<WatchlistApi> watchlistApiProvider,
      Provider<MarketListItemResponsesMapper> marketListItemResponsesMapperProvider) {
    this.referenceInstrumentsRepositoryProvider = referenceInstrumentsRepositoryProvider;
    this.watchlistApiProvider = watchlistApiProvider;
    this.marketListItemResponsesMapperProvider = marketListItemResponsesMapperProvider;
  }

  @Override
  public MarketsRepository get() {
    // One call can fan out into a chain of provider calls, depending on how each provider is
    // bound. The repository returned is new every time.
    return newInstance(
        referenceInstrumentsRepositoryProvider.get(),
        watchlistApiProvider.get(),
        marketListItemResponsesMapperProvider.get());
  }

  public static MarketsRepository_Factory create(
      Provider<ReferenceInstrumentsRepository> referenceInstrumentsRepositoryProvider,
      Provider<WatchlistApi> watchlistApiProvider,
      Provider<MarketListItemResponsesMapper> marketListItemResponsesMapperProvider) {
    return new MarketsRepository_Factory(
        referenceInstrumentsRepositoryProvider,
        watchlistApiProvider,
        marketListItemResponsesMapperProvider);
  }

  public static MarketsRepository newInstance(
      ReferenceInstrumentsRepository referenceInstrumentsRepository,
      WatchlistApi watchlistApi,
      MarketListItemResponsesMapper marketListItemResponsesMapper) {
    return new MarketsRepository(
        referenceInstrumentsRepository, watchlistApi, marketListItemResponsesMapper);
  }
}
