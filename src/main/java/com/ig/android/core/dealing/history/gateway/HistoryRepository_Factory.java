/*
 * Builds a HistoryRepository from three dependencies: the HistoryApi, the activities mapper and
 * the transactions mapper. Each get() call asks every provider for a value and passes them to
 * newHistoryRepository, which constructs a new repository. Any sharing between calls therefore
 * depends on how the supplied providers are scoped.
 */
package com.ig.android.core.dealing.history.gateway;

import com.ig.android.core.dealing.history.mapper.ActivitiesHistoryToModelMapper;
import com.ig.android.core.dealing.history.mapper.TransactionsHistoryToModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<HistoryApi> historyApiProvider;

  private final Provider<ActivitiesHistoryToModelMapper> activitiesMapperProvider;

  private final Provider<TransactionsHistoryToModelMapper> transactionsMapperProvider;

  public HistoryRepository_Factory(
      Provider<HistoryApi> historyApiProvider,
      Provider<ActivitiesHistoryToModelMapper> activitiesMapperProvider,
      Provider<TransactionsHistoryToModelMapper> transactionsMapperProvider) {
    this.historyApiProvider = historyApiProvider;
    this.activitiesMapperProvider = activitiesMapperProvider;
    this.transactionsMapperProvider = transactionsMapperProvider;
  }

  /**
   * Takes dependencies that are already resolved; get() uses it, and it can also be called
   * directly without going through the providers.
   */
  public static HistoryRepository newHistoryRepository(HistoryApi historyApi,
      ActivitiesHistoryToModelMapper activitiesMapper, TransactionsHistoryToModelMapper transactionsMapper) {
    return new HistoryRepository(historyApi, activitiesMapper, transactionsMapper);
  }

  public static HistoryRepository_Factory create(Provider<HistoryApi> historyApiProvider,
      Provider<ActivitiesHistoryToModelMapper> activitiesMapperProvider,
      Provider<TransactionsHistoryToModelMapper> transactionsMapperProvider) {
    return new HistoryRepository_Factory(historyApiProvider, activitiesMapperProvider, transactionsMapperProvider);
  }

  @Override
  public HistoryRepository get() {
    // Arguments are evaluated left to right, so the API provider is queried first, then the
    // activities mapper, then the transactions mapper.
    return newHistoryRepository(historyApiProvider.get(), activitiesMapperProvider.get(), transactionsMapperProvider.get());
  }
}
