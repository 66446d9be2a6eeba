/*
 * Builds FindMarketsRepository objects from providers for the find-markets API, the account info
 * provider and the market list item mapper. get() resolves each provider on every call and passes
 * the three results to newInstance, which calls the repository constructor. create() only stores
 * the providers in a new factory.
 */
package com.zenmeria.android.markets.network.gateway;

import com.zenmeria.android.markets.MarketsAccountInfoProvider;
import com.zenmeria.android.markets.network.mappers.MarketListItemResponsesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMarketsRepository_Factory implements Factory<FindMarketsRepository> {
  private final Provider<FindMarketsApi> findMarketsApiProvider;

  /**
   * As in the browse factory, this is a provider of MarketsAccountInfoProvider. The account info
   * object comes from calling get() on it, not from the field itself.
   */
  private final Provider<MarketsAccountInfoProvider> marketsAccountInfoProvider;

  private final Provider<MarketListItemResponsesMapper> marketListItemResponsesMapperProvider;

  public FindMarketsRepository_Factory(
      Provider<FindMarketsApi> findMarketsApiProvider,
      Provider<MarketsAccountInfoProvider> marketsAccountInfoProvider,
      Provider<MarketListItemResponsesMapper> marketListItemResponsesMapperProvider) {
    this.findMarketsApiProvider = findMarketsApiProvider;
    this.marketsAccountInfoProvider = marketsAccountInfoProvider;
    this.marketListItemResponsesMapperProvider = marketListItemResponsesMapperProvider;
  }

  @Override
  public FindMarketsRepository get() {
    return newInstance(
        findMarketsApiProvider.get(),
        marketsAccountInfoProvider.get(),
        marketListItemResponsesMapperProvider.get());
  }

  public static FindMarketsRepository_Factory create(
      Provider<FindMarketsApi> findMarketsApiProvider,
      Provider<MarketsAccountInfoProvider> marketsAccountInfoProvider,
      Provider<MarketListItemResponsesMapper> marketListItemResponsesMapperProvider) {
    return new FindMarketsRepository_Factory(
        findMarketsApiProvider, marketsAccountInfoProvider, marketListItemResponsesMapperProvider);
  }

  /**
   * This order puts the account info provider before the mapper, the reverse of
   * BrowseMarketsRepository_Factory. Because newInstance passes its arguments by position, the
   * order must match FindMarketsRepository's constructor.
   */
  public static FindMarketsRepository newInstance(
      FindMarketsApi findMarketsApi,
      MarketsAccountInfoProvider marketsAccountInfoProvider,
      MarketListItemResponsesMapper marketListItemResponsesMapper) {
    return new FindMarketsRepository(
        findMarketsApi, marketsAccountInfoProvider, marketListItemResponsesMapper);
  }
}
