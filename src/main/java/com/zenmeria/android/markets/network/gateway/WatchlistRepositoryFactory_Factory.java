/*
 * Builds WatchlistRepositoryFactory objects from a categories repository in the mtf package and a
 * watchlist repository implementation in this package. get() resolves both providers in that order
 * on every call and passes them to newInstance, which calls the constructor.
 */
package com.zenmeria.android.markets.network.gateway;

import com.zenmeria.android.markets.mtf.CategoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchlistRepositoryFactory_Factory
    implements Factory<WatchlistRepositoryFactory> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  /**
   * This provider is typed to the concrete WatchlistRepositoryImpl rather than an interface, so
   * whatever binds it must supply that class. WatchlistRepositoryImpl_Factory matches this type.
   */
  private final Provider<WatchlistRepositoryImpl> watchlistRepositoryImplProvider;

  public WatchlistRepositoryFactory_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<WatchlistRepositoryImpl> watchlistRepositoryImplProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.watchlistRepositoryImplProvider = watchlistRepositoryImplProvider;
  }

  @Override
  public WatchlistRepositoryFactory get() {
    return newInstance(
        categoriesRepositoryProvider.get(), watchlistRepositoryImplProvider.get());
  }

  public static WatchlistRepositoryFactory_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<WatchlistRepositoryImpl> watchlistRepositoryImplProvider) {
    return new WatchlistRepositoryFactory_Factory(
        categoriesRepositoryProvider, watchlistRepositoryImplProvider);
  }

  public static WatchlistRepositoryFactory newInstance(
      CategoriesRepository categoriesRepository,
      WatchlistRepositoryImpl watchlistRepositoryImpl) {
    return new WatchlistRepositoryFactory(categoriesRepository, watchlistRepositoryImpl);
  }
}
