/*
 * Builds BrowseMarketsRepository objects from four providers: the browse-markets API, the category
 * hierarchy mapper, the market list item mapper and the account info provider. Construction only
 * stores the providers. get() resolves all four, in that order, each time it runs and passes them
 * to newInstance, which calls the repository constructor by position. create() builds a factory
 * around providers, while newInstance builds a repository from ready objects.
 */
package com.zenmeria.android.markets.network.gateway;

import com.zenmeria.android.markets.MarketsAccountInfoProvider;
import com.zenmeria.android.markets.network.mappers.MarketListItemResponsesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseMarketsRepository_Factory implements Factory<BrowseMarketsRepository> {
  private final Provider<BrowseMarketsApi> browseMarketsApiProvider;

  private final Provider<CategoryHierarchyResponseToModelMapper>
      categoryHierarchyResponseToModelMapperProvider;

  private final Provider<MarketListItemResponsesMapper> marketListItemResponsesMapperProvider;

  /**
   * This field is a Provider of MarketsAccountInfoProvider, so calling get() on it yields the
   * account info provider object, not account data itself.
   */
  private final Provider<MarketsAccountInfoProvider> marketsAccountInfoProvider;

  public BrowseMarketsRepository_Factory(
      Provider<BrowseMarketsApi> browseMarketsApiProvider,
      Provider<CategoryHierarchyResponseToModelMapper>
          categoryHierarchyResponseToModelMapperProvider,
      Provider<MarketListItemResponsesMapper> marketListItemResponsesMapperProvider,
      Provider<MarketsAccountInfoProvider> marketsAccountInfoProvider) {
    this.browseMarketsApiProvider = browseMarketsApiProvider;
    this.categoryHierarchyResponseToModelMapperProvider =
        categoryHierarchyResponseToModelMapperProvider;
    this.marketListItemResponsesMapperProvider = marketListItemResponsesMapperProvider;
    this.marketsAccountInfoProvider = marketsAccountInfoProvider;
  }

  @Override
  public BrowseMarketsRepository get() {
    // Makes four provider lookups per call. If the providers create new objects, one get()
    // produces a fresh API, two mappers and an account info provider along with the repository.
    return newInstance(
        browseMarketsApiProvider.get(),
        categoryHierarchyResponseToModelMapperProvider.get(),
        marketListItemResponsesMapperProvider.get(),
        marketsAccountInfoProvider.get());
  }

  public static BrowseMarketsRepository_Factory create(
      Provider<BrowseMarketsApi> browseMarketsApiProvider,
      Provider<CategoryHierarchyResponseToModelMapper>
          categoryHierarchyResponseToModelMapperProvider,
      Provider<MarketListItemResponsesMapper> marketListItemResponsesMapperProvider,
      Provider<MarketsAccountInfoProvider> marketsAccountInfoProvider) {
    return new BrowseMarketsRepository_Factory(
        browseMarketsApiProvider,
        categoryHierarchyResponseToModelMapperProvider,
        marketListItemResponsesMapperProvider,
        marketsAccountInfoProvider);
  }

  /**
   * The argument order must match the repository constructor: API, hierarchy mapper, list item
   * mapper, then account info provider.
   */
  public static BrowseMarketsRepository newInstance(
      BrowseMarketsApi browseMarketsApi,
      CategoryHierarchyResponseToModelMapper categoryHierarchyResponseToModelMapper,
      MarketListItemResponsesMapper marketListItemResponsesMapper,
      MarketsAccountInfoProvider marketsAccountInfoProvider) {
    return new BrowseMarketsRepository(
        browseMarketsApi,
        categoryHierarchyResponseToModelMapper,
        marketListItemResponsesMapper,
        marketsAccountInfoProvider);
  }
}
