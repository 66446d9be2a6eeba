/*
 * Builds CategoriesRepository objects for Dagger from three providers: the categories API, the
 * watchlist API and the watchlist response mapper. The constructor only stores the providers.
 * get() resolves each one when it is called, in constructor order, and passes the results to
 * newInstance, which calls the repository constructor. create() is the static way to build the
 * factory from providers, and newInstance can be called directly with ready objects.
 */
package com.zenmeria.android.markets.mtf;

import com.zenmeria.android.markets.network.gateway.WatchlistApi;
import com.zenmeria.android.markets.network.mappers.WatchlistResponseToModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesRepository_Factory implements Factory<CategoriesRepository> {
  private final Provider<CategoriesApi> categoriesApiProvider;

  private final Provider<WatchlistApi> watchlistApiProvider;

  private final Provider<WatchlistResponseToModelMapper> watchlistResponseToModelMapperProvider;

  public CategoriesRepository_Factory(
      Provider<CategoriesApi> categoriesApiProvider,
      Provider<WatchlistApi> watchlistApiProvider,
      Provider<WatchlistResponseToModelMapper> watchlistResponseToModelMapperProvider) {
    this.categoriesApiProvider = categoriesApiProvider;
    this.watchlistApiProvider = watchlistApiProvider;
    this.watchlistResponseToModelMapperProvider = watchlistResponseToModelMapperProvider;
  }

  @Override
  public CategoriesRepository get() {
    return newInstance(
        categoriesApiProvider.get(),
        watchlistApiProvider.get(),
        watchlistResponseToModelMapperProvider.get());
  }

  public static CategoriesRepository_Factory create(
      Provider<CategoriesApi> categoriesApiProvider,
      Provider<WatchlistApi> watchlistApiProvider,
      Provider<WatchlistResponseToModelMapper> watchlistResponseToModelMapperProvider) {
    return new CategoriesRepository_Factory(
        categoriesApiProvider, watchlistApiProvider, watchlistResponseToModelMapperProvider);
  }

  public static CategoriesRepository newInstance(
      CategoriesApi categoriesApi,
      WatchlistApi watchlistApi,
      WatchlistResponseToModelMapper watchlistResponseToModelMapper) {
    return new CategoriesRepository(
        categoriesApi, watchlistApi, watchlistResponseToModelMapper);
  }
}
