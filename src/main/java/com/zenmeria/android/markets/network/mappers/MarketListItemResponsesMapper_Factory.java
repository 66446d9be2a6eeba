/*
 * Builds MarketListItemResponsesMapper objects for Dagger from two Providers, one for an
 * InstrumentsRepository and one for a MarketsAccountInfoProvider, stored at construction. create
 * returns a new factory around them, get resolves both and forwards the results to newInstance,
 * and newInstance invokes the mapper constructor, which callers may also use directly.
 */
package com.zenmeria.android.markets.network.mappers;

import com.ig.android.core.instruments.InstrumentsRepository;
import com.zenmeria.android.markets.MarketsAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MarketListItemResponsesMapper_Factory implements Factory<MarketListItemResponsesMapper> {
  private final Provider<InstrumentsRepository> repositoryProvider;

  private final Provider<MarketsAccountInfoProvider> accountInfoProvider;

  public MarketListItemResponsesMapper_Factory(Provider<InstrumentsRepository> repositoryProvider,
      Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public MarketListItemResponsesMapper get() {
    // Neither the provided values nor the mapper are cached here; each get builds a new mapper
    // from freshly requested dependencies, repository first.
    return newInstance(repositoryProvider.get(), accountInfoProvider.get());
  }

  public static MarketListItemResponsesMapper_Factory create(
      Provider<InstrumentsRepository> repositoryProvider,
      Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    return new MarketListItemResponsesMapper_Factory(repositoryProvider, accountInfoProvider);
  }

  public static MarketListItemResponsesMapper newInstance(InstrumentsRepository repository,
      MarketsAccountInfoProvider accountInfoProvider) {
    return new MarketListItemResponsesMapper(repository, accountInfoProvider);
  }
}
