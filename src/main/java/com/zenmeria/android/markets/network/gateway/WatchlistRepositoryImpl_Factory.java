/*
 * Builds WatchlistRepositoryImpl objects from the watchlist API and the watchlist response mapper.
 * These are the same two dependencies CategoriesRepository_Factory resolves alongside its
 * categories API. get() resolves both providers on each call and forwards them to newInstance,
 * while create() only wraps the providers.
 */
package com.zenmeria.android.markets.network.gateway;

import com.zenmeria.android.markets.network.mappers.WatchlistResponseToModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchlistRepositoryImpl_Factory implements Factory<WatchlistRepositoryImpl> {
  private final Provider<WatchlistApi> watchlistApiProvider;

  private final Provider<WatchlistResponseToModelMapper> watchlistResponseToModelMapperProvider;

  public WatchlistRepositoryImpl_Factory(
      Provider<WatchlistApi> watchlistApiProvider,
      Provider<WatchlistResponseToModelMapper> watchlistResponseToModelMapperProvider) {
    this.watchlistApiProvider = watchlistApiProvider;
    this.watchlistResponseToModelMapperProvider = watchlistResponseToModelMapperProvider;
  }

  @Override
  public WatchlistRepositoryImpl get() {
    return newInstance(
        watchlistApiProvider.get(), watchlistResponseToModelMapperProvider.get());
  }

  public static WatchlistRepositoryImpl_Factory create(
      Provider<WatchlistApi> watchlistApiProvider,
      Provider<WatchlistResponseToModelMapper> watchlistResponseToModelMapperProvider) {
    return new WatchlistRepositoryImpl_Factory(
        watchlistApiProvider, watchlistResponseToModelMapperProvider);
  }

  /**
   * Returns the concrete implementation class, which is the type
   * WatchlistRepositoryFactory_Factory requests through its second provider.
   */
  public static WatchlistRepositoryImpl newInstance(
      WatchlistApi watchlistApi, WatchlistResponseToModelMapper watchlistResponseToModelMapper) {
    return new WatchlistRepositoryImpl(watchlistApi, watchlistResponseToModelMapper);
  }
}
