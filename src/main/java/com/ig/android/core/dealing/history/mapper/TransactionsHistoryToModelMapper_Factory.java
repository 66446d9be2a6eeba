/*
 * Creates a TransactionsHistoryToModelMapper around a DateFormatProvider, resolving the provider
 * on each get() and returning a new mapper every time.
 */
package com.ig.android.core.dealing.history.mapper;

import com.ig.android.core.base.time.DateFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsHistoryToModelMapper_Factory implements Factory<TransactionsHistoryToModelMapper> {
  /**
   * Kept unresolved until get(), so creating the factory does not create a date format provider.
   */
  private final Provider<DateFormatProvider> dateFormatProvider;

  public TransactionsHistoryToModelMapper_Factory(
      Provider<DateFormatProvider> dateFormatProvider) {
    this.dateFormatProvider = dateFormatProvider;
  }

  /**
   * For callers that already have a DateFormatProvider; get() delegates here, so both paths
   * construct the mapper identically.
   */
  public static TransactionsHistoryToModelMapper newTransactionsHistoryToModelMapper(DateFormatProvider dateFormatProvider) {
    return new TransactionsHistoryToModelMapper(dateFormatProvider);
  }

  public static TransactionsHistoryToModelMapper_Factory create(
      Provider<DateFormatProvider> dateFormatProvider) {
    return new TransactionsHistoryToModelMapper_Factory(dateFormatProvider);
  }

  @Override
  public TransactionsHistoryToModelMapper get() {
    return newTransactionsHistoryToModelMapper(dateFormatProvider.get());
  }
}
