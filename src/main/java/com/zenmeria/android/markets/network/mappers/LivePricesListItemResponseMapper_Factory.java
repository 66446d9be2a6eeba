/*
 * Produces LivePricesListItemResponseMapper objects for Dagger from an InstrumentsRepository
 * provider and a LivePricesTimeConverter provider. create wraps the providers in a new factory,
 * get pulls one value from each and passes them to newInstance, and newInstance calls the mapper
 * constructor, which callers may also use directly.
 */
package com.zenmeria.android.markets.network.mappers;

import com.ig.android.core.instruments.InstrumentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LivePricesListItemResponseMapper_Factory implements Factory<LivePricesListItemResponseMapper> {
  private final Provider<InstrumentsRepository> repositoryProvider;

  private final Provider<LivePricesTimeConverter> timeConverterProvider;

  public LivePricesListItemResponseMapper_Factory(
      Provider<InstrumentsRepository> repositoryProvider,
      Provider<LivePricesTimeConverter> timeConverterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.timeConverterProvider = timeConverterProvider;
  }

  @Override
  public LivePricesListItemResponseMapper get() {
    // Asks the repository provider first, then the time converter provider, each time get runs, so
    // every call yields a separate mapper.
    return newInstance(repositoryProvider.get(), timeConverterProvider.get());
  }

  public static LivePricesListItemResponseMapper_Factory create(
      Provider<InstrumentsRepository> repositoryProvider,
      Provider<LivePricesTimeConverter> timeConverterProvider) {
    return new LivePricesListItemResponseMapper_Factory(repositoryProvider, timeConverterProvider);
  }

  public static LivePricesListItemResponseMapper newInstance(InstrumentsRepository repository,
      LivePricesTimeConverter timeConverter) {
    return new LivePricesListItemResponseMapper(repository, timeConverter);
  }
}
